package com.ibm.psw.wcl.renderers.table.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.resource.IResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;

/**
 * The renderer of a table's boolean cells: its subclasses show a cell's value as one of the
 * table's images (IMG_TABLE_...), which the skin gives for the table's class with their sizes.
 */
public class HTMLTableBooleanCellRenderer extends HTMLTableCellRenderer
{
	/** The table's own style info, else the skin's for its class. */
	private static AStyleInfo getStyleInfo(RenderingContext rc, WComponent table)
	{
		AStyleInfo info = table.getStyleInfo();
		if (info == null && rc.getSkin() != null)
			info = rc.getSkin().getStyleInfo(table.getClass());
		return info;
	}

	/** The URL of the table's named image, or null when the skin has none. */
	protected String getImageValue(RenderingContext rc, WComponent table, String name)
	{
		AStyleInfo info = getStyleInfo(rc, table);
		Object image = (info == null) ? null : info.getImageValue(rc, name);
		if (image instanceof IResource)
			return ((IResource) image).getURL(rc);
		return (image == null) ? null : image.toString();
	}

	protected String getImageWidth(RenderingContext rc, WComponent table, String name)
	{
		AStyleInfo info = getStyleInfo(rc, table);
		return (info == null) ? null : info.getImageWidth(name);
	}

	protected String getImageHeight(RenderingContext rc, WComponent table, String name)
	{
		AStyleInfo info = getStyleInfo(rc, table);
		return (info == null) ? null : info.getImageHeight(name);
	}
}

/*
 * Turns an Integer permission value into localized text and renders it as a plain text component.
 */
package com.ibm.itim.ui.renderer;

import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.markup.WTextComponent;
import com.ibm.psw.wcl.core.renderer.ICellRenderer;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;

import java.util.Locale;

/**
 * Renders a permission value in a table cell as its localized name.
 */
public class PermissionOptionsTextCellRenderer implements ICellRenderer
{
	public IOutput renderCell( RenderingContext rc, AWCell cell, CellInfo cellInfo ) throws RendererException
	{
		Locale locale = rc.getLocale();
		Integer value = (Integer)cellInfo.getValue();
		String text = getPermissionName(locale, value);

		// Replaces the cell's Integer value with the display text, so later code reading this
		// CellInfo sees a String.
		cellInfo.setValue(text);

		WTextComponent textComponent = new WTextComponent( text);

		return textComponent.getOutput( rc );
	}

	/**
	 * 0 maps to NONE, 1 to GRANT and 2 to DENY; any other value also falls back to NONE. Example:
	 * a value of 2 renders the localized DENY text.
	 */
	private String getPermissionName(Locale locale, Integer value) {
		String permission = null;

		switch(value.intValue())
		{
			case 0:
				permission = NLSUtils.getText(locale, "NONE");
				break;
			case 1:
				permission = NLSUtils.getText(locale, "GRANT");
				break;
			case 2:
				permission = NLSUtils.getText(locale, "DENY");
				break;
			default:
				permission = NLSUtils.getText(locale, "NONE");
		}
		return permission;
	}
}

/*
 * Renders a cell as a DIV with style class "cel1" and its writing direction. Its horizontal
 * alignment is mirrored for right-to-left, and an optional nowrap style is added before its
 * visible children go inside.
 */
package com.ibm.psw.wcl.renderers.core.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import org.w3c.dom.html.HTMLDivElement;

/** Writes a cell as a DIV (style "cel1") holding its visible children, on one line unless it wraps. */
public class HTMLCellRenderer extends HTMLContainerRenderer
{
	private static final String[] ALIGN = { "left", "center", "right" };

	public IOutput render(RenderingContext context, Object renderObject) throws RendererException
	{
		if (!(renderObject instanceof AWCell))
			throw new RendererException("Render object is not an AWCell.");
		AWCell cell = (AWCell) renderObject;
		HTMLDocumentFragmentWrapper w = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLDivElement div = w.createDIVElement();
		div.setId(cell.getID());
		renderCssStyles(context, cell, div, "cel1");
		renderDirection(context, cell, div);
		int align = cell.getHorizontalAlignment();
		// Alignment values outside 0 to 2 leave the DIV without an align attribute.
		if (align >= 0 && align < ALIGN.length)
		{
			boolean ltr = getComponentOrientation(context, cell).isLeftToRight();
			// Center stays put while 0 and 2 swap under right-to-left: alignment 0 gives left when
			// left-to-right but right when right-to-left, and 2 gives right or left in turn.
			div.setAlign(align == 1 ? "center" : ALIGN[(align == 0) == ltr ? 0 : 2]);
		}
		String style = div.getAttribute("style");
		// The nowrap rule is appended after a space to any inline style renderCssStyles wrote,
		// rather than replacing it.
		if (cell.isNoWrap())
			div.setAttribute("style", (style == null || style.isEmpty() ? "" : style + " ") + "white-space: nowrap;");
		w.appendToContentFragment(div);
		renderChildren(context, cell, w, div);
		return w.createOutput(context);
	}
}

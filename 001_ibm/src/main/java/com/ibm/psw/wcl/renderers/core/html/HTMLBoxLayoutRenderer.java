/*
 * Renders a box layout as one HTML TABLE in which each visible child gets its own TD. The cells
 * sit in a single row when the layout is horizontal, or one row each when it is vertical. The
 * children's head output is gathered into the wrapper's head, and their content fills the cells.
 */
package com.ibm.psw.wcl.renderers.core.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.layout.WBoxLayout;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.core.renderer.output.html.IHTMLDocumentFragmentOutput;
import org.w3c.dom.html.HTMLTableCellElement;
import org.w3c.dom.html.HTMLTableElement;
import org.w3c.dom.html.HTMLTableRowElement;

/** Writes a box layout as a full-width TABLE: one cell a visible child, in a row or a column, aligned as set. */
public class HTMLBoxLayoutRenderer extends HTMLContainerRenderer
{
	public IOutput render(RenderingContext context, Object renderObject) throws RendererException
	{
		if (!(renderObject instanceof WBoxLayout))
			throw new RendererException("Render object is not a WBoxLayout.");
		WBoxLayout box = (WBoxLayout) renderObject;
		HTMLDocumentFragmentWrapper w = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLTableElement table = w.createTABLEElement();
		table.setId(box.getID());
		// With no width set, the table spans the full width of its container.
		table.setWidth(box.getWidth() == null ? "100%" : box.getWidth());
		// A gap of zero or less leaves cellspacing unset, so the browser's default applies.
		if (box.getGap() > 0)
			table.setCellSpacing(String.valueOf(box.getGap()));
		renderDirection(context, box, table);
		boolean vertical = "vertical".equals(box.getOrientation());
		HTMLTableRowElement row = null;
		for (int i = 0; i < box.getChildComponentCount(); i++)
		{
			WComponent child = box.getChildComponent(i);
			if (!child.isVisible())
				continue;
			// A row is opened for the first visible child, and again for each later child only
			// when vertical. Three visible children give one TR of three TDs horizontally, or
			// three TRs of one TD each vertically; no visible children give an empty table.
			if (row == null || vertical)
				table.appendChild(row = w.createTRElement());
			HTMLTableCellElement cell = w.createTDElement();
			if (box.getAlignment(child) != null)
				cell.setAlign(box.getAlignment(child));
			row.appendChild(cell);
			IOutput out = child.getOutput(context);
			if (out instanceof IHTMLDocumentFragmentOutput)
			{
				((IHTMLDocumentFragmentOutput) out).appendHeadFragment(w.getHeadFragment());
				((IHTMLDocumentFragmentOutput) out).appendContentFragment(cell);
			}
		}
		w.appendToContentFragment(table);
		return w.createOutput(context);
	}
}

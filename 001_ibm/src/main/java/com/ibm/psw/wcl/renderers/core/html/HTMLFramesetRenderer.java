/*
 * Renders a frameset layout as a FRAMESET element with its row and column size lists and an
 * optional border, spacing, color, onload and title. Its visible children are rendered as the
 * frames inside it.
 */
package com.ibm.psw.wcl.renderers.core.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.layout.WFramesetLayout;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import org.w3c.dom.html.HTMLFrameSetElement;

/** Writes a frameset: a FRAMESET element with its row and column sizes, holding its frames. */
public class HTMLFramesetRenderer extends HTMLContainerRenderer
{
	public IOutput render(RenderingContext context, Object renderObject) throws RendererException
	{
		if (!(renderObject instanceof WFramesetLayout))
			throw new RendererException("Render object is not a WFramesetLayout.");
		WFramesetLayout fs = (WFramesetLayout) renderObject;
		HTMLDocumentFragmentWrapper w = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLFrameSetElement e = w.createFRAMESETElement();
		if (fs.getRowCount() > 0)
			e.setRows(String.join(",", fs.getRows()));
		if (fs.getColumns().length > 0)
			e.setCols(String.join(",", fs.getColumns()));
		if (fs.getFrameBorder() != null)
			e.setAttribute("frameborder", fs.getFrameBorder());
		if (fs.getFrameSpacing() != null)
			e.setAttribute("framespacing", fs.getFrameSpacing());
		if (fs.getBorderColor() != null)
			e.setAttribute("bordercolor", fs.getBorderColor());
		if (fs.getOnLoad() != null)
			e.setAttribute("onload", fs.getOnLoad());
		if (fs.getDescription() != null)
			e.setTitle(fs.getDescription());
		w.appendToContentFragment(e);
		// Children are appended under the FRAMESET element itself, so their FRAME output nests
		// inside it while their head output goes to the wrapper's head.
		renderChildren(context, fs, w, e);
		return w.createOutput(context);
	}
}

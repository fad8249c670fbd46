/*
 * Renders an internal frame as an IFRAME with an ID, a name and an optional height and width. Its
 * source comes from its page when it has one and from its URL otherwise, followed by border,
 * scrolling, margins, onload and the "cont1" style class.
 */
package com.ibm.psw.wcl.renderers.core.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.frame.WInternalFrame;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import org.w3c.dom.html.HTMLElement;

/** Writes an internal frame: an IFRAME whose source is the URL of its page (or its URL), styled "cont1". */
public class HTMLInternalFrameRenderer extends HTMLComponentRenderer
{
	public IOutput render(RenderingContext context, Object renderObject) throws RendererException
	{
		if (!(renderObject instanceof WInternalFrame))
			throw new RendererException("Render object is not a WInternalFrame.");
		WInternalFrame frame = (WInternalFrame) renderObject;
		HTMLDocumentFragmentWrapper w = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLElement e = w.createElement("IFRAME");
		e.setId(frame.getID());
		e.setAttribute("name", frame.getName());
		// A negative height or width means unset; a value such as 300 is written as the plain
		// number height="300", which the browser reads as pixels.
		if (frame.getHeight() >= 0)
			e.setAttribute("height", Integer.toString(frame.getHeight()));
		if (frame.getWidth() >= 0)
			e.setAttribute("width", Integer.toString(frame.getWidth()));
		// The page's URL takes precedence over the frame's own URL; with neither, the IFRAME has
		// no src.
		String src = (frame.getPage() != null) ? frame.getPage().getURL(context) : frame.getURL();
		if (src != null)
			e.setAttribute("src", context.encodeURL(src));
		if (frame.getTitle() != null)
			e.setTitle(frame.getTitle());
		e.setAttribute("frameborder", frame.isBorderShown() ? "1" : "0");
		e.setAttribute("scrolling", frame.isScrollable() ? "auto" : "no");
		if (frame.getMarginHeight() >= 0)
			e.setAttribute("marginheight", Integer.toString(frame.getMarginHeight()));
		if (frame.getMarginWidth() >= 0)
			e.setAttribute("marginwidth", Integer.toString(frame.getMarginWidth()));
		if (frame.getOnLoad() != null)
			e.setAttribute("onload", frame.getOnLoad());
		// Styles are applied last, after every other attribute, setting the class and any inline
		// style from the frame's own style info.
		renderCssStyles(context, frame, e, "cont1");
		w.appendToContentFragment(e);
		return w.createOutput(context);
	}
}

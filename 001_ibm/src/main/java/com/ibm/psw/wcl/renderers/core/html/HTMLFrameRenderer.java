/*
 * Renders a frame as a FRAME element named by the component's ID. It takes its source from its
 * page when it has one and from its URL otherwise, and copies the border, scrolling, resize,
 * margin and onload settings across.
 */
package com.ibm.psw.wcl.renderers.core.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.frame.AWFrame;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import org.w3c.dom.html.HTMLFrameElement;

/** Writes a frame: a FRAME element whose source is the URL of its page (or its URL). */
public class HTMLFrameRenderer extends HTMLComponentRenderer
{
	public IOutput render(RenderingContext context, Object renderObject) throws RendererException
	{
		if (!(renderObject instanceof AWFrame))
			throw new RendererException("Render object is not a AWFrame.");
		AWFrame frame = (AWFrame) renderObject;
		HTMLDocumentFragmentWrapper w = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLFrameElement e = w.createFRAMEElement();
		// The frame's name is its component ID, so links and scripts target the frame by that ID.
		e.setName(frame.getID());
		String src = (frame.getPage() != null) ? frame.getPage().getURL(context) : frame.getURL();
		if (src != null)
			e.setSrc(context.encodeURL(src));
		if (frame.getTitle() != null)
			e.setTitle(frame.getTitle());
		e.setFrameBorder(frame.isBorderShown() ? "1" : "0");
		e.setScrolling(frame.isScrollable() ? "auto" : "no");
		e.setNoResize(!frame.isResizable());
		// A negative margin means unset and is left off, while zero is written: margin height 0
		// gives marginheight="0".
		if (frame.getMarginHeight() >= 0)
			e.setMarginHeight(Integer.toString(frame.getMarginHeight()));
		if (frame.getMarginWidth() >= 0)
			e.setMarginWidth(Integer.toString(frame.getMarginWidth()));
		if (frame.getOnLoad() != null)
			e.setAttribute("onload", frame.getOnLoad());
		w.appendToContentFragment(e);
		return w.createOutput(context);
	}
}

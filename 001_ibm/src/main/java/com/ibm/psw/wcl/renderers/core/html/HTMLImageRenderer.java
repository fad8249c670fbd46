/*
 * Renders an image component as a single IMG element with its encoded source URL, its alt text and
 * an optional title, border, width and height.
 */
package com.ibm.psw.wcl.renderers.core.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.markup.WImage;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import org.w3c.dom.html.HTMLImageElement;

/** Writes an image as an IMG element. */
public class HTMLImageRenderer extends HTMLComponentRenderer
{
	public IOutput render(RenderingContext context, Object renderObject) throws RendererException
	{
		if (!(renderObject instanceof WImage))
			throw new RendererException("Render object is not a WImage.");
		WImage image = (WImage) renderObject;
		HTMLDocumentFragmentWrapper w = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLImageElement e = w.createIMGElement();
		String src = image.getURL(context);
		// Without a URL, the IMG gets no src attribute at all.
		if (src != null)
			e.setSrc(context.encodeURL(src));
		// Alt is always written, and is empty when the image has no alt text.
		e.setAlt(image.getAltText() == null ? "" : image.getAltText());
		if (image.getTitle() != null)
			e.setTitle(image.getTitle());
		if (image.getBorder() != null)
			e.setBorder(image.getBorder());
		if (image.getWidth() != null)
			e.setWidth(image.getWidth());
		if (image.getHeight() != null)
			e.setHeight(image.getHeight());
		w.appendToContentFragment(e);
		return w.createOutput(context);
	}
}

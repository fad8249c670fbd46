/*
 * Places the markup that a content-markup component holds for HTML_ALL into the page body as a
 * markup text node, leaving the output empty when there is none.
 */
package com.ibm.psw.wcl.renderers.core.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.markup.WContentMarkup;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.RendererInfo;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;

/** Writes content markup, the one given for HTML, as it is into the page. */
public class HTMLContentMarkupRenderer extends HTMLComponentRenderer
{
	public IOutput render(RenderingContext context, Object renderObject) throws RendererException
	{
		if (!(renderObject instanceof WContentMarkup))
			throw new RendererException("Render object is not a WContentMarkup.");
		HTMLDocumentFragmentWrapper w = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		String markup = ((WContentMarkup) renderObject).getMarkup(RendererInfo.HTML_ALL);
		// A null markup still returns an output, only with an empty content fragment.
		if (markup != null)
			w.appendToContentFragment(w.createMarkupTextNode(markup));
		return w.createOutput(context);
	}
}

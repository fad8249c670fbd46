/*
 * Places the markup that a head-markup component holds for HTML_ALL into the head fragment of its
 * output rather than the body, so a parent renderer that collects head fragments carries it up to
 * the page head.
 */
package com.ibm.psw.wcl.renderers.core.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.markup.WHeadMarkup;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.RendererInfo;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;

/** Writes head markup, as it is, into the head of the page. */
public class HTMLHeadMarkupRenderer extends HTMLComponentRenderer
{
	public IOutput render(RenderingContext context, Object renderObject) throws RendererException
	{
		if (!(renderObject instanceof WHeadMarkup))
			throw new RendererException("Render object is not a WHeadMarkup.");
		HTMLDocumentFragmentWrapper w = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		String markup = ((WHeadMarkup) renderObject).getMarkup(RendererInfo.HTML_ALL);
		// With no markup, the output is returned empty.
		if (markup != null)
			w.appendToHeadFragment(w.createMarkupTextNode(markup));
		return w.createOutput(context);
	}
}

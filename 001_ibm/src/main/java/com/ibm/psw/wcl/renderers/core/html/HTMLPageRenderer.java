package com.ibm.psw.wcl.renderers.core.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WPage;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentWrapper;
import org.w3c.dom.html.HTMLBodyElement;

/**
 * Writes a page as an HTML document: its title, the skin's style sheet, and the output of its
 * visible children (a frameset among them takes the place of the body).
 */
public class HTMLPageRenderer extends HTMLContainerRenderer
{
	public IOutput render(RenderingContext context, Object renderObject) throws RendererException
	{
		if (!(renderObject instanceof WPage))
			throw new RendererException("Render object is not a WPage.");
		WPage page = (WPage) renderObject;
		HTMLDocumentWrapper doc = context.getDocumentFactory().createHTMLDocumentWrapper(page.getTitle() == null ? "" : page.getTitle());
		HTMLBodyElement body = doc.getBody();
		renderCssStyles(context, page, body, "page1");
		renderDirection(context, page, doc.getHtmlElement());
		if (page.getOnLoad() != null)
			body.setAttribute("onload", page.getOnLoad());
		if (page.getOnUnload() != null)
			body.setAttribute("onunload", page.getOnUnload());
		IOutput out = doc.createOutput(context);
		if (context.getSkin() != null)
			out.mergeOutput(context.getSkin().getOutput(context));
		for (int i = 0; i < page.getChildComponentCount(); i++)
		{
			WComponent child = page.getChildComponent(i);
			if (child.isVisible())
				out.mergeOutput(child.getOutput(context));
		}
		return out;
	}
}

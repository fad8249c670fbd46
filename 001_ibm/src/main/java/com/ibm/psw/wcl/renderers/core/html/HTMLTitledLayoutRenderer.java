/*
 * Builds one DIV per titled layout. The DIV carries the layout's ID, a CSS class from the "cont1"
 * descriptor and its direction. It holds an H1 of the title, then the children's output, which is
 * handed to the container base.
 */
package com.ibm.psw.wcl.renderers.core.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.layout.WTitledLayout;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import org.w3c.dom.html.HTMLDivElement;
import org.w3c.dom.html.HTMLElement;

/** Writes a titled layout: a DIV with its title as a heading, then its visible children. */
public class HTMLTitledLayoutRenderer extends HTMLContainerRenderer
{
	public IOutput render(RenderingContext context, Object renderObject) throws RendererException
	{
		if (!(renderObject instanceof WTitledLayout))
			throw new RendererException("Render object is not a WTitledLayout.");
		WTitledLayout layout = (WTitledLayout) renderObject;
		HTMLDocumentFragmentWrapper w = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLDivElement div = w.createDIVElement();
		div.setId(layout.getID());
		renderCssStyles(context, layout, div, "cont1");
		renderDirection(context, layout, div);
		// A null title gives no heading at all, while an empty title still gives an empty H1.
		if (layout.getTitle() != null)
		{
			HTMLElement h = w.createElement("H1");
			h.appendChild(w.createTextNode(layout.getTitle()));
			div.appendChild(h);
		}
		w.appendToContentFragment(div);
		// Called once the div already holds its heading and sits in the content fragment.
		renderChildren(context, layout, w, div);
		return w.createOutput(context);
	}
}

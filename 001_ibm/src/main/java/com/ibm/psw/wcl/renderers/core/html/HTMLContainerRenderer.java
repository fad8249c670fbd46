/*
 * Renders a container as a DIV with style class "cont1" and its writing direction. It also gives
 * subclasses renderChildren, which walks the visible children in order, sends their head output to
 * the wrapper's head and puts their content under a chosen parent node. The cell, frameset and
 * link renderers reuse it, each with its own element as the parent.
 */
package com.ibm.psw.wcl.renderers.core.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import org.w3c.dom.html.HTMLDivElement;

/** Writes a container as a DIV holding the output of its visible children. */
public class HTMLContainerRenderer extends HTMLComponentRenderer
{
	public IOutput render(RenderingContext context, Object renderObject) throws RendererException
	{
		if (!(renderObject instanceof WContainer))
			throw new RendererException("Render object is not a WContainer.");
		WContainer container = (WContainer) renderObject;
		HTMLDocumentFragmentWrapper w = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLDivElement div = w.createDIVElement();
		div.setId(container.getID());
		renderCssStyles(context, container, div, "cont1");
		renderDirection(context, container, div);
		w.appendToContentFragment(div);
		renderChildren(context, container, w, div);
		return w.createOutput(context);
	}

	/** Puts the head output of the visible children into the wrapper's head, their content under the parent. */
	protected void renderChildren(RenderingContext context, WContainer container, HTMLDocumentFragmentWrapper w,
								  org.w3c.dom.Node parent) throws RendererException
	{
		for (int i = 0; i < container.getChildComponentCount(); i++)
		{
			WComponent child = container.getChildComponent(i);
			// Hidden children produce no output at all, not even an empty placeholder.
			if (!child.isVisible())
				continue;
			IOutput out = child.getOutput(context);
			// A child whose output is not an HTML document fragment is skipped, so nothing of it
			// reaches the page.
			if (out instanceof com.ibm.psw.wcl.core.renderer.output.html.IHTMLDocumentFragmentOutput)
			{
				((com.ibm.psw.wcl.core.renderer.output.html.IHTMLDocumentFragmentOutput) out).appendHeadFragment(w.getHeadFragment());
				((com.ibm.psw.wcl.core.renderer.output.html.IHTMLDocumentFragmentOutput) out).appendContentFragment(parent);
			}
		}
	}
}

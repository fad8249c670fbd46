/*
 * Turns a text component into an output holding one node, built in a fresh fragment wrapper: a
 * markup text node when the component asks for markup rendering, otherwise a plain text node.
 */
package com.ibm.psw.wcl.renderers.core.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.markup.WTextComponent;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;

/** Writes a text component as (escaped) text. */
public class HTMLTextRenderer extends HTMLComponentRenderer
{
	public IOutput render(RenderingContext context, Object renderObject) throws RendererException
	{
		// Any other object fails here with a RendererException before anything is built.
		if (!(renderObject instanceof WTextComponent))
			throw new RendererException("Render object is not a WTextComponent.");
		HTMLDocumentFragmentWrapper w = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		WTextComponent text = (WTextComponent) renderObject;
		w.appendToContentFragment(text.isMarkupRendered() ? w.createMarkupTextNode(text.getText()) : w.createTextNode(text.getText()));
		return w.createOutput(context);
	}
}

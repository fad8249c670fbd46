/*
 * Renders a text entry as one INPUT whose type is hidden, password or text, in that order of
 * precedence. Its text is the value, except for passwords.
 */
package com.ibm.psw.wcl.renderers.form.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import org.w3c.dom.html.HTMLInputElement;

/** Writes a text entry as an INPUT element (text, password or hidden) holding its text. */
public class HTMLTextEntryRenderer extends HTMLInputComponentRenderer
{
	public IOutput render(RenderingContext context, Object renderObject) throws RendererException
	{
		if (!(renderObject instanceof WTextEntry))
			throw new RendererException("Render object is not a WTextEntry.");
		WTextEntry entry = (WTextEntry) renderObject;
		HTMLDocumentFragmentWrapper w = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLInputElement input = w.createINPUTElement();
		setAttributes(context, entry, input);
		// Drops a "hidden" attribute copied from the component's map, since hiding is expressed
		// through the type set next.
		input.removeAttribute("hidden");
		input.setAttribute("type", entry.isHidden() ? "hidden" : entry.isPassword() ? "password" : "text");
		// A password's text is never written into the page, so that field is always rendered
		// empty.
		if (entry.getText() != null && !entry.isPassword())
			input.setValue(entry.getText());
		renderInputComponent(context, entry, input);
		// A hidden field gets no visible label.
		if (entry.isLabelVisible() && !entry.isHidden())
			renderVisibleLabel(entry, input, w);
		w.appendToContentFragment(renderLabelForInput(context, entry, input, w));
		return w.createOutput(context);
	}
}

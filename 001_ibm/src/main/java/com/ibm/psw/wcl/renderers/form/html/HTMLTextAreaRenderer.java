/*
 * Renders a text area as a TEXTAREA element whose body is the component's text, with an optional
 * visible label before it, placed after the status image when there is one.
 */
package com.ibm.psw.wcl.renderers.form.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import org.w3c.dom.html.HTMLElement;

/** Writes a text area as a TEXTAREA element holding its text. */
public class HTMLTextAreaRenderer extends HTMLInputComponentRenderer
{
	public IOutput render(RenderingContext context, Object renderObject) throws RendererException
	{
		if (!(renderObject instanceof WTextArea))
			throw new RendererException("Render object is not a WTextArea.");
		WTextArea area = (WTextArea) renderObject;
		HTMLDocumentFragmentWrapper w = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLElement textarea = w.createElement("TEXTAREA");
		// Attributes from the map go first, so the id, name and disabled set next win over map
		// entries of the same name.
		setAttributes(context, area, textarea);
		renderInputComponent(context, area, textarea);
		// A null text becomes an empty text node rather than failing.
		textarea.appendChild(w.createTextNode(area.getText() == null ? "" : area.getText()));
		renderVisibleLabel(area, textarea, w);
		w.appendToContentFragment(renderLabelForInput(context, area, textarea, w));
		return w.createOutput(context);
	}
}

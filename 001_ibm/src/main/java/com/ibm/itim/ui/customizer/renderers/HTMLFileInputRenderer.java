/*
 * Renders a WFileInput as an HTML INPUT element of type file. The element gets the widget's size
 * and its keypress handler when one exists. It then passes through the base renderer's input and
 * attribute helpers and gets the CSS class "inp1". Finally it is wrapped with its label into a
 * document fragment, which becomes the output.
 */
package com.ibm.itim.ui.customizer.renderers;

import com.ibm.itim.ui.customizer.widgets.WFileInput;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.renderers.form.html.HTMLInputComponentRenderer;

import org.w3c.dom.html.HTMLInputElement;

/**
 * Writes a file upload field as an INPUT element of type file, of the field's size, with its label.
 */
public class HTMLFileInputRenderer extends HTMLInputComponentRenderer {

	public IOutput render(RenderingContext context, Object renderObject) throws RendererException {
		// Any other object fails with a RendererException instead of a ClassCastException from the
		// cast below.
		if (!(renderObject instanceof WFileInput))
			throw new RendererException("Render object is not a WFileInput.");
		WFileInput fileInput = (WFileInput) renderObject;
		HTMLDocumentFragmentWrapper htmlDoc = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLInputElement input = htmlDoc.createINPUTElement();
		input.setAttribute("type", "file");
		// The size is always written; a size of 30 gives size="30".
		input.setAttribute("size", String.valueOf(fileInput.getSize()));
		// The onkeypress attribute is omitted entirely when the widget has no handler.
		if (fileInput.getOnKeyPressed() != null)
			input.setAttribute("onkeypress", fileInput.getOnKeyPressed());
		// The file-specific attributes are set first, then the inherited helpers handle what all
		// input components share.
		renderInputComponent(context, fileInput, input);
		setAttributes(context, fileInput, input);
		renderCssStyles(context, fileInput, input, "inp1");
		// Only the result of renderLabelForInput is appended, so the input reaches the output
		// through it.
		htmlDoc.appendToContentFragment(renderLabelForInput(context, fileInput, input, htmlDoc));
		return htmlDoc.createOutput(context);
	}
}

package com.ibm.psw.wcl.renderers.form.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import org.w3c.dom.html.HTMLInputElement;
import org.w3c.dom.html.HTMLLabelElement;

/**
 * Writes a check box as an INPUT element with its label. In a form, a hidden "_xtra" field tells
 * that the box was sent, so an unchecked box (which the browser does not send) reads as unchecked.
 * A box with listeners and no script of its own sends its form when it is clicked.
 */
public class HTMLCheckBoxRenderer extends HTMLInputComponentRenderer
{
	public IOutput render(RenderingContext context, Object renderObject) throws RendererException
	{
		if (!(renderObject instanceof WCheckBox))
			throw new RendererException("HTMLCheckBoxRenderer: render(): Render object is not a WCheckBox.");
		WCheckBox checkbox = (WCheckBox) renderObject;
		HTMLDocumentFragmentWrapper htmlDoc = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLInputElement input = htmlDoc.createINPUTElement();
		input.setAttribute("type", "checkbox");
		if (((Boolean) checkbox.getCurrentValue()).booleanValue())
			input.setChecked(true);
		input.setValue(checkbox.getValue() == null ? "on" : checkbox.getValue());
		renderInputComponent(context, checkbox, input);
		renderChildren(context, checkbox, htmlDoc);
		setAttributes(context, checkbox, input);
		if (checkbox.hasListeners() && checkbox.getOnClick() == null)
			input.setAttribute("onclick", "this.form.submit()");
		renderCssStyles(context, checkbox, input, "chk1");
		htmlDoc.appendToContentFragment(renderLabelForInput(context, checkbox, input, htmlDoc));
		if (checkbox.getText() != null && checkbox.isLabelVisible())
		{
			HTMLLabelElement label = htmlDoc.createLABELElement();
			label.setHtmlFor(checkbox.getID());
			label.appendChild(htmlDoc.createTextNode(checkbox.getText()));
			renderCssStyles(context, checkbox, label, "inp3");
			htmlDoc.appendToContentFragment(label);
		}
		if (checkbox.isInForm() && checkbox.isEnabled())
		{
			HTMLInputElement hidden = htmlDoc.createINPUTElement();
			hidden.setAttribute("type", "hidden");
			hidden.setName(context.encodeName(checkbox.getName() + "_xtra"));
			hidden.setValue("empty");
			htmlDoc.appendToContentFragment(hidden);
		}
		return htmlDoc.createOutput(context);
	}

	/** The script of frmAct(name, formName, hiddenName): it names the clicked field in the form's hidden field before the form is sent. */
	protected String getJavaScriptText()
	{
		return "function frmAct(name, formName, hiddenName) { var f = document.forms[formName];"
			+ " if (f && f.elements[hiddenName]) f.elements[hiddenName].value = name; }";
	}
}

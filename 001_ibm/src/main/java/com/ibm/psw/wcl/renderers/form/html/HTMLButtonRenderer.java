package com.ibm.psw.wcl.renderers.form.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.core.renderer.output.html.IHTMLDocumentFragmentOutput;
import com.ibm.psw.wcl.renderers.core.html.HTMLComponentRenderer;
import java.util.Iterator;
import java.util.Map;

/**
 * Writes a button of a form as a BUTTON element, as markup text. A button with listeners outside
 * a form gets a form of its own, sent to the button's command trigger.
 */
public class HTMLButtonRenderer extends HTMLComponentRenderer
{
	public IOutput render(RenderingContext rc, Object renderObject) throws RendererException
	{
		if (!(renderObject instanceof WButton))
			throw new RendererException("HTMLButtonRenderer: render(): Render object is not a WButton.");
		WButton button = (WButton) renderObject;
		HTMLDocumentFragmentWrapper doc = rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		doc.createBuffers();
		boolean ownForm = button.hasListeners() && !button.isInForm();
		if (ownForm)
			doc.appendToContentBuffer("<form method=\"post\" action=\"" + escape(rc.encodeURL(button.getFormURL(rc.getTriggerFactory()))) + "\">");
		doc.appendToContentBuffer("<button");
		renderInputComponent(rc, button, doc);
		renderChildren(rc, button, doc);
		setAttributes(rc, button, doc);
		doc.appendToContentBuffer(renderDirection(rc, button));
		doc.appendToContentBuffer(renderCssStyles(rc, button, "wclButton"));
		if (button.getAttribute("type") == null)
			doc.appendToContentBuffer(" type=\"" + (button.isReset() ? "reset" : (button.isSubmit() || ownForm) ? "submit" : "button") + "\"");
		if (button.getOnClick() != null)
			doc.appendToContentBuffer(" onClick=\"" + escape(button.getOnClick()) + "\"");
		doc.appendToContentBuffer(">" + escape(button.getText() == null ? "" : button.getText()) + "</button>");
		if (ownForm)
			doc.appendToContentBuffer("</form>");
		return doc.createOutput(rc);
	}

	/** Whether the browser is a Netscape Navigator of version 4, whose buttons must be in a form. */
	protected boolean isNetscapeFour(RenderingContext rc)
	{
		return "Netscape Navigator".equals(rc.getDeviceContext().getBrowserVendor()) && rc.getDeviceContext().getBrowserMajorVersion() == 4;
	}

	/** Writes the component's ID, its name, and "disabled" when it is not enabled (inside its open tag). */
	protected void renderInputComponent(RenderingContext rc, AWInputComponent component, HTMLDocumentFragmentWrapper doc)
	{
		doc.appendToContentBuffer(" id=\"" + escape(component.getID()) + "\" name=\"" + escape(rc.encodeName(component.getName())) + "\"");
		if (!component.isEnabled())
			doc.appendToContentBuffer(" disabled");
	}

	/** Puts the head output (scripts) of a container component's visible children into the page's head. */
	protected void renderChildren(RenderingContext rc, WComponent component, HTMLDocumentFragmentWrapper doc) throws RendererException
	{
		if (!(component instanceof WContainer))
			return;
		WContainer container = (WContainer) component;
		for (int i = 0; i < container.getChildComponentCount(); i++)
			if (container.getChildComponent(i).isVisible())
				((IHTMLDocumentFragmentOutput) container.getChildComponent(i).getOutput(rc)).appendHeadFragment(doc.getHeadFragment());
	}

	/** Writes the component's attributes (inside its open tag). */
	protected void setAttributes(RenderingContext rc, AWInputComponent component, HTMLDocumentFragmentWrapper doc)
	{
		for (Iterator it = component.getAttributes().entrySet().iterator(); it.hasNext();)
		{
			Map.Entry a = (Map.Entry) it.next();
			doc.appendToContentBuffer(" " + a.getKey() + "=\"" + escape((String) a.getValue()) + "\"");
		}
	}

	/** The dir attribute of the component's writing direction. */
	protected String renderDirection(RenderingContext rc, WComponent component)
	{
		return " dir=\"" + (getComponentOrientation(rc, component).isLeftToRight() ? "ltr" : "rtl") + "\"";
	}

	/** The class attribute: the style descriptor's name, with "Disabled" added for a disabled component. */
	protected String renderCssStyles(RenderingContext rc, WComponent component, String descriptorID)
	{
		return " class=\"" + descriptorID + (component.isEnabled() ? "" : "Disabled") + "\"";
	}

	/** The script of setWFormAction(buttonName, formName, hiddenName): it names the pressed button in the form's hidden field. */
	protected String getJavaScriptText()
	{
		return "function setWFormAction(buttonName, formName, hiddenName) { var f = document.forms[formName];"
			+ " if (f && f.elements[hiddenName]) f.elements[hiddenName].value = buttonName; }";
	}

	static String escape(String s)
	{
		return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
	}
}

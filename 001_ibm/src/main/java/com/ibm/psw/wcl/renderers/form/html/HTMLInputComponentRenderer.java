package com.ibm.psw.wcl.renderers.form.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.core.renderer.output.html.IHTMLDocumentFragmentOutput;
import com.ibm.psw.wcl.core.resource.IResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.renderers.core.html.HTMLComponentRenderer;
import java.util.Iterator;
import java.util.Map;
import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLImageElement;
import org.w3c.dom.html.HTMLLabelElement;
import org.w3c.dom.html.HTMLTableCellElement;
import org.w3c.dom.html.HTMLTableElement;
import org.w3c.dom.html.HTMLTableRowElement;

/** The base of the HTML renderers of form fields: the field's element, and a table row that shows it after its status image. */
public abstract class HTMLInputComponentRenderer extends HTMLComponentRenderer
{
	/** Gives the element the field's ID and name, and "disabled" when the field is not enabled. */
	protected void renderInputComponent(RenderingContext context, AWInputComponent comp, HTMLElement element)
	{
		element.setId(comp.getID());
		element.setAttribute("name", context.encodeName(comp.getName()));
		if (!isEnabled(comp))
			element.setAttribute("disabled", "disabled");
	}

	/** Puts the head output (scripts) of the field's visible children, if it has any, into the page's head. */
	protected void renderChildren(RenderingContext context, AWInputComponent comp, HTMLDocumentFragmentWrapper htmlDoc) throws RendererException
	{
		if (!((WComponent) comp instanceof WContainer))
			return;
		WContainer c = (WContainer) (WComponent) comp;
		for (int i = 0; i < c.getChildComponentCount(); i++)
			if (c.getChildComponent(i).isVisible())
				((IHTMLDocumentFragmentOutput) c.getChildComponent(i).getOutput(context)).appendHeadFragment(htmlDoc.getHeadFragment());
	}

	/** Writes the field's attributes and its click script on the element. */
	protected void setAttributes(RenderingContext context, AWInputComponent comp, HTMLElement element)
	{
		for (Iterator it = comp.getAttributes().entrySet().iterator(); it.hasNext();)
		{
			Map.Entry a = (Map.Entry) it.next();
			element.setAttribute((String) a.getKey(), (String) a.getValue());
		}
		if (comp.getOnClick() != null)
			element.setAttribute("onclick", comp.getOnClick());
	}

	protected HTMLElement renderLabelForInput(RenderingContext context, AWInputComponent comp, HTMLElement element, HTMLDocumentFragmentWrapper htmlDoc) throws RendererException
	{
		return renderLabelForInput(context, comp, element, htmlDoc, getStatusImageSource(context, comp));
	}

	/** The field's element, after the image of its status when there is one (the two in a one-row table). */
	protected HTMLElement renderLabelForInput(RenderingContext context, AWInputComponent comp, HTMLElement element, HTMLDocumentFragmentWrapper htmlDoc, String imageSourceURL) throws RendererException
	{
		if (imageSourceURL == null)
			return element;
		HTMLTableElement table = htmlDoc.createTABLEElement();
		table.setAttribute("cellpadding", "0");
		table.setAttribute("cellspacing", "0");
		HTMLTableRowElement row = htmlDoc.createTRElement();
		table.appendChild(row);
		HTMLImageElement img = htmlDoc.createIMGElement();
		img.setSrc(imageSourceURL);
		img.setAlt("");
		HTMLTableCellElement cell = htmlDoc.createTDElement();
		cell.appendChild(img);
		row.appendChild(cell);
		cell = htmlDoc.createTDElement();
		cell.appendChild(element);
		row.appendChild(cell);
		return table;
	}

	/** The field's label, when it has one, as a LABEL element before it (for a field whose label is shown beside it). */
	protected void renderVisibleLabel(AWInputComponent comp, HTMLElement element, HTMLDocumentFragmentWrapper htmlDoc)
	{
		String text = element.getAttribute("title");
		if (text == null || text.length() == 0)
			return;
		HTMLLabelElement label = htmlDoc.createLABELElement();
		label.setHtmlFor(comp.getID());
		label.appendChild(htmlDoc.createTextNode(text));
		htmlDoc.appendToContentFragment(label);
		htmlDoc.appendToContentFragment(htmlDoc.createTextNode(" "));
	}

	/** The URL of the image of the field's status (required, error) in its style, or null. */
	protected String getStatusImageSource(RenderingContext context, AWInputComponent comp)
	{
		if (comp.getStatus() == AWInputComponent.NORMAL)
			return null;
		return getImageValue(context, comp, (comp.getStatus() == AWInputComponent.ERROR) ? "IMG_STATUS_ERROR" : "IMG_STATUS_REQUIRED");
	}

	/** The URL of the named image of the component's style, or null. */
	protected String getImageValue(RenderingContext context, WComponent comp, String name)
	{
		AStyleInfo info = getStyleInfo(context, comp);
		Object image = (info == null) ? null : info.getImageValue(context, name);
		if (image instanceof IResource)
			return ((IResource) image).getURL(context);
		return (image == null) ? null : image.toString();
	}

	protected String getImageWidth(RenderingContext context, WComponent comp, String name)
	{
		AStyleInfo info = getStyleInfo(context, comp);
		return (info == null) ? null : info.getImageWidth(name);
	}

	protected String getImageHeight(RenderingContext context, WComponent comp, String name)
	{
		AStyleInfo info = getStyleInfo(context, comp);
		return (info == null) ? null : info.getImageHeight(name);
	}

	/** Whether the browser is a Netscape Navigator of version 4, whose fields must be in a form. */
	protected boolean isNetscapeFour(RenderingContext context)
	{
		return "Netscape Navigator".equals(context.getDeviceContext().getBrowserVendor()) && context.getDeviceContext().getBrowserMajorVersion() == 4;
	}
}

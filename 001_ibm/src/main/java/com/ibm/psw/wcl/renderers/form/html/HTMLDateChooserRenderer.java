/*
 * Renders a date chooser as a text field in a one-row table, followed by a blank cell and a
 * calendar button, and adds to the page head a script that creates the calendar object the button
 * opens. renderLabelForInput wraps the field and adds the button from renderDateButton. The
 * button's onclick and the head script must use the same variable name, encodeName(ID + "_dc").
 */
package com.ibm.psw.wcl.renderers.form.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WDateChooser;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import java.util.ResourceBundle;
import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLImageElement;
import org.w3c.dom.html.HTMLInputElement;
import org.w3c.dom.html.HTMLScriptElement;
import org.w3c.dom.html.HTMLTableCellElement;
import org.w3c.dom.html.HTMLTableElement;

/**
 * Writes a date chooser: a text field holding the date, a blank cell and the button that opens
 * the calendar (ID + "_button"), in one table row; the page's head gets the script that makes
 * the calendar object (ID + "_dc").
 */
public class HTMLDateChooserRenderer extends HTMLInputComponentRenderer
{
	public IOutput render(RenderingContext context, Object renderObject) throws RendererException
	{
		if (!(renderObject instanceof WDateChooser))
			throw new RendererException("HTMLDateChooserRenderer: render(): Render object is not a WDateChooser.");
		WDateChooser dChooser = (WDateChooser) renderObject;
		HTMLDocumentFragmentWrapper htmlDoc = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLInputElement input = htmlDoc.createINPUTElement();
		input.setAttribute("type", "text");
		if (dChooser.getCurrentValue() != null)
			input.setAttribute("value", dChooser.getCurrentValue().toString());
		// renderInputComponent sets id, name and disabled first, and setAttributes runs after, so
		// an entry of the same name in the component's attribute map replaces them.
		renderInputComponent(context, dChooser, input);
		setAttributes(context, dChooser, input);
		renderCssStyles(context, dChooser, input, "dc4");
		// Must follow setAttributes, since the visible label reads its text from the field's title
		// attribute.
		renderVisibleLabel(dChooser, input, htmlDoc);
		htmlDoc.appendToContentFragment(renderLabelForInput(context, dChooser, input, htmlDoc, getStatusImageSource(context, dChooser)));
		renderDateChooserScript(context, dChooser, htmlDoc);
		return htmlDoc.createOutput(context);
	}

	/** A one-row table: the status image (when there is one), the field, a blank cell and the calendar button. */
	protected HTMLElement renderLabelForInput(RenderingContext context, AWInputComponent renderObject, HTMLElement element, HTMLDocumentFragmentWrapper htmlDoc, String imageSourceURL) throws RendererException
	{
		HTMLElement field = super.renderLabelForInput(context, renderObject, element, htmlDoc, imageSourceURL);
		// Reuses the base's table of status image and field when there is one, so that all cells
		// share its single row.
		HTMLTableElement table = (field instanceof HTMLTableElement) ? (HTMLTableElement) field : htmlDoc.createTABLEElement();
		// Example: with no status image the result is one row of field, blank and button (3
		// cells); with one it is image, field, blank and button (4 cells).
		if (field != table)
		{
			table.setAttribute("cellpadding", "0");
			table.setAttribute("cellspacing", "0");
			table.appendChild(htmlDoc.createTRElement());
			addCell(table, field, htmlDoc);
		}
		addCell(table, htmlDoc.createTextNode("\u00A0"), htmlDoc);
		addCell(table, renderDateButton(context, (WDateChooser) renderObject, htmlDoc), htmlDoc);
		return table;
	}

	private static void addCell(HTMLTableElement table, org.w3c.dom.Node content, HTMLDocumentFragmentWrapper htmlDoc)
	{
		HTMLTableCellElement cell = htmlDoc.createTDElement();
		cell.appendChild(content);
		// Always adds to the first row, so the table must already hold a row; both branches above
		// see to that.
		table.getRows().item(0).appendChild(cell);
	}

	/** The button that opens the calendar: the skin's image (or the text), disabled with the field. */
	protected HTMLElement renderDateButton(RenderingContext context, WDateChooser dChooser, HTMLDocumentFragmentWrapper htmlDoc) throws RendererException
	{
		// getBundle throws MissingResourceException when the bundle or key cannot be found for the
		// locale.
		String alt = ResourceBundle.getBundle("com.ibm.psw.wcl.nls.WclDateChooserResources", context.getLocale()).getString("ALT_TAG_VIEW_CALENDAR");
		HTMLElement button = htmlDoc.createElement("BUTTON");
		button.setId(dChooser.getID() + "_button");
		button.setAttribute("type", "button");
		button.setTitle(alt);
		// A read-only field also gets a disabled button, so its date cannot be changed through the
		// calendar.
		boolean enabled = dChooser.isEnabled() && !dChooser.isReadOnly();
		if (!enabled)
			button.setAttribute("disabled", "disabled");
		// When the skin gives no image, the alt text becomes the button's label.
		String image = getImageValue(context, dChooser, enabled ? "IMG_DATE_CHOOSER_BUTTON" : "IMG_DATE_CHOOSER_BUTTON_DISABLED");
		if (image != null)
		{
			HTMLImageElement img = htmlDoc.createIMGElement();
			img.setSrc(image);
			img.setAlt(alt);
			button.appendChild(img);
		}
		else
			button.appendChild(htmlDoc.createTextNode(alt));
		renderCssStyles(context, dChooser, button, "b1");
		button.setAttribute("onclick", context.encodeName(dChooser.getID() + "_dc") + ".show(); return false;");
		return button;
	}

	/** The head script that makes the field's calendar object from its field and button. */
	protected void renderDateChooserScript(RenderingContext context, WDateChooser dChooser, HTMLDocumentFragmentWrapper htmlDoc) throws RendererException
	{
		HTMLScriptElement script = htmlDoc.createSCRIPTElement();
		// Example: for ID "start" this declares the variable named encodeName("start_dc") and
		// passes the field ID "start" and the button ID "start_button", matching the IDs set in
		// render and renderDateButton.
		script.appendChild(htmlDoc.createTextNode("var " + context.encodeName(dChooser.getID() + "_dc") + " = new WDateChooser( \""
			+ context.encodeName(dChooser.getID() + "_dc") + "\", \"" + dChooser.getID() + "\", \"" + dChooser.getID() + "_button\" ); "));
		htmlDoc.appendToHeadFragment(script);
	}
}

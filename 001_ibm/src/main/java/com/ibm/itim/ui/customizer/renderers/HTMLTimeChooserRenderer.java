/*
 * Renders a time chooser field as HTML on top of the library's time chooser renderer, adding an
 * optional "never" check box. renderLabelForInput makes the text field read-only and has the
 * superclass build the table. When the never box is checked, it also masks the field with "######"
 * and disables it. It then appends a spacer cell and a cell holding the check box plus a hidden
 * input that carries the real value. prepareCheckBox attaches client script that toggles the field
 * and the button and swaps the value in and out. renderDateButton builds the button through
 * originalRenderDateButton and prefixes its onclick with lazy chooser setup and a timezone-offset
 * input. Both scripts walk the DOM by fixed sibling and child positions, so they depend on the
 * cell layout produced here.
 */
package com.ibm.itim.ui.customizer.renderers;

import com.ibm.itim.ui.customizer.widgets.WTimeChooser;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.core.skin.ISkin;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.ResourceBundle;

import org.w3c.dom.html.HTMLAnchorElement;
import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLFormElement;
import org.w3c.dom.html.HTMLImageElement;
import org.w3c.dom.html.HTMLInputElement;
import org.w3c.dom.html.HTMLLabelElement;
import org.w3c.dom.html.HTMLScriptElement;
import org.w3c.dom.html.HTMLTableCellElement;
import org.w3c.dom.html.HTMLTableElement;
import org.w3c.dom.html.HTMLTableRowElement;

public class HTMLTimeChooserRenderer extends com.ibm.psw.wcl.renderers.form.html.HTMLTimeChooserRenderer {

	@Override
	protected HTMLElement renderLabelForInput(RenderingContext rc, AWInputComponent comp, HTMLElement element,
			HTMLDocumentFragmentWrapper doc, String imgSrc) throws RendererException {
		// The field is read-only, so its value changes only through the chooser panel or the never
		// box script.
		element.setAttribute("readonly", "true");
		String valueHidden = null;
		// When the field already shows the mask, valueHidden stays null. In that case the hidden
		// input and the value_hidden attribute below are left unset, and the mask is never saved
		// as the real value.
		if (!"######".equals(element.getAttribute("value"))) {
			valueHidden = element.getAttribute("value");
		}
		WTimeChooser chooser = (WTimeChooser) comp;
		// The never box's current value is cast and unboxed to a boolean, so it must hold a
		// non-null Boolean whenever isNever is true.
		if (chooser.isNever() && (Boolean) (chooser.getNeverCheckBox().getCurrentValue())) {
			element.setAttribute("value", "######");
			element.setAttribute("disabled", "true");
		}
		// The result of the superclass is cast to a table, so its last row can be extended below.
		HTMLTableElement tableElement = (HTMLTableElement) super.renderLabelForInput(rc, comp, element, doc, imgSrc);
		// prepareCheckBox runs on every render; its endsWith check keeps the script from being
		// appended twice.
		if (chooser.isNever()) {
			// merge neverCheckBox into behavior of TimeChooser
			this.prepareCheckBox(comp);
			// now create the neverCheckBox render in a new cell
			HTMLTableRowElement row = (HTMLTableRowElement) tableElement.getRows().item(
					tableElement.getRows().getLength() - 1);
			// A last row with a single cell wraps a nested table. The new cells then go into the
			// last row of the first TABLE found inside that cell.
			if (row.getCells().getLength() == 1) {
				// we're in a descendant table, therefore need to retrieve its last row
				HTMLTableElement table = (HTMLTableElement) row.getElementsByTagName("TABLE").item(0);
				row = (HTMLTableRowElement) table.getRows().item(table.getRows().getLength() - 1);
			}
			// The check box script reaches the button two siblings back and the text field four
			// siblings back from the check box's container. This spacer cell counts in that walk,
			// so adding or removing cells here shifts both offsets.
			HTMLTableCellElement nbspCell = doc.createTDElement();
			nbspCell.appendChild(doc.createTextNode("\u00a0"));
			row.appendChild(nbspCell);
			HTMLTableCellElement buttonCell = doc.createTDElement();
			buttonCell.appendChild(this.renderCheckBox(rc, chooser.getNeverCheckBox(), doc));
			HTMLInputElement inputElement = doc.createINPUTElement();
			inputElement.setAttribute("type", "hidden");
			// The check box script looks this input up with
			// getElementsByName(textfield.name+'_VALUE_HIDDEN'), so the suffix must match in both
			// places.
			inputElement.setAttribute("name", element.getAttribute("name") + "_VALUE_HIDDEN");
			inputElement.setAttribute("id", element.getId() + "_VALUE_HIDDEN");
			if (valueHidden != null) {
				inputElement.setAttribute("value", valueHidden);
				// value_hidden is the attribute the check box script reads back into the field
				// when the box is unchecked.
				element.setAttribute("value_hidden", valueHidden);
			}
			buttonCell.appendChild(inputElement);
			row.appendChild(buttonCell);
		}
		return tableElement;
	}

	// renders the time button and prepends the time chooser initialization
	// script to its onclick handler
	protected HTMLElement renderDateButton(RenderingContext rc, com.ibm.psw.wcl.core.form.WTimeChooser timeChooser,
			HTMLDocumentFragmentWrapper doc) throws RendererException {
		// When the chooser is enabled and writable, originalRenderDateButton leaves the setup
		// script in a temporary "script" attribute on the anchor.
		HTMLElement button = originalRenderDateButton(rc, timeChooser, doc);
		WTimeChooser chooser = (WTimeChooser) timeChooser;
		// visibility:hidden keeps the button's space in the row, which keeps the sibling positions
		// used by the check box script.
		if (chooser.isNever() && chooser.getNeverCheckBox().isChecked()) {
			// set button invisible
			button.setAttribute("style", "visibility:hidden");
		}
		String onClick = button.getAttribute("onclick");
		// The first cell of the row normally holds only the text field. On the first click this
		// script appends a hidden "<field name>_OFFSET" input with the negated getTimezoneOffset,
		// which is minutes east of UTC. For example, at UTC+2 the offset is -120, so the value is
		// 120. Once that input exists the child count is 2 and the step is skipped.
		final String myOnClick = "if(this.parentNode.parentNode.firstChild.childNodes.length==1){var a=document.createElement('input');a.setAttribute('type','hidden');a.setAttribute('name',this.parentNode.parentNode.firstChild.firstChild.getAttribute('name')+'_OFFSET');a.setAttribute('value',-1*new Date().getTimezoneOffset());this.parentNode.parentNode.firstChild.appendChild(a);}";
		String tcNameEnc = rc.encodeName(timeChooser.getID() + "_tc");
		String TimeChooserScript = button.getAttribute("script");
		// The temporary attribute is removed so it does not appear in the output markup.
		button.removeAttribute("script");
		// The setup runs only while the chooser variable is undefined, so later clicks reuse the
		// existing object.
		String renderScripts = "if(typeof " + tcNameEnc + " == 'undefined' ){" + TimeChooserScript + "}";
		// On a fresh handler the order becomes offset script, guarded setup, then the original
		// showTimeChooser() call. If the handler already starts with the offset script, only the
		// guarded setup is put in front.
		onClick = (onClick.startsWith(myOnClick)) ? renderScripts + onClick : (myOnClick + renderScripts + onClick);
		button.setAttribute("onclick", onClick);
		return button;
	}

	/**
	 * Appends the toggle script to the never box's onclick, treating a null handler as empty. The
	 * leading semicolon separates it from any handler that is already there. When the box is
	 * checked, the script disables the field, hides the button and saves the field value in
	 * value_hidden and in the hidden input, then shows "######". When the box is unchecked, it
	 * restores the value from value_hidden.
	 */
	public void prepareCheckBox(AWInputComponent renderObject) {
		WTimeChooser chooser = (WTimeChooser) renderObject;
		WCheckBox neverCheckBox = chooser.getNeverCheckBox();
		String onClick = neverCheckBox.getOnClick();
		if (onClick == null) {
			onClick = "";
		}
		final String myOnClick = (";var status=this.checked;var show=(this.checked)?'hidden':'visible';"
				+ "var textfield=this.parentNode.parentNode.previousSibling.previousSibling.previousSibling.previousSibling.firstChild;"
				+ "var button=this.parentNode.parentNode.previousSibling.previousSibling.firstChild;"
				+ "textfield.disabled=status;button.style.visibility=show;"
				+ "var hiddenInputs=document.getElementsByName(textfield.name+'_VALUE_HIDDEN');"
				+ "var hiddenInput=(hiddenInputs.length==0)?null:hiddenInputs[0];"
				+ "if(status){textfield.setAttribute('value_hidden',textfield.value);"
				+ "if(hiddenInput)hiddenInput.setAttribute('value',textfield.value);" + "textfield.value='######';}"
				+ "else{textfield.value=textfield.getAttribute('value_hidden');}");
		onClick = (onClick.endsWith(myOnClick)) ? onClick : (onClick + myOnClick);
		neverCheckBox.setOnClick(onClick);
		// When the never option is not to be shown, the box is still rendered but hidden and
		// unlabeled, so its scripts and state keep working.
		if (!chooser.isShowNever()) {
			neverCheckBox.setAttribute("style", "visibility:hidden");
			neverCheckBox.setLabelVisible(false);
			neverCheckBox.setText(null);
		}
	}

	/**
	 * Builds the check box input through a PublicHTMLCheckBoxRenderer and picks one of four output
	 * shapes. A box with listeners outside a form gets its own POST form. A box with listeners
	 * inside a form gets frmAct-based submission. On Netscape Four outside a form it gets a plain
	 * POST form. In every other case it gets the label wrapper only.
	 */
	private HTMLElement renderCheckBox(RenderingContext rc, Object renderObject, HTMLDocumentFragmentWrapper doc)
			throws RendererException {
		PublicHTMLCheckBoxRenderer checkBoxRenderer = new PublicHTMLCheckBoxRenderer();
		WCheckBox checkbox = (WCheckBox) renderObject;
		HTMLInputElement inputElement = doc.createINPUTElement();
		HTMLFormElement form = doc.createFORMElement();
		inputElement.setAttribute("type", "CheckBox");
		// Unboxing requires the current value to be a non-null Boolean.
		boolean selectStatus = (Boolean) checkbox.getCurrentValue();
		if (selectStatus) {
			// The input is unchecked by default, so only a true value needs setting.
			inputElement.setChecked(selectStatus);
		}
		if (checkbox.getText() != null) {
			HTMLLabelElement label = doc.createLABELElement();
			label.setHtmlFor(checkbox.getID());
			label.appendChild(doc.createTextNode(checkbox.getText()));
			checkBoxRenderer.renderCssStyles(rc, checkbox, label, "inp3");
			inputElement.appendChild(label);
		}
		if (checkbox.getValue() != null) {
			inputElement.setValue(checkbox.getValue());
		}
		checkBoxRenderer.renderInputComponent(rc, checkbox, inputElement);
		checkBoxRenderer.renderChildren(rc, checkbox, doc);
		checkBoxRenderer.setAttributes(rc, checkbox, inputElement);
		checkBoxRenderer.renderCssStyles(rc, checkbox, inputElement, "chk1");
		// The "_xtra" marker input with value "empty" goes to the content fragment, not into the
		// returned element, and only for enabled boxes inside a form.
		if (checkbox.isInForm() && checkbox.isEnabled()) {
			HTMLInputElement hidden = doc.createINPUTElement();
			hidden.setAttribute("type", "hidden");
			hidden.setName(rc.encodeName(checkbox.getName() + "_xtra"));
			hidden.setId(rc.encodeName(checkbox.getName() + "_xtra"));
			hidden.setValue("empty");
			doc.appendToContentFragment(hidden);
		}
		if (checkbox.hasListeners() && !checkbox.isInForm()) {
			// A fresh form replaces the one created above, with zero margin and an action built
			// from the box's form URL.
			form = doc.createFORMElement();
			form.setMethod("POST");
			form.setAttribute("style", "margin:0px");
			form.setAction(rc.encodeURL(checkbox.getFormURL(rc.getTriggerFactory(), true)));
			form.appendChild(checkBoxRenderer.renderLabelForInput(rc, checkbox, inputElement, doc, checkBoxRenderer
					.getStatusImageSource(rc, checkbox)));
			if (checkbox.getOnClick() != null) {
				inputElement.setAttribute("onClick", "form.submit();" + checkbox.getOnClick());
			} else {
				inputElement.setAttribute("onClick", "form.submit()");
			}
			return form;
		} else if (checkbox.hasListeners() && checkbox.isInForm()) {
			String js = checkBoxRenderer.getJavaScriptText();
			if (js != null && js.length() > 0) {
				HTMLScriptElement scriptElement = doc.createSCRIPTElement();
				scriptElement.setLang("javascript");
				scriptElement.setText(js);
				doc.appendToHeadFragment(scriptElement);
				// The shared form script is added to the head and registered under the
				// "WFormScript" key.
				doc.makeElementReusable(scriptElement, "WFormScript");
			}
			if (checkbox.getOnClick() != null) {
				// frmAct receives the box name, the encoded form name and the encoded "wh" name
				// before submitting, followed by any existing handler.
				inputElement.setAttribute("onClick",
						"frmAct(\"" + checkbox.getName() + "\",\"" + rc.encodeName(checkbox.getFormName()) + "\",\""
								+ rc.encodeName("wh") + "\"); form.submit();"
								+ checkbox.getOnClick());
			} else {
				inputElement.setAttribute("onClick",
						"frmAct(\"" + checkbox.getName() + "\",\"" + rc.encodeName(checkbox.getFormName()) + "\",\""
								+ rc.encodeName("wh") + "\"); form.submit();");
			}
			// In this branch the status image comes from this renderer's getStatusImageSource
			// rather than the check box renderer's.
			return checkBoxRenderer.renderLabelForInput(rc, checkbox, inputElement, doc, this.getStatusImageSource(rc,
					checkbox));
		} else if (checkBoxRenderer.isNetscapeFour(rc) && !checkbox.isInForm()) {
			// This branch uses the form created at the top of the method, with a POST method and
			// no action set.
			form.setMethod("POST");
			form.appendChild(checkBoxRenderer.renderLabelForInput(rc, checkbox, inputElement, doc, checkBoxRenderer
					.getStatusImageSource(rc, checkbox)));
			return form;
		} else {
			return checkBoxRenderer.renderLabelForInput(rc, checkbox, inputElement, doc, checkBoxRenderer
					.getStatusImageSource(rc, checkbox));
		}
	}

	// exposes the protected rendering methods of the check box renderer
	class PublicHTMLCheckBoxRenderer extends com.ibm.psw.wcl.renderers.form.html.HTMLCheckBoxRenderer {
		@Override
		public HTMLElement renderLabelForInput(RenderingContext rc, AWInputComponent comp, HTMLElement element,
				HTMLDocumentFragmentWrapper doc, String imgSrc) throws RendererException {

			return super.renderLabelForInput(rc, comp, element, doc, imgSrc);
		}

		@Override
		public HTMLElement renderLabelForInput(RenderingContext rc, AWInputComponent comp, HTMLElement element,
				HTMLDocumentFragmentWrapper doc) throws RendererException {

			return super.renderLabelForInput(rc, comp, element, doc);
		}

		@Override
		public void renderCssStyles(RenderingContext rc, WComponent comp, HTMLElement tag, String descriptorID) {

			super.renderCssStyles(rc, comp, tag, descriptorID);
		}

		@Override
		public String getJavaScriptText() {

			return super.getJavaScriptText();
		}

		@Override
		public String getStatusImageSource(RenderingContext rc, AWInputComponent comp) {

			return super.getStatusImageSource(rc, comp);
		}

		@Override
		public boolean isNetscapeFour(RenderingContext rc) {
			return super.isNetscapeFour(rc);
		}

		@Override
		public void renderChildren(RenderingContext rc, AWInputComponent comp, HTMLDocumentFragmentWrapper doc)
				throws RendererException {
			super.renderChildren(rc, comp, doc);
		}

		@Override
		public void renderInputComponent(RenderingContext rc, AWInputComponent comp, HTMLElement element) {

			super.renderInputComponent(rc, comp, element);
		}

		@Override
		public void setAttributes(RenderingContext rc, AWInputComponent comp, HTMLElement element) {

			super.setAttributes(rc, comp, element);
		}

	}

	/**
	 * Builds the anchor and image for the time button. An enabled, writable chooser also gets the
	 * panel script, rollover images, focus handlers and a setup script. Otherwise it gets only the
	 * disabled image.
	 */
	protected HTMLElement originalRenderDateButton(RenderingContext rc,
			com.ibm.psw.wcl.core.form.WTimeChooser timeChooser, HTMLDocumentFragmentWrapper doc)
			throws RendererException {
		// This constant denotes the name of the view time panel FDA
		final String FDA_VIEW_TIME_PANEL = "WDateChooserViewTimePanel";

		String textId = timeChooser.getID();
		String buttonId = timeChooser.getID() + "_button";
		// The encoded "_tc" name is the page variable holding the chooser object. renderDateButton
		// encodes it the same way, so both suffixes must stay in step.
		String tcNameEnc = rc.encodeName(timeChooser.getID() + "_tc");
		String imgNameEnc = rc.encodeName(timeChooser.getID() + "_tb");

		ResourceBundle rb = ResourceBundle.getBundle("com.ibm.psw.wcl.nls.WclTimeChooserResources", rc.getLocale());
		String altText = rb.getString("ALT_TAG_VIEW_TIME");

		HTMLAnchorElement anchor = doc.createAElement();
		anchor.setId(buttonId);
		anchor.setName(buttonId);
		anchor.setTitle(altText);

		HTMLImageElement img = doc.createIMGElement();

		if (timeChooser.isEnabled() && !timeChooser.isReadOnly()) {
			// Render the javascript for the time chooser panel
			String js = rc.getResourceURL("com/ibm/psw/wcl/renderers/scripts/js/wclTimePanel.js");
			HTMLScriptElement script = doc.createSCRIPTElement();

			script.setType("text/javascript");
			script.setSrc(js);
			script.appendChild(doc.createTextNode("")); // Required so that there is a closing </script> tag

			doc.appendToHeadFragment(script);
			doc.makeElementReusable(script, "TIMECHOOSER_SCRIPT");
			anchor.setHref("javascript:void(0);");
			// renderDateButton later puts its own script in front of this call.
			anchor.setAttribute("onclick", tcNameEnc + ".showTimeChooser();");

			// A tab index of 0 leaves the anchor in the default tab order.
			if (timeChooser.getTabIndex() != 0) {
				anchor.setTabIndex(timeChooser.getTabIndex());
			}

			// Render FDAs if necessary
			String onFocus = getFDAOnFocus(rc, timeChooser, FDA_VIEW_TIME_PANEL);
			if (onFocus != null) {
				anchor.setAttribute("onFocus", onFocus);
			}
			String onBlur = getFDAOnBlur(rc, timeChooser);
			if (onBlur != null) {
				anchor.setAttribute("onBlur", onBlur);
			}

			String imgSrc = getImageValue(rc, timeChooser, "IMG_TIME_CHOOSER_BUTTON");
			String imgSrcOver = getImageValue(rc, timeChooser, "IMG_TIME_CHOOSER_BUTTON_OVER");

			img.setSrc(imgSrc);
			img.setWidth(this.getImageWidth(rc, timeChooser, "IMG_TIME_CHOOSER_BUTTON"));
			img.setHeight(this.getImageHeight(rc, timeChooser, "IMG_TIME_CHOOSER_BUTTON"));
			img.setAttribute("onmouseover", "document.images['" + imgNameEnc + "'].src = '" + imgSrcOver + "';");
			img.setAttribute("onmouseout", "document.images['" + imgNameEnc + "'].src = '" + imgSrc + "';");

			// create initialization script for time chooser
			StringBuffer sb = new StringBuffer();
			// Produces JavaScript of the form X = new TimeChooser("X","<text id>","<button
			// id>","<time pattern>",<left to right>,<tab index>,"<blank page url>"); followed by
			// setText calls for each label.
			sb.append(tcNameEnc).append(" = new TimeChooser(\"");
			sb.append(tcNameEnc).append("\", \"");
			sb.append(textId).append("\", \"");
			sb.append(buttonId).append("\", \"");
			sb.append(timeChooser.getTimeFormatPattern(rc.getLocale())).append("\", ");
			sb.append(getComponentOrientation(rc, timeChooser).isLeftToRight());
			sb.append(", ").append(timeChooser.getTabIndex()).append(",\"");
			String blankHTML = rc.getResourceURL("com/ibm/psw/wcl/renderers/scripts/html/blank.html");
			sb.append(blankHTML).append("\"");
			sb.append(");");
			sb.append(tcNameEnc).append(".setText(\"HOURS\", \"").append(NLSUtils.getText(rc.getLocale(), "HOUR"))
					.append("\"); ");
			sb.append(tcNameEnc).append(".setText(\"MINUTES\", \"").append(
					NLSUtils.getText(rc.getLocale(), "MINUTE")).append("\"); ");
			sb.append(tcNameEnc).append(".setText(\"SECONDS\", \"").append(rb.getString("TEXT_SECONDS")).append(
					"\"); ");
			sb.append(tcNameEnc).append(".setText(\"AMPM\", \"").append(NLSUtils.getText(rc.getLocale(), "AM_OR_PM"))
					.append("\"); ");
			SimpleDateFormat ampmFormat = new SimpleDateFormat("a", rc.getLocale());
			Calendar ampmCalendar = Calendar.getInstance(rc.getLocale());
			// The AM and PM labels come from formatting the same calendar with pattern "a" and
			// AM_PM set to 0, then 1. An English locale gives "AM" and "PM".
			ampmCalendar.set(Calendar.HOUR, 0);
			ampmCalendar.set(Calendar.AM_PM, 0);
			String amText = ampmFormat.format(ampmCalendar.getTime());
			ampmCalendar.set(Calendar.AM_PM, 1);
			String pmText = ampmFormat.format(ampmCalendar.getTime());
			// The texts are embedded in double-quoted JavaScript strings, so quotes are escaped
			// first.
			sb.append(tcNameEnc).append(".setText(\"AM\", \"").append(stripQuote(amText)).append("\"); ");
			sb.append(tcNameEnc).append(".setText(\"PM\", \"").append(stripQuote(pmText)).append("\"); ");
			sb.append(tcNameEnc).append(".setText(\"OK\", \"").append(rb.getString("TEXT_OK_BUTTON")).append("\"); ");
			sb.append(tcNameEnc).append(".setText(\"CANCEL\", \"").append(rb.getString("TEXT_CANCEL_BUTTON")).append(
					"\"); ");

			// A null label becomes an empty string through stripQuote.
			sb.append(tcNameEnc).append(".setText( \"fieldLabel\", \"").append(stripQuote(timeChooser.getLabel())).append("\" ); ");

			ISkin skin = rc.getSkin();
			// Without a skin, no style sheets are added to the panel.
			if (skin != null) {
				for (Iterator iter = skin.getStyleSheetURLs(rc); iter.hasNext();) {
					String url = (String) iter.next();
					sb.append(tcNameEnc).append(".addStyleSheet(\"").append(url).append("\");");
				}
			}

			script = doc.createSCRIPTElement();
			script.setType("text/javascript");
			script.appendChild(doc.createTextNode(sb.toString()));
			doc.appendToHeadFragment(script);
			// The same setup script goes both into the head and onto the anchor, where
			// renderDateButton wraps it in an undefined-check inside onclick.
			anchor.setAttribute("script", sb.toString());
		} else {
			// A disabled or read-only chooser gets no href, onclick or script attribute.
			img.setSrc(getImageValue(rc, timeChooser, "IMG_TIME_CHOOSER_BUTTON_DISABLED"));
			img.setWidth(this.getImageWidth(rc, timeChooser, "IMG_TIME_CHOOSER_BUTTON_DISABLED"));
			img.setHeight(this.getImageHeight(rc, timeChooser, "IMG_TIME_CHOOSER_BUTTON_DISABLED"));
		}

		// Set the attributes
		img.setAlign("bottom");
		img.setBorder("0");
		img.setAlt(altText);
		img.setId(imgNameEnc);
		img.setName(imgNameEnc);
		if (timeChooser.getLabel() != null) {
			img.setAttribute("style", "display:inline-block;");
		}
		anchor.appendChild(img);
		return anchor;
	}

	/**
	 * Backslash-escapes each double quote and copies every other character as is; null yields "".
	 * For example, a"b becomes a\"b.
	 */
	private String stripQuote(String s) {
		final StringBuilder str = new StringBuilder();
		final int len = s != null ? s.length() : 0;
		for (int i = 0; i < len; ++i) {
			char ch = s.charAt(i);
			switch (ch) {
			case '\"':
				str.append("\\\"");
				break;
			default:
				str.append(ch);
			}
		}
		return str.toString();
	}
}

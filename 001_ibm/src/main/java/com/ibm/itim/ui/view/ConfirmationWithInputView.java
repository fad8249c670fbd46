package com.ibm.itim.ui.view;

import com.ibm.itim.ui.common.SessionWrapper;

import java.util.Locale;
import java.util.Map;

/** A confirmation page that also asks the user for a text (a justification) in its text area. */
public class ConfirmationWithInputView extends ConfirmationView {

	public static final String URL = "/jsp/common/confirmation_with_input.jsp";
	public static final String TEXT_AREA_ID = "confirmation_input_text_area";

	public ConfirmationWithInputView(SessionWrapper wrapper, Locale locale, String portfolioKey, String titleKey,
			Map buttonMap) {
		super(wrapper, locale, portfolioKey, titleKey, buttonMap);
	}

	public String getUrl() {
		return URL;
	}

	/** The id of the page's text area holding the text entered. */
	public String getTextAreaId() {
		return TEXT_AREA_ID;
	}

	/** The text typed in the page's text area, trimmed; null when the page is not in the session. */
	public String getInput() {
		com.ibm.psw.wcl.core.AWPage page = (com.ibm.psw.wcl.core.AWPage) _wrapper.getAttribute(getPageName());
		com.ibm.psw.wcl.core.form.WTextArea area = page == null ? null
				: (com.ibm.psw.wcl.core.form.WTextArea) page.findComponentById(TEXT_AREA_ID);
		return area == null || area.getText() == null ? null : area.getText().trim();
	}

	/** The most characters the text area takes (the page reads it under TEXT_AREA_ID + "_maxlength"). */
	public void setTextAreaMaxLength(String length) {
		_sessionObjectsMap.put(TEXT_AREA_ID + "_maxlength", length);
	}

	/** "required" or "not required": whether the page asks for the text. */
	public void setTextAreaRequiredStatus(String status) {
		_sessionObjectsMap.put(TEXT_AREA_ID + "_status", status);
	}

	/** Whether the page shows the text area (the justification) at all. */
	public void setDisiplayJustification(boolean display) {
		_sessionObjectsMap.put(TEXT_AREA_ID + "_display", Boolean.valueOf(display));
	}
}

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
}

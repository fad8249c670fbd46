package com.ibm.itim.ui.view.subform;

import com.ibm.itim.ui.resources.NLSUtils;

import java.util.Locale;

/** The e-mail addresses subform of PeopleTools accounts. */
public class PeopleToolsView {

	/** The text of an e-mail type code (label EMAIL_TYPE_<code>). */
	public static String getEmailTypeString(int emailType, Locale locale) {
		return NLSUtils.getText(locale, "EMAIL_TYPE_" + emailType);
	}
}

package com.ibm.itim.ui.view.service;

import com.ibm.itim.ui.resources.NLSUtils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A text default of an account attribute made of a text, the value of a person attribute and a
 * text, in lower (1) or upper (2) case or as typed (0); kept as the script
 * ('pre' + subject.getProperty('attr')[0] + 'post').toLowerCase(); (without parts left empty).
 */
public class AccountDefaultsTextDefaultView {

	private static final String TEXT = "'((?:[^'\\\\]|\\\\.)*)'";

	private static final Pattern SCRIPT = Pattern.compile("^(\\()?" + TEXT
			+ "(?: \\+ subject\\.getProperty\\('([^']*)'\\)\\[0\\])?(?: \\+ " + TEXT + ")?(?:\\)\\.to(Lower|Upper)Case\\(\\))?;$");

	private final Locale locale;
	private String attributeName;
	private String prependText = "";
	private String appendText = "";
	private String personAttribute;
	private int textCaseMode;

	public AccountDefaultsTextDefaultView(Locale locale) {
		this.locale = locale;
	}

	/** The text as it stands between quotes in a script. */
	public String escapeTextInJSString(String text) {
		return text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
	}

	private static String unescape(String text) {
		if (text == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\\' && i + 1 < text.length()) {
				c = text.charAt(++i);
				c = c == 'n' ? '\n' : c == 'r' ? '\r' : c;
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/** Reads the attribute's default script; false (nothing read) when it is not a text default. */
	public boolean setValue(String name, String script) {
		Matcher m = script == null ? null : SCRIPT.matcher(script.trim());
		if (m == null || !m.matches() || (m.group(1) != null) != (m.group(5) != null)) {
			return false;
		}
		attributeName = name;
		prependText = unescape(m.group(2));
		personAttribute = m.group(3);
		appendText = unescape(m.group(4));
		textCaseMode = m.group(5) == null ? 0 : m.group(5).equals("Lower") ? 1 : 2;
		return true;
	}

	/** The script of the default; null when it would give nothing. */
	public String getValue() {
		if (prependText.length() == 0 && appendText.length() == 0 && personAttribute == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder("'").append(escapeTextInJSString(prependText)).append("'");
		if (personAttribute != null) {
			sb.append(" + subject.getProperty('").append(personAttribute).append("')[0]");
		}
		if (appendText.length() > 0) {
			sb.append(" + '").append(escapeTextInJSString(appendText)).append("'");
		}
		if (textCaseMode == 1 || textCaseMode == 2) {
			sb.insert(0, '(').append(textCaseMode == 1 ? ").toLowerCase()" : ").toUpperCase()");
		}
		return sb.append(';').toString();
	}

	public String getAttributeName() {
		return attributeName;
	}

	public void setAttributeName(String name) {
		attributeName = name;
	}

	public String getPrependText() {
		return prependText;
	}

	public void setPrependText(String text) {
		prependText = text == null ? "" : text;
	}

	public String getAppendText() {
		return appendText;
	}

	public void setAppendText(String text) {
		appendText = text == null ? "" : text;
	}

	public int getTextCaseMode() {
		return textCaseMode;
	}

	public void setTextCaseMode(int mode) {
		textCaseMode = mode;
	}

	public String getPersonAttributeName() {
		return personAttribute;
	}

	public void setPersonAttribute(String name) {
		personAttribute = name;
	}

	/** The label of the person attribute in the locale's language. */
	public String getPersonAttributeLabel() {
		return personAttribute == null ? null : NLSUtils.getLocalizedCustomLabelName(locale, personAttribute);
	}
}

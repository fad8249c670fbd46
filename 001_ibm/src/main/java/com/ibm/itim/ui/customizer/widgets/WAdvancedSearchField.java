package com.ibm.itim.ui.customizer.widgets;

import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Locale;

/**
 * One more search field of an advanced search page: the attribute to search by (a drop-down of
 * DisplayableValues of attribute names), the value to look for ("*" for any text) and a link that
 * removes the field.
 */
public class WAdvancedSearchField extends WContainer {

	private final WComboBox attributeComboBox = new WComboBox();

	private final WTextEntry valueEntry = new WTextEntry();

	private final WHyperlink removeLink = new WHyperlink();

	public WAdvancedSearchField(Locale locale) {
		removeLink.setText(NLSUtils.getText(locale, "REMOVE"));
		add(attributeComboBox);
		add(valueEntry);
		add(removeLink);
	}

	public WComboBox getAttributeComboBox() {
		return attributeComboBox;
	}

	public WHyperlink getRemoveLink() {
		return removeLink;
	}

	/** The name of the chosen attribute, or null when none is chosen. */
	public String getAttributeName() {
		Object selected = attributeComboBox.getSelectedObject();
		return selected instanceof DisplayableValue ? String.valueOf(((DisplayableValue) selected).getValue()) : null;
	}

	/** The value typed, trimmed ("" when none). */
	public String getValue() {
		return valueEntry.getText() == null ? "" : valueEntry.getText().trim();
	}
}

/*
 * Links the generic filter page's find flow to a BaseSearchControlListener. The search parameters
 * are read from the page's attribute combo, operator combo and criteria entry. Where one of these
 * is missing, the control's own attr, operator and value are used instead. Searching, row building
 * and both after-hooks are passed straight to the control. The parameters are always a
 * three-string array: attribute, operator, text.
 */
package com.ibm.itim.ui.customizer.filters;

import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.List;
import java.util.Locale;

/**
 * The find listener of a custom search control's filter page: the attribute, operator and text of
 * the page (the control's own when the page has none) go to the control's search.
 */
public class CustomFilterFindListener extends AbstractFilterFindListener {

	/**
	 * The control holds both the search settings and the search logic; this listener only forwards
	 * to it.
	 */
	private final BaseSearchControlListener control;

	public CustomFilterFindListener(AbstractFilterPageView view, BaseSearchControlListener control) {
		super(view);
		this.control = control;
	}

	protected Object[] getSearchParameters(WComponent eventSource, TriggerContext tc) {
		AWPage page = eventSource.getAWPage();
		// A null or empty attr on the control falls back to its default attribute.
		String attr = control.attr == null || control.attr.length() == 0 ? control.getDefaultAttr() : control.attr;
		String operator = control.operator;
		WComboBox attrs = page == null ? null : (WComboBox) page.findComponentById("attrname.value");
		// Only a DisplayableValue selection replaces the attribute, and its value, not its label,
		// is what gets used.
		if (attrs != null && attrs.getSelectedObject() instanceof DisplayableValue) {
			attr = String.valueOf(((DisplayableValue) attrs.getSelectedObject()).getValue());
		}
		WComboBox operators = page == null ? null : (WComboBox) page.findComponentById("operator.value");
		if (operators != null && operators.getCurrentValue() != null) {
			operator = operators.getCurrentValue().toString();
		}
		WTextEntry entry = page == null ? null : (WTextEntry) page.findComponentById(_view.getCriteriaEntryId());
		// With no criteria entry on the page, the control's value is used, even if it is null.
		String text = entry == null ? control.value : entry.getText().trim();
		// An empty or null text becomes the wildcard; a blank entry gives [attr, operator, "*"].
		return new String[] { attr, operator, text == null || text.length() == 0 ? "*" : text };
	}

	protected String getSearchString(Object[] searchParams) {
		// Index 2 is the text slot filled in by getSearchParameters.
		return (String) searchParams[2];
	}

	public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException {
		return control.getTableRow(data, locale);
	}

	public List performSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException {
		// The trigger context is not passed on; the control searches on the parameters alone.
		return control.performSearch(searchParams);
	}

	protected void doAfterPopulate() throws ITIMUIException {
		control.doAfterPopulate();
	}

	protected void doAfterSearch(List resultList, TriggerContext tc) throws ITIMUIException {
		control.doAfterSearch(resultList, tc);
	}
}

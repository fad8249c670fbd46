/*
 * Keeps one table model for the life of the view and replaces its rows wholesale rather than
 * editing them. The constructor starts it empty with two localized headers. updateRules asks the
 * person for the combined password policy of the given accounts and keeps each rule whose value is
 * not -1, an empty string or false. It writes one row per kept rule, holding the localized rule
 * name and its value.
 */
package com.ibm.itim.ui.view.account;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.ListenerHelper;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

/**
 * The password rules of the selected accounts, in a table (rule, value): the rules their services'
 * governing password policies set, joined.
 */
public class PasswordRuleTableView implements Serializable {

	private final Locale locale;
	private final DefaultExtendedTableModel tableModel = new DefaultExtendedTableModel();

	public PasswordRuleTableView(AbstractITIMManagerFactory factory, SessionWrapper wrapper, ListenerHelper helper,
			Locale locale) {
		this.locale = locale;
		emptyTableModel();
	}

	public DefaultExtendedTableModel getTableModel() {
		return tableModel;
	}

	/** Shows the rules the password of the accounts must meet (a rule not set is left out). */
	public void updateRules(Collection accounts, Person person, Locale locale) throws ITIMUIException {
		// The accounts collection is copied into a new list for the call; the rule names come from
		// the locale passed in.
		Map<String, Object> rules = person.getCombinedPasswordPolicy(new ArrayList<Account>(accounts)).getRuleMap(locale);
		Vector rows = new Vector();
		for (Map.Entry<String, Object> rule : rules.entrySet()) {
			Object v = rule.getValue();
			// These three values mean the rule is not set; a value such as 0 or true is not one of
			// them, so it is kept and shown.
			if (!Integer.valueOf(-1).equals(v) && !"".equals(v) && !Boolean.FALSE.equals(v)) {
				Vector row = new Vector();
				row.add(NLSUtils.getText(locale, rule.getKey()));
				row.add(v);
				rows.add(row);
			}
		}
		// Replaces rows and headers together; the headers always use the view's own locale.
		tableModel.setDataVector(rows, columns());
	}

	public void emptyTableModel() {
		tableModel.setDataVector(new Vector(), columns());
	}

	private Vector columns() {
		Vector columns = new Vector();
		columns.add(NLSUtils.getText(locale, "RULE"));
		columns.add(NLSUtils.getText(locale, "VALUE"));
		return columns;
	}
}

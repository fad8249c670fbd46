/*
 * Refreshes the password-rule table whenever the selection in the account table changes.
 * valueChanged takes the selected objects from the event's table model and passes them, with the
 * person and locale fixed at construction, to the rule view's updateRules. If that throws, it logs
 * the message key, empties the rule table and adds the error as a page message instead of
 * rethrowing.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.ITIMUIBase;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.account.PasswordRuleTableView;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.ExtendedListSelectionEvent;
import com.ibm.psw.wcl.core.IExtendedListSelectionListener;

import java.util.Collection;
import java.util.Locale;
import java.util.logging.Logger;

/**
 * Listener used to get the password rules after updating the list
 *  when a selection happens, i.e. when a 
 * user selects a different radio btn from the accountTable
 *
 */
public class UpdatePasswordRulesListSelectionListener extends ITIMUIBase implements
		IExtendedListSelectionListener {

	public static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; 
	private Logger logger = Logger.getLogger(UpdatePasswordRulesListSelectionListener.class
	        .getPackage().getName());

	/**
	 * These three are set once in the constructor and reused for every selection event.
	 */
	private PasswordRuleTableView passwordRuleView = null;
	private Person person = null;
	private Locale locale = null;
	
	public UpdatePasswordRulesListSelectionListener(
			PasswordRuleTableView passwordRuleView, Person person, Locale locale) {
		this.passwordRuleView = passwordRuleView;
		this.person = person;
		this.locale = locale;
	}

	public void valueChanged(ExtendedListSelectionEvent event) {
    	// The event source is cast to DefaultExtendedTableModel, so this listener expects to be
    	// registered on a table with that model.
    	DefaultExtendedTableModel tableModel = (DefaultExtendedTableModel) event.getSource();
    	Collection accounts = tableModel.getSelectedObjects(3); 
		try {
			passwordRuleView.updateRules(accounts, person, locale);
		} catch (ITIMUIException e) {
			logger.severe(e.getMessageKey());
			// On failure the table is emptied rather than left with the rules from the previous
			// selection.
			passwordRuleView.emptyTableModel();
			super.addMessageInfo(exceptionHelper.getMessageInfo(e));
		}

	}

}

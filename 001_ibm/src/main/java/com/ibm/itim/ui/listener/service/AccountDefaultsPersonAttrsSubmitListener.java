/*
 * Handles the submit of the person-attribute selection page used while editing text account
 * defaults. On the "button.ok" button, it takes the selected DisplayableValue from the view's
 * table model, shows its label in the entry, and enables the clear button. It then stores the
 * value as the person attribute on the text default view held by the session's
 * AccountDefaultsChangeTextView. Every button, including ones other than OK, ends by forwarding to
 * the change-text page.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.service.AccountDefaultsChangeTextView;
import com.ibm.itim.ui.view.service.AccountDefaultsPersonAttrsView;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.logging.Logger;

public class AccountDefaultsPersonAttrsSubmitListener extends ITIMListener {

	private static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) " +
						"COPYRIGHT IBM Corp. 2006 The source code for this program is not " +
						"published or otherwise divested of its trade secrets, irrespective " +
						"of what has been deposited with the U.S. Copyright Office.";
	
	private static final Logger LOGGER = Logger.getLogger(AccountDefaultsPersonAttrsSubmitListener.class.getPackage().getName());
	
	private AccountDefaultsPersonAttrsView _view; 
	private WTextEntry _personAttrEntry;
	private WButton _personAttrClearButton;
	
	public AccountDefaultsPersonAttrsSubmitListener(AccountDefaultsPersonAttrsView view, WTextEntry personAttrEntry, WButton personAttrClearButton) {		
		_view = view;
		_personAttrEntry = personAttrEntry;
		_personAttrClearButton = personAttrClearButton;
	}
	
	// method will set values in accountdefaults based on the selections the user makes
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		
		// The event source is cast to WButton, so this listener must only be registered on
		// buttons; the button's ID picks the branch.
		String buttonId = ((WButton) ce.getSource()).getID();
		LOGGER.finest("Command performed, button ID: " + buttonId);
		
		if(buttonId.equals("button.ok")) {  
			/* user has made a selection on view, show it in the entry, enable the clear button
			and store it on the text default view */
			DefaultExtendedTableModel tableModel = _view.getTableModel();
			// Uses the first object of the list returned for index 0; if nothing is selected,
			// get(0) on the empty list throws.
			DisplayableValue value = (DisplayableValue) tableModel.getSelectedObjects(0).get(0);

			_personAttrEntry.setText(value.getLabel());
			_personAttrClearButton.setEnabled(true);
			
			AccountDefaultsChangeTextView changeTextView = (AccountDefaultsChangeTextView) 
				AccountDefaultsChangeTextView.get(sessionWrapper);
			// The entry shows the label, but what gets stored is the underlying value, cast to
			// String.
			changeTextView.getTextDefaultView().setPersonAttribute((String)value.getValue());				
		}	
		// Reached on every button, so non-OK buttons return to the same page without changing
		// anything.
		setForward(ce, "/jsp/service/account_defaults_change_text.jsp");
	}
}

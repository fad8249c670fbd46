package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.security.AbstractAccessControlView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WTextArea;

/**
 * Listener that listens for clicks on the 'Enable filter' check box
 * on the details page of the ACI wizard.
 * 
 */
public class AccessControlFilterListener extends ITIMListener {

	// /////////////////////////////////////////
	// Variable declarations
	// /////////////////////////////////////////

	private AbstractAccessControlView _view;

	/**
	 * Constructor
	 * 
	 * @param view
	 */
	public AccessControlFilterListener(AbstractAccessControlView view) {
		// The view is kept rather than a flag, so each click reads the filter state as it is at
		// that moment.
		_view = view;

	} // end of constructor

	// /////////////////////////////////////////
	// Inherited methods
	// /////////////////////////////////////////

	/**
	 * Called when the filter check box is clicked to set the enabled state
	 * of the filter field.
	 */
	public void commandPerformed(CommandEvent ce) {

		super.commandPerformed(ce);

		// Get the AWPage
		AWPage page = ((WComponent) ce.getSource()).getAWPage();

		// Get the text area field
		WTextArea textArea = (WTextArea) page
				.findComponentById("textarea.scope");

		// based on the view's filter state, set the filter text area
		boolean filterEnabled = _view.isFilterEnabled();
		// All three settings follow the same flag, so the scope text area can be edited only while
		// the view reports the filter as enabled.
		textArea.setReadOnly(!filterEnabled);
		textArea.setEnabled(filterEnabled);
		textArea.setStatus(1, filterEnabled);

	} // end of commandPerformed method

} // end of class

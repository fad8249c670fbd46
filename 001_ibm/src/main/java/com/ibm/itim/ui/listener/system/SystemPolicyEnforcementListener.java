/*
 * One listener serves both steps, and the command name tells them apart. Any command other than
 * "OK" builds the confirmation page with this same listener behind its OK button, and that OK then
 * saves. The action index is read from the view only at save time, so the view must still hold the
 * choice when the confirmation's OK arrives.
 */
package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.api.SystemProperties;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.system.SystemSelectEnforcementActionView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.LinkedHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Saves the global policy enforcement action: the page's Submit asks on the confirmation page
 * (SYSTEM_POLICY_ENFORCEMENT_SUBMIT), whose OK writes the action chosen to the system's settings
 * (ernoncomplianceaction) and shows the success page; Cancel goes back to the page.
 */
public class SystemPolicyEnforcementListener extends ITIMListener {
	private static final Logger LOGGER = Logger.getLogger(SystemPolicyEnforcementListener.class.getName());

	private final SystemSelectEnforcementActionView view;

	public SystemPolicyEnforcementListener(SystemSelectEnforcementActionView view) {
		this.view = view;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		try {
			if ("OK".equals(ce.getCommandName())) {
				save(ce);
			} else {
				confirm(ce);
			}
		} catch (ITIMUIException e) {
			LOGGER.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
		}
	}

	private void confirm(CommandEvent ce) {
		LinkedHashMap<String, Object> buttons = new LinkedHashMap<String, Object>();
		// LinkedHashMap keeps OK before CANCEL in iteration order. OK maps back to this listener,
		// so its "OK" command reaches save on the second pass.
		buttons.put("OK", this);
		buttons.put("CANCEL", new BackListener(view.getUrl()));
		ConfirmationView confirmation = new ConfirmationView(sessionWrapper, locale, "CONFIGURE_SYSTEM",
				"CONFIGURE_GLOBAL_POLICY_ENFORCEMENT", "SYSTEM_POLICY_ENFORCEMENT_SUBMIT", null, buttons);
		confirmation.clearPage();
		confirmation.set();
		setForward(ce, confirmation.getUrl());
	}

	private void save(CommandEvent ce) throws ITIMUIException {
		int action = view.getSelectedAction();
		SystemProperties system = view.getSelectedEntity();
		// The index is stored as its decimal string, so action 2 is written as "2".
		system.setAttribute("ernoncomplianceaction", String.valueOf(action));
		system.update();
		SuccessView success = new SuccessView(sessionWrapper, locale, "CONFIGURE_SYSTEM", "CONFIGURE_GLOBAL_POLICY_ENFORCEMENT");
		success.setSuccessMessageKey("SYSTEM_POLICY_ENFORCEMENT");
		// The success message shows the action's localized label, looked up through getActionKey,
		// not the raw number.
		success.setSuccessMessageArgs(new String[] { NLSUtils.getText(locale, view.getActionKey(action)) });
		success.set();
		setForward(ce, success.getUrl());
	}
}

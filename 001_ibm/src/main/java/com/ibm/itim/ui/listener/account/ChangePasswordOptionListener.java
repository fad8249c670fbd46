/*
 * Reacts to a choice in a radio button group on a password change form. Choosing the first option
 * marks the shared ChangePasswordView as generating a password, and any other option clears that
 * mark. The password and confirmation fields in the same form are then made read-only to match, so
 * typed entry is blocked only while a password is being generated.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.account.ChangePasswordView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextEntry;

public class ChangePasswordOptionListener extends ITIMListener
{
	private static final String COPYRIGHT = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2005 " +
	"The source code for this program is not published or otherwise divested of its trade secrets, irrespective " +
	"of what has been deposited with the U.S. Copyright Office.";

	private ChangePasswordView chpassView = null;

	public ChangePasswordOptionListener(ChangePasswordView view) {
		super();

		chpassView = view;
	}

	@Override
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);

		WRadioButtonGroup radioGroup = (WRadioButtonGroup)ce.getSource();
		
		// Index 0 is the generating option; every other index turns generating off.
		if (radioGroup.getSelectedIndex() == 0)
			chpassView.setGenerating(true);
		else
			chpassView.setGenerating(false);

		WForm form = listenerHelper.findParentWForm(radioGroup);

		WTextEntry password = (WTextEntry) form.findComponentById("PASSWORD");
		WTextEntry confirm = (WTextEntry) form.findComponentById("CONFIRM_PASSWORD");

		// Reads back the flag just set, so both fields lock and unlock together.
		password.setReadOnly(chpassView.isGenerating());
		confirm.setReadOnly(chpassView.isGenerating());
    }
}

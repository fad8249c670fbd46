/*
 * Reacts to a change on the password option radio group of the add-to-vault view. Option 0 marks
 * the view as generating and hides both password fields. Option 1 shows the fields and adds two
 * informational messages. Option 2 hides the fields with generation off. Options 0 and 2 also
 * remove those two messages.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.account.AddToVaultView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextEntry;

/**
 * This class is the command event listener on the password option radio button group
 *
 */
public class RegisterPasswordOptionListener extends ITIMListener {

	private static final String COPYRIGHT = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 "
			+ "The source code for this program is not published or otherwise divested "
			+ "of its trade secrets, irrespective of what has been deposited with the "
			+ "U.S. Copyright Office.";

	/**
	 * The view whose generating flag is set on every option change.
	 */
	private AddToVaultView ATVView = null;

	public RegisterPasswordOptionListener(AddToVaultView view) {
		ATVView = view;
	}

	@Override
	public void commandPerformed(CommandEvent ce)  {
		super.commandPerformed(ce);
		WRadioButtonGroup radioGroup = (WRadioButtonGroup) ce.getSource();
		WForm form = listenerHelper.findParentWForm(radioGroup);
		WTextEntry password = (WTextEntry)form.findComponentById("PASSWORD");
		WTextEntry confirm = (WTextEntry)form.findComponentById("CONFIRM_PASSWORD");
		// Generation is reset to off first, so any index other than 0 leaves it off, including one
		// outside 0 to 2, where field visibility is left unchanged.
		ATVView.setGenerating(false);
        if(radioGroup.getSelectedIndex() == 0){
			removePasswordInfoMessage();
			 ATVView.setGenerating(true);
			 password.setVisible(false);
			 confirm.setVisible(false);
       }
	   else if (radioGroup.getSelectedIndex() == 1){
		    ATVView.setGenerating(false);
		    password.setVisible(true);
			confirm.setVisible(true);
			// Both messages are built by key with no arguments; removePasswordInfoMessage builds
			// the same two keys to take them off again.
			ITIMUIException err = new ITIMUIException("NO_PASSWORD_VALIDATION", new String[0]);
			super.addMessageInfoForException(err, ce.getTriggerContext().getLocale());
			err = new ITIMUIException("SINGLE_PASSWORD_FOR_ALL", new String[0]);
			super.addMessageInfoForException(err, ce.getTriggerContext().getLocale());
       }else if(radioGroup.getSelectedIndex() == 2){
			removePasswordInfoMessage();
			ATVView.setGenerating(false);
			password.setVisible(false);
			confirm.setVisible(false);
       }
   }

	/**
	 * Rebuilds MessageInfo objects for the two keys added under option 1, using the listener's
	 * locale, and passes each to removeMessageInfo.
	 */
	private void removePasswordInfoMessage() {
		ITIMUIException err = new ITIMUIException("NO_PASSWORD_VALIDATION", new String[0]);
		ExceptionHelper helper = new ExceptionHelper(locale);
		MessageInfo messageInfo = helper.getMessageInfo(err);
		super.removeMessageInfo(messageInfo);
		err = new ITIMUIException("SINGLE_PASSWORD_FOR_ALL", new String[0]);
		messageInfo = helper.getMessageInfo(err);
		super.removeMessageInfo(messageInfo);
	}
}

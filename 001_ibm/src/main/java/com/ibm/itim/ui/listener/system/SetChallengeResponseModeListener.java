package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.logging.Logger;

/**
 * Handles a click in the challenge/response mode radio button group by showing
 * or hiding the text boxes for the number of challenges.
 */
public class SetChallengeResponseModeListener extends ITIMListener {
	private static final String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2005 " + "The source code for this program is not published or otherwise "
			+ "divested of its trade secrets, irrespective of what has been deposited " + "with the U.S. Copyright Office.";

	private static final Logger logger = Logger.getLogger(SetChallengeResponseModeListener.class.getPackage().getName());

	// this function listens to the radioButtonClick Event
	// when user clicks on any 1 radiobutton then we ensure that the correct text boxes are made visible to the user
	// for take input
	@Override
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);

		// get the radiobutton group
		WRadioButtonGroup radioGroup = (WRadioButtonGroup) ce.getSource();
		// get the form
		WForm form = AWInputComponent.findParentWForm(radioGroup);
		// find the textbox so that the number of challenges user modify on their own
		WTextEntry textEntry = (WTextEntry) form.findComponentById("textbox.numberOfChallenges");
		// These ids match the boxes the submission listener reads: the number box for response
		// indexes 1 and 2, and the random box only for 2.
		WTextEntry challengeEntry = (WTextEntry) form.findComponentById("textbox.randomNumberOfChallenges");

		// using the selectedIndex to ensure the what radiobutton selected from the radiogroup
		if (radioGroup.getSelectedIndex() == 0) {
			// Index 0 hides both count boxes, index 1 shows only the number of challenges, and
			// index 2 shows both.
			textEntry.setVisible(false);
			challengeEntry.setVisible(false);
		} else if (radioGroup.getSelectedIndex() == 1) {
			textEntry.setVisible(true);
			challengeEntry.setVisible(false);
		} else if (radioGroup.getSelectedIndex() == 2) {
			// Any other index, such as no selection, leaves both boxes as they were.
			textEntry.setVisible(true);
			challengeEntry.setVisible(true);
		}
	}
}

package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.layout.WGridLayout;

import java.util.logging.Logger;

/**
 * <code>SetChallengeResponseChallengeModeListener</code> is the listener for the mode groups
 * in the Challenge Response Question Management view. It makes visible the group pieces
 * that are relevant to the mode selected by the administrator and hides the others.
 */
public class SetChallengeResponseChallengeModeListener extends ITIMListener
{
    private static final String copyright = 
    	"Example Vendor Confidential - OCO Source Materials " + "(C) COPYRIGHT Example Vendor Inc. 2005 "
    	+ "The source code for this program is not published or "
    	+ "otherwise divested of its trade secrets, "
    	+ "irrespective of what has been deposited with the U.S. Copyright Office.";   
    /**
     * Logger
     */
    private static final Logger logger = Logger
            .getLogger(SetChallengeResponseChallengeModeListener.class
                    .getPackage()
                    .getName());

    /**
     * Method that makes certain parts in the Challenge Response View visible or
     * invisible depending on the selected mode.
     */
    @Override
    public void
            commandPerformed(CommandEvent ce)
    {
    	super.commandPerformed(ce);
		// Get event parameters
		WRadioButtonGroup radioGroup = (WRadioButtonGroup) ce.getSource();
		// Components are looked up in the form that contains the radio group, so every id below
		// must belong to that form.
		WForm form = AWInputComponent.findParentWForm(radioGroup);

		// System stuff
		WTextEntry textEntry = (WTextEntry) form
				.findComponentById("textentry.num_challenges");
		WTextEntry responseEntry = (WTextEntry) form
				.findComponentById("textentry.num.responsechallenges");
		WGridLayout twistie = (WGridLayout) form.findComponentById("twistie");

		// Admin defined stuff
		WRadioButtonGroup modeRadioButtonGroup = (WRadioButtonGroup) form
				.findComponentById("radiogroupresponse.mode");
		WTextEntry textAdminDefinedChallengeEntry = (WTextEntry) form
				.findComponentById("textbox.numberOfChallenges");
		WTextEntry textAdminDefinedRandomResponseEntry = (WTextEntry) form
				.findComponentById("textbox.randomNumberOfChallenges");

		// Index 0 shows the system-defined counts and hides all admin-defined controls. Any other
		// index does the reverse and lets the nested response mode decide the two admin count
		// fields.
		if (radioGroup.getSelectedIndex() == 0)
		{
			textEntry.setVisible(true);
			responseEntry.setVisible(true);
			twistie.setVisible(false);
			modeRadioButtonGroup.setVisible(false);
			textAdminDefinedChallengeEntry.setVisible(false);
			textAdminDefinedRandomResponseEntry.setVisible(false);

		} else
		{
			textEntry.setVisible(false);
			responseEntry.setVisible(false);
			twistie.setVisible(true);
			modeRadioButtonGroup.setVisible(true);

			// First mode: hide both admin defined entries.
			if (modeRadioButtonGroup.getSelectedIndex() == 0)
			{
				// Both admin fields are set in every branch, so no visibility left over from a
				// previous mode survives.
				textAdminDefinedChallengeEntry.setVisible(false);
				textAdminDefinedRandomResponseEntry.setVisible(false);
			}
			// Second mode: show the number of challenges, hide the random response challenges.
			else if (modeRadioButtonGroup.getSelectedIndex() == 1)
			{
				textAdminDefinedChallengeEntry.setVisible(true);
				textAdminDefinedRandomResponseEntry.setVisible(false);
			}
			// Any other mode: show both admin defined entries.
			else
			{
				textAdminDefinedChallengeEntry.setVisible(true);
				textAdminDefinedRandomResponseEntry.setVisible(true);
			}
		}
	}

}

/*
 * Switches whether the password and confirm-password entries can be edited, based on the
 * generate-password option of the CreatePasswordView held in the session wrapper. Both entries
 * always end up in the same read-only state, so neither can be typed into while generation is
 * selected.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.account.CreatePasswordView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.logging.Logger;

/**
 * Handles selection of different password options
 * 
 * 
 */
public class CreatePasswordOptionListener extends ITIMListener
{

	private static final String copyright = 
"Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Software 2005 " + 
"The source code for this program is not published or otherwise divested "+
"of its trade secrets, irrespective of what has been deposited with the " +
"U.S. Copyright Office.";
	
    private static final Logger logger = Logger.getLogger(CreatePasswordOptionListener.class.getPackage().getName());

    /**
     * Makes the password and confirm password entries read-only when the
     * "Generate Password" option is selected, and editable otherwise.
     */
    public void commandPerformed( CommandEvent ce )
    {
        super.commandPerformed(ce);
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper( ce.getTriggerContext() );
        // The entries are found in the form that contains the control that fired the event.
        WForm form = AWInputComponent.findParentWForm((WComponent)ce.getSource());

        WTextEntry passwordEntry = (WTextEntry)form.findComponentById("PASSWORD");
        WTextEntry confirmEntry = (WTextEntry)form.findComponentById("CONFIRM_PASSWORD");

        // The option state is read from the view kept in the session wrapper, not from the event
        // source.
        CreatePasswordView view = CreatePasswordView.get( wrapper );
        // Both branches set both entries, so switching back from generation makes the fields
        // editable again.
        if( view.isGeneratePasswordOptionSelected() )
        {
            passwordEntry.setReadOnly(true);
            confirmEntry.setReadOnly(true);
        }
        else 
        {
            passwordEntry.setReadOnly(false);
            confirmEntry.setReadOnly(false);
        }

    }

}

/*
 * Handles the select command on the person, role and group filter pages opened by
 * ParticipantFindListener. It takes the first selected result, stores it in the session under the
 * configured key, shows its name in the text entry it was built with, and forwards back to the
 * calling page.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.logging.Logger;

public class ParticipantSelectListener extends FilterCommandListener {

    private static final String copyright =
        "Example Vendor Confidential - OCO Source Materials " + 
        "(C) COPYRIGHT Example Vendor 2005, 2007 " +
        "The source code for this program is not published or otherwise " + 
        "divested of its trade secrets, irrespective of what has been " +
        "deposited with the U.S. Copyright Office.";
    
    private static final Logger logger =
        Logger.getLogger(ParticipantSelectListener.class.getPackage().getName());

    
    private String _backUrl;
    private String _resultSessionId;
    /**
     * Held as a component reference, so the name is written straight into the calling page's text
     * entry that was found when the filter was opened.
     */
    private WTextEntry _resultTextEntry;

    
    /**
     * create a listener for the select button on filter dialogs
     */
    public ParticipantSelectListener(
            String backUrl,
            String resultSessionId,
            WTextEntry resultTextEntry)
    {
        _backUrl = backUrl;
        _resultSessionId = resultSessionId;
        _resultTextEntry = resultTextEntry;
    }


    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        
        // Get the selected participant
        SessionWrapper sessionWrapper = SessionWrapperUtils.getSessionWrapper(ce.getTriggerContext());
        // Only the first selected entry is used; the organizational role filter is set to single
        // selection for this reason.
        Object result = getSelectedResultsList(sessionWrapper).get(0);
        
        // Place the selected participant in the session
        sessionWrapper.setAttribute(_resultSessionId, result);
        
        // Display the selected participant name in the result text entry
        if (result instanceof Person)
        {
            _resultTextEntry.setText(((Person)result).getName());
        }
        else if (result instanceof OrgRole)
        {
            _resultTextEntry.setText(((OrgRole)result).getName());
        }
        else if (result instanceof Group)
        {
            _resultTextEntry.setText(((Group)result).getName());
        }
        logger.finest("Participant selected: " + _resultTextEntry.getText());
        
        // Return to the page with the result text entry
        setForward(ce, _backUrl);
    }

}

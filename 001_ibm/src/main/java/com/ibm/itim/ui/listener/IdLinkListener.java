/*
 * Handles a link selected in the help display. After the base listener setup, it takes the web
 * forward current for the session, treats it as a HelpDisplay and passes the event and that
 * display to a TMSLinkSelectedCommand. Failures are reported as an internal error.
 */
package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.help.HelpDisplay;
import com.ibm.itim.ui.help.servlet.TMSLinkSelectedCommand;
import com.ibm.itim.ui.navigation.WebForwardFactory;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Handles the selection of a link in the help display.
 */
public class IdLinkListener extends ITIMListener {

    public static final String COPYRIGHT = "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private static final Logger LOGGER = Logger.getLogger(IdLinkListener.class.getPackage().getName());

    public IdLinkListener() {
        super();
    }

    public void commandPerformed(CommandEvent ce) {

        HelpDisplay helpDisplay;

        // Runs first so the base class has its session wrapper, exception helper and locale ready
        // for this event.
        super.commandPerformed(ce);

        try {
            HttpSession session = (HttpSession)ce.getTriggerContext().getSession();
            // Looked up by session rather than by request. If the current forward is not a
            // HelpDisplay, the cast throws ClassCastException, which the catch below does not
            // handle.
            helpDisplay = (HelpDisplay)WebForwardFactory.getInstance().getCurrentWebForward(session);
            // The command is constructed and never stored, so any effect comes from its
            // constructor.
            new TMSLinkSelectedCommand(ce, helpDisplay);
        } catch (ITIMUIException e) {
            // An ITIMUIException does not propagate; it is logged as a localized internal error
            // and added to the request as a severe error.
            LOGGER.severe(NLSUtils.getLocalizedString((HttpServletRequest) ce.getTriggerContext().getRequest(),
                UIMessageResources.class.getName(),
                "ERROR_INTERNAL"));
            super.addSevereError((HttpServletRequest) ce.getTriggerContext().getRequest(),
                UIMessageResources.class.getName(),
                "ERROR_INTERNAL");
        }
    }
}

/*
 * Dispatches the request-details page's cancel and close commands by command name; any other name
 * does nothing. The session wrapper is looked up per event from the trigger context rather than
 * kept in a field. Cancel forwards to the confirmation view held by the request filter view. Close
 * drops the request-details page marker and returns to the request filter page.
 */
package com.ibm.itim.ui.listener.requests;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.requests.RequestFilterView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * RDActionsListener handles user actions such as cancel and close when viewing
 * request details.
 */
public class RDActionsListener extends ITIMListener
{

    private static Logger log;
    
    static  {
        log = Logger.getLogger(
            com.ibm.itim.ui.listener.requests.RDActionsListener.class
                .getPackage().getName());
    }
	
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		try {
			safeCommandPerformed(ce);
		} catch (ITIMUIException e) {
            log.log(Level.SEVERE, "RDActionsListener internal error",	e);
			// The locale here is the inherited field; this class never sets it.
			addMessageInfoForException(e, locale);
		}
	}

	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
		SessionWrapper wrapper = SessionWrapperUtils
				.getSessionWrapper(ce.getTriggerContext());
		String command = ce.getCommandName();
		if (command.equals("id_request_details_cancel")) {
			cancelRequest(ce, wrapper);
		}
		else if (command.equals("id_request_details_close")) {
			close(ce, wrapper);
		}
	}

	/**
	 * Needs a RequestFilterView already stored under view_requests_session_id. set() prepares the
	 * confirmation view before its URL becomes the forward target.
	 */
	public void cancelRequest(CommandEvent ce, SessionWrapper wrapper) throws ITIMUIException {
        RequestFilterView filterView = (RequestFilterView)wrapper.getAttribute("view_requests_session_id");
		ConfirmationView confirmationView = filterView.getConfirmationView();
		confirmationView.set();
		setForward(ce, confirmationView.getUrl());
	}

	public void close(CommandEvent ce, SessionWrapper wrapper) {
		// With this marker gone, ActivityOwnerListener.getActivity stops using the stored
		// ActivityView and resolves activities from the notebook table instead.
		wrapper.removeAttribute("id_request_details_page");
		setForward(ce, "/jsp/requests/request_filter.jsp");
	}
}

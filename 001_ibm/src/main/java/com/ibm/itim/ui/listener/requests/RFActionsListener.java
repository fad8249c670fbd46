/*
 * Handles the commands raised on the request filter and request details pages. A hyperlink that
 * carries a description opens that request's details, and either cancel button shows a
 * confirmation listing the requests to cancel. Confirming cancels each request with the
 * justification typed into the confirmation view, then shows a success page or an error page.
 * Declining returns to whichever page raised the confirmation, and any other command resets the
 * page markers and reruns the search. All steps share state through session wrapper attributes
 * such as the filter view, the details view and the details-page marker.
 */
package com.ibm.itim.ui.listener.requests;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Request;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.UIProperties;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.ConfirmationWithInputView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.requests.RequestDetailsView;
import com.ibm.itim.ui.view.requests.RequestFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.itim.util.I18NMessage;
import com.ibm.itim.util.SystemPropertiesUtils;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/**
 * The RFActionsListener uses the session object to get the attributes to make
 * changes to the view objects. Clicking a request link shows its details.
 * If the user selects the cancel requests button, a confirmation is shown;
 * confirming it performs cancel on the collection of selected requests.
 * Any other action displays the request filter page again.
 */
public class RFActionsListener extends ITIMListener {

    private static Logger log = Logger.getLogger(RFActionsListener.class.getPackage().getName());
    /**
     * Confirmation view whose input is sent as the justification; it stays null after the
     * no-argument constructor unless setConfirmationView is called, and then cancels get a null
     * justification.
     */
    private ConfirmationWithInputView _view;

    public RFActionsListener() {
    }

    public RFActionsListener(ConfirmationWithInputView view) {
        this._view = view;
    }

    public void commandPerformed(CommandEvent ce) {
        // Runs before the dispatch; the inherited locale used in the catch below is the one passed
        // to the message helper.
        super.commandPerformed(ce);

        try {
            safeCommandPerformed(ce);
        } catch (ITIMUIException e) {
            log.log(Level.SEVERE, "RFActionsListener internal error", e);
            // Only ITIMUIException is turned into a page message here; unchecked exceptions from
            // the dispatch propagate to the caller.
            addMessageInfoForException(e, locale);
        }
    }

    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
        HttpSession session = (HttpSession) ce.getTriggerContext().getSession();
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(ce.getTriggerContext());
        // Fetched for every command but used only in the final fallback branch, where a missing
        // filter view fails at the getRequestFindListener call.
        RequestFilterView filterView = (RequestFilterView) wrapper.getAttribute("view_requests_session_id");

        Object source = ce.getSource();
        // Only links with a non-null description count as detail links, because viewDetails parses
        // that description as the row index of the results table.
        if (source instanceof AWInputComponent && ((AWInputComponent) source).isOfType(WHyperlink.WHYPERLINK_TYPE)
                && ((WHyperlink) source).getDescription() != null) {
            viewDetails(ce, wrapper);
        } else {
            String action = ce.getCommandName();

            if (action.equals("id_request_filter_cancel") || action.equals("id_request_details_cancel")) {
                viewConfirmation(ce, wrapper);
            } else if (action.equals("CANCEL_REQUESTS") || action.equals("OK_button_OK")) {
                String justification = null;
                if (_view != null)	justification = _view.getInput();
                // The requests are read from the session again at confirm time, so the current
                // selection or details request is what gets cancelled.
                List requests = getRequestsToCancel(ce, wrapper);
                Map failures = cancel(requests, justification);
                viewSuccess(ce, wrapper, requests, failures);
            } else if (action.equals("DO_NOT_CANCEL_REQUESTS") || action.equals("button_cancel")) {
                // The confirmation marker is dropped before leaving, and the details-page marker
                // then picks the page to return to.
                wrapper.removeAttribute("page.confirmation");

                if (wrapper.getAttribute("id_request_details_page") != null) {
                    setForward(ce, "/jsp/requests/request_details.jsp");
                } else {
                    setForward(ce, "/jsp/requests/request_filter.jsp");
                }
            } else {
                // Clears the success, confirmation and details markers so a later
                // getRequestsToCancel reads the table selection instead of a stale details
                // request.
                wrapper.removeAttribute("pagename.success.");
                wrapper.removeAttribute("page.confirmation");
                wrapper.removeAttribute("id_request_details_page");
                RFRequestFindListener requestFilterFindListener = (RFRequestFindListener)filterView.getRequestFindListener();
                requestFilterFindListener.findRequests(wrapper, ce.getTriggerContext().getLocale(), session, null);
                setForward(ce, "/jsp/requests/request_filter.jsp");
            }
        }

    }

        	//This method sets the reference to the confirmation view
		public void setConfirmationView(ConfirmationWithInputView confirm) {
			_view = confirm;
		}

    /**
     * Cancels each request on its own, so one failure does not stop the rest. For example, with
     * three requests where the second throws ITIMUIException, two are cancelled and the map holds
     * one entry keyed by that request. Unchecked exceptions are not caught and end the loop.
     */
    private Map cancel(List requests, String justification) {
        Map failures = new HashMap();
        Iterator iter = requests.iterator();
        while (iter.hasNext()) {
            Request request = (Request) iter.next();
            try {
                request.cancel(justification);
            } catch (ITIMUIException e) {
                failures.put(request, e);
            }
        }

        return failures;
    }



    private List convertRequestsToStrings(Collection requests) {
        List strings = new ArrayList();
        Iterator iter = requests.iterator();
        while (iter.hasNext()) {
            Request request = (Request) iter.next();
            strings.add(request.getName());
        }
        return strings;
    }

    /**
     * Builds the result page: success messages for the requests that were cancelled, plus an error
     * summary for the failures; if nothing was cancelled, it goes to the error page instead.
     */
    private void viewSuccess(CommandEvent ce, SessionWrapper wrapper, List requests, Map failures) {
        RequestFilterView filterView = (RequestFilterView) wrapper.getAttribute("view_requests_session_id");
        SuccessView successView = filterView.getSuccessView();

        // create success view messages
        Set successes = new HashSet(requests);
        // Successes are the requests minus the failure keys, which relies on Request equality; the
        // set also drops duplicates and loses the original order.
        successes.removeAll(failures.keySet());
        if (!successes.isEmpty()) {
            List successesStrings = convertRequestsToStrings(successes);
            // The filter type picks the message keys and the target used in the text. Types 1 and
            // 4 take the Account user id, types 2 and 5 take the Service name, and type 6 takes
            // the Person name. Types 0 and 3 only list the items, and any other type leaves the
            // messages unset.
            switch (filterView.getType()) {
                case 0:
                case 3:
                    successView.setListAsMessageArg(successesStrings, "CANCEL_MY_REQUESTS_ITEMS", "CANCEL_MY_REQUESTS_NUMBER");
										break;
                case 1:
                    successView.setListAsMessageArg(successesStrings, "CANCEL_OTHERS_REQUESTS_ITEMS", "CANCEL_OTHERS_REQUESTS_NUMBER");
                    // The target id goes first and is followed by the first argument already set
                    // by setListAsMessageArg, so that call must come before this one.
                    String[] args = {((Account) filterView.getTarget()).getUserId(), successView.getSuccessMessageArgs()[0]};
                    successView.setSuccessMessageArgs(args);
                    Object[] otherTaskArg = {((Account) filterView.getTarget()).getUserId()};
                    successView.setOtherTaskTextArgs("RETURN_TO_OTHER_PENDING_REQUESTS", otherTaskArg);
										break;
                case 2:
                    successView.setListAsMessageArg(successesStrings, "CANCEL_SERVICE_REQUESTS_ITEMS", "CANCEL_SERVICE_REQUESTS_NUMBER");
                    String[] args1 = {((Service) filterView.getTarget()).getName(), successView.getSuccessMessageArgs()[0]};
                    successView.setSuccessMessageArgs(args1);
                    Object[] otherTaskArg1 = {((Service) filterView.getTarget()).getName()};
                    successView.setOtherTaskTextArgs("RETURN_TO_PENDING_SERVICE_REQUESTS", otherTaskArg1);
										break;
                case 4:
                    successView.setListAsMessageArg(successesStrings, "CANCEL_OTHERS_REQUESTS_ITEMS", "CANCEL_OTHERS_REQUESTS_NUMBER");
                    String[] args2 = {((Account) filterView.getTarget()).getUserId(), successView.getSuccessMessageArgs()[0]};
                    successView.setSuccessMessageArgs(args2);
                    Object[] otherTaskArg2 = {((Account) filterView.getTarget()).getUserId()};
                    successView.setOtherTaskTextArgs("RETURN_TO_OTHER_REQUESTS", otherTaskArg2);
										break;
                case 5:
                    successView.setListAsMessageArg(successesStrings, "CANCEL_SERVICE_REQUESTS_ITEMS", "CANCEL_SERVICE_REQUESTS_NUMBER");
                    String[] args3 = {((Service) filterView.getTarget()).getName(), successView.getSuccessMessageArgs()[0]};
                    successView.setSuccessMessageArgs(args3);
                    Object[] otherTaskArg3 = {((Service) filterView.getTarget()).getName()};
                    successView.setOtherTaskTextArgs("RETURN_TO_SERVICE_REQUESTS", otherTaskArg3);
										break;
                case 6:
                    successView.setListAsMessageArg(successesStrings, "CANCEL_SERVICE_REQUESTS_ITEMS", "CANCEL_SERVICE_REQUESTS_NUMBER");
                    // Unlike the other target cases, no return-task text is set here.
                    String[] args4 = {((Person) filterView.getTarget()).getName(), successView.getSuccessMessageArgs()[0]};
                    successView.setSuccessMessageArgs(args4);
                    break;
            }

            // create error messages
            if (!failures.isEmpty()) {
                Locale locale = ce.getTriggerContext().getLocale();
                List messages = new ArrayList();
                Iterator errors = failures.values().iterator();
                // At most ten failure texts are listed, but the count covers all failures; for
                // example, twelve failures give ten bullets and the count "12".
                for (int i = 0; i < 10 && errors.hasNext(); i++) {
                    messages.add(((ITIMUIException) errors.next()).getMessage(locale));
                }
                String cause = "";
                if (messages.size() > 0) {
                    cause = JspUtils.createBulletListHTML(messages, false);
                }
                Object[] args6 = new Object[]{String.valueOf(failures.size()), cause};
                ITIMUIException e = new ITIMUIException("ERROR_CANCEL_REQUESTS", args6);
                super.addMessageInfoForException(e, locale);
            }

            // go to the success page
            successView.set();
            setForward(ce, successView.getUrl());
        } else {
            // case where no requests were canceled
            Locale locale = ce.getTriggerContext().getLocale();
            List messages = new ArrayList();
            Iterator errors = failures.values().iterator();
            for (int i = 0; i < 10 && errors.hasNext(); i++) {
                messages.add(((ITIMUIException) errors.next()).getMessage(locale));
            }
            String cause = "";
            if (messages.size() > 0) {
                cause = JspUtils.createBulletListHTML(messages, false);
            }
            Object[] args7 = new Object[]{String.valueOf(failures.size()), cause};
            ITIMUIException e = new ITIMUIException("ERROR_CANCEL_REQUESTS", args7);


            // go to the error page
            forwardToErrorPage(ce, e);

        }
    }

    /**
     * Prepares the confirmation page: a 1000-character justification limit, a required status
     * taken from the system properties, display of the justification field taken from
     * UIProperties, and the names of the requests to cancel.
     */
    private void viewConfirmation(CommandEvent ce, SessionWrapper wrapper) {
        RequestFilterView filterView = (RequestFilterView) wrapper.getAttribute("view_requests_session_id");
        ConfirmationWithInputView confirmationWithInputView = filterView.getConfirmationWithInputView();
		confirmationWithInputView.setTextAreaMaxLength("1000");
		
		boolean justificationRequired = SystemPropertiesUtils.isJustificationRequired();
		if (justificationRequired) {
			confirmationWithInputView.setTextAreaRequiredStatus("required");
		} else {
			confirmationWithInputView.setTextAreaRequiredStatus("not required");
		}     
        
		//Retrieve the customization from UIProperties
		if(isDisplayJustification()){
			confirmationWithInputView.setDisiplayJustification(true);
		}else{
			confirmationWithInputView.setDisiplayJustification(false);
		}

        // The same lookup the confirm branch uses, so the confirmation lists exactly what a
        // confirm would cancel if the session is unchanged.
        List requestsToCancel = getRequestsToCancel(ce, wrapper);

        List requestNames = getRequestNames(requestsToCancel);
        confirmationWithInputView.setListAsMessageArg(requestNames, "CANCEL_REQUESTS_ITEMS", "CANCEL_REQUESTS_NUMBER");
        
        confirmationWithInputView.set();
        setForward(ce, confirmationWithInputView.getUrl());
    }

    /**
     * When the details-page marker is present, returns the single request from the details view;
     * otherwise it returns the selected rows of the filter results table model. A new list is
     * built on each call.
     */
    private List getRequestsToCancel(CommandEvent ce, SessionWrapper wrapper) {
        List requests = new ArrayList();
	if (wrapper.getAttribute("id_request_details_page") != null) {
            RequestDetailsView requestDetailsView = (RequestDetailsView) wrapper.getAttribute("view_request_details_session_id");
            requests.add(requestDetailsView.getRequest());
        } else {
            RequestFilterView requestFilterView = (RequestFilterView) wrapper.getAttribute("view_requests_session_id");
            ItimExtendedTableModel model = (ItimExtendedTableModel) wrapper.getAttribute(requestFilterView.getFilterResultsTableModelId());
            requests.addAll(model.getSelectedObjects());
        }
        return requests;
    }

    /**
     * Keeps the input order, so the names line up with the requests shown for confirmation.
     */
    private List getRequestNames(List requests) {
        List requestNames = new ArrayList();
        for (int i = 0; i < requests.size(); i++) {
            Request request = (Request) requests.get(i);
            requestNames.add(request.getName());
        }
        return requestNames;
    }

    /**
     * The link description must be a numeric row index; a non-numeric value throws
     * NumberFormatException, which commandPerformed does not catch.
     */
    private void viewDetails(CommandEvent ce, SessionWrapper wrapper) throws ITIMUIException {
        WHyperlink link = (WHyperlink) ce.getSource();
        int requestIndex = Integer.parseInt(link.getDescription());
        // Reads the table model under a fixed attribute id, whereas getRequestsToCancel asks the
        // filter view for the id.
        ItimExtendedTableModel model = (ItimExtendedTableModel) wrapper.getAttribute("id_request_filter_results_table_model");
        Request request = (Request) model.get(requestIndex);

        RequestFilterView filterView = (RequestFilterView) wrapper.getAttribute("view_requests_session_id");
        RequestDetailsView detailsView = filterView.getRequestDetailsView();
        detailsView.setRequest(request);
        // The page is cleared before set() repopulates it from the new request.
        detailsView.clearPage();
        detailsView.set();
        // Stored under the key that getRequestsToCancel reads when the details-page marker is
        // present.
        wrapper.setAttribute("view_request_details_session_id", detailsView);
        setForward(ce, "/jsp/requests/request_details.jsp");
    }

    /**
     * @return the label for the given key from the Labels bundle.
     */
    private String getLabel(String entityLabelKey) {
        // Builds a new Labels bundle lookup on each call and uses the inherited locale.
        I18NMessage labels = new I18NMessage("Labels");
        return labels.getMessage(this.locale, entityLabelKey);
    }
    
    
    /**
     * It retrieves the justification display configuration from UIProperties
     * @return the displayJustification flag from UIProperties that customizes the display of the justification field
     */
    private boolean isDisplayJustification(){
    	boolean displayJustification = false;
    	
    	//Retrieve the customization from UIProperties
    	UIProperties uiprops = AbstractITIMManagerFactory.getFactory().getUIProperties();
		// Read from the factory's UIProperties on every confirmation, so a change to that setting
		// applies to the next confirmation shown.
		displayJustification = uiprops.isDisplayJustification();
		
		return displayJustification;
    	 	
    }
}

/*
 * Handles Continue and Close on the person selection page of a request-by-service flow. On
 * Continue it checks the first selected person in three steps: the service must be among the
 * person's provisionable services, the request must be authorized, and no prerequisite services
 * may be missing. Any failed check throws and sends the user to the error page. Otherwise it
 * stores the person on the view and prepares the sub-views. It then forwards to the ownership
 * type, account information or password page, or, when none of these applies, submits at once
 * through a new account-info listener.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.AccountManager;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceSearch;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.account.RequestAccountByServiceView;
import com.ibm.itim.util.SystemPropertiesUtils;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/**
 * This listener will be called when the user continues from the user selection
 * on RequestAccountByServiceView.
 * <br>
 *  1) get the selected user
 *  2) search if the selected person can be provisioned to the selected services
 *  3) get the REQUEST form for the services
 */
public class RequestAccountByServiceSelectPersonListener extends ITIMListener {
	private static final Logger LOGGER = Logger.getLogger(RequestAccountByServiceSelectPersonListener.class.getPackage().getName());
	private static final String COPYRIGHT =
		"Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 " +
		"The source code for this program is not published or otherwise divested " +
		"of its trade secrets, irrespective of what has been deposited with the " +
		"U.S. Copyright Office.";
 
    /**
     * Shared with the account-info listener created below, so what selection sets on the view is
     * what that listener submits.
     */
    private RequestAccountByServiceView _view;

    public RequestAccountByServiceSelectPersonListener(RequestAccountByServiceView view) {
        _view = view;
    }
    
    @Override
    public void commandPerformed(CommandEvent ce) {
    	super.commandPerformed(ce);
        String command = ce.getCommandName();
        LOGGER.finest("Command event: " + command);
        try {
            // Commands other than continue and close do nothing.
            if(command.equals("command.continue")) {
                handlePersonSelection(ce);
				// If the ownership type page is hidden, the preselected type is applied here and
				// the flow moves on to the form or password step.
				if (_view.getOwnershipTypeView().isOwnershipTypeVisible()) {
					// Show the ownership type page
					setForward(ce, _view.getOwnershipTypeUrl());
				} else {
					// Ownership type is preselected; continue with the account information
					String ownerType = _view.getOwnershipTypeView().getSelectedType().getName();
					_view.setOwnershipType(ownerType);
		            _view.setupCustomFormView();
		            if (_view.isFormViewable()) {
		                if (_view.allowCreatePassword()) {
		                    _view.setupCreatePasswordView();
		                }
		            	setForward(ce, _view.getAccountInfoUrl());
		            } else if (_view.allowCreatePassword()) {
		                _view.setupCreatePasswordView();
		                _view.getCreatePasswordView().clearPage();
		                setForward(ce, _view.getCreatePasswordView().getUrl());
		            } else {
						// Doesn't allow the user to create a password.  There is no AccountInfo view and no PasswordView
						// So the parameters relating to this information will be empty
						// Do not override any set parameters
						AbstractRequestAccountAccountInfoListener accountInfoListener = 
							new RequestAccountByServiceAccountInfoListener(_view);
						// Form values are not saved because no account information page was shown;
						// a new "OK" command then drives the submission as if the user had pressed
						// OK.
						accountInfoListener.setSaveFormValues(false);
						CommandEvent newCommandEvent = new CommandEvent(ce.getSource(), 
								ce.getTriggerContext(), "OK");
						accountInfoListener.commandPerformed(newCommandEvent);
		            }
				}
            } else if(command.equals("command.close")) {
                PSUtils.closeCurrentTask(ce);
            }
        } catch (ITIMUIException e) {
            forwardToErrorPage(ce, e);
        }
    }
    
    @SuppressWarnings("unchecked")
	private void handlePersonSelection(CommandEvent ce) 
	throws ITIMUIException {
        // user committed the selection

        sessionWrapper.pushState();
        List plist = new FilterCommandListener().getSelectedResultsList(sessionWrapper);
        // Only the first selected result is used; an empty list makes get(0) throw.
        Person selectedPerson = (Person)plist.get(0);		
		
        ServiceSearch searchingManager = modelFactory.getServiceSearch(
    			(HttpSession)ce.getTriggerContext().getSession() );

    	List services = null;
	    services = searchingManager.searchServicesForAccountRequest(selectedPerson,
	                                                                    _view.getService().getName(),
	                                                                    _view.getService().getServiceTypeName());
	    
	    boolean result = false;
	    // The person passes if any returned service has the same name as the view's service; a
	    // null or empty result counts as not provisioned.
	    if (services != null && services.size()>0) {
	    	Iterator itr = services.iterator();
	    	while (itr.hasNext()) {
	    		Service s = (Service)itr.next();
	    		if(s.getName().equals(_view.getService().getName())){
	    			result = true;
	    		}	    			
	    	}
	    } 
	    
	    if (!result) {
		    throw new ITIMUIException(
		            "ERROR_NOT_PROVISIONED_FOR_ACCOUNT", 
		            new String[] {selectedPerson.getName(), _view.getService().getName()});  		    	
	    } 
	    
    	AccountManager accountManager = modelFactory.getAccountManager(sessionWrapper.getSession());
		  	    
	    result = accountManager.authorizeAccountRequest(_view.getService(), selectedPerson);
	    if (!result) {
		    throw new ITIMUIException(
		            "ERROR_NOT_AUTHORIZED_REQUEST_ACCOUNT_ON", 
		            new String[] {selectedPerson.getName(), _view.getService().getName()});
	    }
	    
	    // Any returned prerequisite blocks the request; the names are joined with ", ", so A and B
	    // give "A, B".
	    Collection coll = accountManager.getPrerequisites(selectedPerson, _view.getService());
	    
	    String servicenames = "";
	    if (coll != null && coll.size() >0) {
	    	Iterator itr = coll.iterator();
	    	while (itr.hasNext()) {
	    		servicenames += (String)itr.next();
	    		if (itr.hasNext()) {
	    			servicenames += ", ";
	    		}
	    	}
	    	
		    throw new ITIMUIException(
		            "ERROR_MISSING_SERVICE_PREREQS", 
		            new String[] { selectedPerson.getName(), servicenames } );	    	
	    }
	    
		// These setup steps run only after all three checks have passed.
		_view.setPerson(selectedPerson);
		_view.loadPasswordProperties();
        _view.initCustomFormView();
        _view.setupSelectAccountOwnershipTypeView();
		// Ask for justification when it is required or configured to be displayed
        if (SystemPropertiesUtils.isJustificationRequired()
        		|| RequestAccountByServiceView.isDisplayJustification())
        	_view.setupJustificationView();
        _view.clearAccountInfoPage();
	}
}

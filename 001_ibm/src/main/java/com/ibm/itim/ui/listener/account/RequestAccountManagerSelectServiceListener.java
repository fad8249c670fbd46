package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.AccountManager;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.view.account.RequestAccountManagerView;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * This listener handles service selection by a manager that is requesting 
 * another entity account.
 */
public class RequestAccountManagerSelectServiceListener extends RequestAccountSelectServiceListener {

	private final static String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2005 " //$NON-NLS-1$
			+ "The source code for this program is not published or otherwise divested of its "// $NON-NLS-1$
			+ "trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

	private final static Logger LOGGER = Logger
			.getLogger(RequestAccountManagerSelectServiceListener.class
					.getPackage().getName());

	/*
	 * Keep track of the service that was last selected and used to create a
	 * state that can be returned back to.
	 */
	private Service _previouslySelectedService;

	@Override
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);

		// _view is the inherited field. It is fetched from the session when this instance has not
		// set it yet.
		if (_view == null) {
			_view = (RequestAccountManagerView) RequestAccountManagerView
					.get(sessionWrapper);
		}

		String commandName = ce.getCommandName();
		LOGGER.finest("Command event: " + commandName);

		if (commandName.equals("wizardStepChanged")) {
			WWizard wizard = (WWizard) ce.getSource();
			
			// By the time wizardStepChanged arrives, the index has already moved. Landing on the
			// account-info index means "next" was pressed; landing on the select-person index
			// means "back".
			if (wizard.getCurrentStepIndex() == getView().getAccountInfoStepIndex()) {
				// we arrived here with "next" on the select service page
				try {
					handleServiceSelection();
					
					// now that we have a selected service, advance to the next page
					wizard.setCurrentStepIndex(getView().getSelectServiceStepIndex());
					setForward(ce, _view.getAccountInfoUrl());
				} catch (ITIMUIException e) {
					// forward to an ITIM generic 'wall of red'
					forwardToErrorPage(ce, e);
				}
			} else if (wizard.getCurrentStepIndex() == getView().getSelectPersonStepIndex()) {
				// we arrived here going back to the select person page
				wizard.setCurrentStepIndex(getView().getSelectServiceStepIndex());
				// Going back restores the state saved for this page, so choices made on the
				// service page are undone before the person page is shown.
				sessionWrapper.popAndPushState();
				setForward(ce, getView().getSelectPersonUrl());
			}
		} else if (commandName.equals("wizardCompleted")) {
            // perform the submission
            AbstractRequestAccountAccountInfoListener listener = new RequestAccountManagerAccountInfoListener();
            listener.setSaveFormValues(false);
            listener.commandPerformed(ce);
		} else if (commandName.equals("wizardCanceled")) {
			PSUtils.closeCurrentTask(ce);
		}
	}

	/*
	 * Handle the selection of a service.  This works around a lot of the issues
	 * with the WBrowser to make it work like a true forward and back.  Whenever
	 * a new service is selected, the state is pushed to overwrite all prior states.
	 * Whenever the same service is selected, the state is first popped and then
	 * pushed, so a different option of selecting the same service will be cleared. 
	 * Navigation across screens will require popping states to ensure the entire
	 * view is not relying on state variables and is undone. 
	 * 
	 * @see com.ibm.itim.ui.listener.account.RequestAccountSelectServiceListener#handleServiceSelection()
	 */
	@Override
	protected void handleServiceSelection() throws ITIMUIException {
		List selectedServiceList = new FilterCommandListener().
				getSelectedResultsList(sessionWrapper);
		// Only the first selected row is used; the selection is expected to hold at least one
		// service.
		Service selectedService = (Service)selectedServiceList.get(0); 
		
		// authorize the request and check for missing pre-requisites
		AccountManager accountManager = modelFactory
				.getAccountManager(sessionWrapper.getSession());
		// Authorization uses the person chosen on the person page. A failure throws before any
		// state change.
		if (!accountManager.authorizeAccountRequest(selectedService, _view
				.getPerson())) {
			throw new ITIMUIException(
					"ERROR_NOT_AUTHORIZED_REQUEST_ACCOUNT_ON",
					new String[] { _view.getPerson().getName(),
							selectedService.getName() });
		}
		
		Collection requiredServices = accountManager.getPrerequisites(
				_view.getPerson(), selectedService);
		
		if(requiredServices != null && requiredServices.size() > 0)
		{
			String requiredServicesString = "";
			Iterator iterator = requiredServices.iterator();
			while(iterator.hasNext())
			{
			    // Each prerequisite must be a String. Names are joined with ", ", so A and B give
			    // "A, B".
			    requiredServicesString += (String)iterator.next();
			    if(iterator.hasNext())
			        requiredServicesString += ", ";
			}
			
			throw new ITIMUIException("ERROR_MISSING_SERVICE_PREREQS", new String[] {_view.getPerson().getName(), requiredServicesString});
		}
		
		// Check to see if the service was previously selected so the state can be
		// kept and restored.  If this is a new service, clear out the old selection page.
		if (_previouslySelectedService != null
				&& selectedService.equals(_previouslySelectedService)) {
			// Here the two most recently pushed states are swapped before the pop-and-push. The
			// base class only pops and pushes, while this flow also has a state pushed by the
			// person page.
			sessionWrapper.swapLastPushedStates();
			
			// remove state, then re-expose it so the state is "replaced"
			sessionWrapper.popAndPushState();
		} else {
			// If this is the first selection of a service, push the state.  Otherwise
			// assume they are pushing another selected service and rollback to the first.
			if (_previouslySelectedService == null) {
				// The first service selection pushes a state on top of the one pushed by the
				// person selection.
				sessionWrapper.pushState();
			} else {
				sessionWrapper.swapLastPushedStates();
				sessionWrapper.popAndPushState();
			}
			
			// set up view and clear next page
			if (_view.allowCreatePassword()) {
				_view.setupCreatePasswordView();
			} else {
				_view.setupScheduleView();
			}
			_view.clearAccountInfoPage();
		}
		_previouslySelectedService = selectedService;
	}
	
	/**
	 * Casts the inherited _view field; valid only when it holds a RequestAccountManagerView.
	 */
	private RequestAccountManagerView getView() {
		return ((RequestAccountManagerView)_view);
	}
}

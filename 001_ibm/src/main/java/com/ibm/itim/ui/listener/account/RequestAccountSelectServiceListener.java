package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.AccountManager;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.account.AbstractRequestAccountView;
import com.ibm.itim.util.SystemPropertiesUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A super class for handling selection of a service for requesting an account.
 */
public class RequestAccountSelectServiceListener extends ITIMListener {

	/**
	 * Subclasses may declare their own field with this name; this method reads only this one.
	 */
	protected Service _previouslySelectedService;
	protected AbstractRequestAccountView _view;
	
	/**
	 * Protected, so only subclasses and this package can create it. _view must be set before
	 * handleServiceSelection runs.
	 */
	protected RequestAccountSelectServiceListener() {
		super();
	}

	/**
	 * Handle the selection of a service.  This works around a lot of the issues
	 * with the WBrowser to make it work like a true forward and back.  Whenever
	 * a new service is selected, the state is pushed to overwrite all prior states.
	 * Whenever the same service is selected, the state is first popped and then
	 * pushed, so a different option of selecting the same service will be cleared. 
	 * Navigation across screens will require popping states to ensure the entire
	 * view is not relying on state variables and is undone. 
	 * 
	 * @throws ITIMUIException if any problems occur
	 */
	protected void handleServiceSelection() throws ITIMUIException {
		List selectedServiceList = new FilterCommandListener().
				getSelectedResultsList(sessionWrapper);
		// Only the first selected row is used; the selection is expected to hold at least one
		// service.
		Service selectedService = (Service)selectedServiceList.get(0); 
		
		// authorize the request and check for missing pre-requisites
		AccountManager accountManager = modelFactory
				.getAccountManager(sessionWrapper.getSession());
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
			// remove state, then re-expose it so the state is "replaced"
			sessionWrapper.popAndPushState();
		} else {
			// If this is the first selection of a service, push the state.  Otherwise
			// assume they are pushing another selected service and rollback to the first.
			if (_previouslySelectedService == null) {
				// The first selection pushes a state. Later ones pop and push, so the depth stays
				// the same across repeated choices.
				sessionWrapper.pushState();
			} else {
				sessionWrapper.popAndPushState();
			}
			
			// set up view and clear next page
			//if not allowing password, display justification text area unless configured otherwise
			if (_view.allowCreatePassword()) 
				_view.setupCreatePasswordView();
			else{
				// Justification is shown when it is required, or when it is optional and the view
				// is set to display it. The schedule view is always set up on this branch.
				if(!SystemPropertiesUtils.isJustificationRequired()){
					// justification is optional; show it only if the view is configured to
					if(AbstractRequestAccountView.isDisplayJustification()){
						_view.setupJustificationView();
					}
				}else{
					_view.setupJustificationView();
				}
				_view.setupScheduleView();
			}
			_view.clearAccountInfoPage();
		}
		// Recorded only after authorization, the prerequisite check and the state update all
		// passed.
		_previouslySelectedService = selectedService;
	}
}

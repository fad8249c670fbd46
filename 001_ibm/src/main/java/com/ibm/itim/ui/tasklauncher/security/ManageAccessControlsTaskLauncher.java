package com.ibm.itim.ui.tasklauncher.security;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.security.ManageAccessControlsView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ManageAccessControlsTaskLauncher extends ITIMTaskLauncher {

	@Override
	public String processLaunchTask(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		BusinessUnit businessUnit = modelFactory.getSystemInstance(req.getSession()).getDefaultBusinessUnit();
	
		// Only the recoverable exception is caught; any other failure propagates and the task does
		// not open.
		try {
			
			modelFactory.getSystemInstance(req.getSession()).authorizeUserToManageACIs(businessUnit);

		} catch (ITIMUIRecoverableException ie) {
			
			/*
			 * The user is not authorized to manage access controls here.
			 * In this case we set businessUnit to null which will cause
			 * the view to display with all command buttons disabled.
			 */
			
			businessUnit = null;
            
        }
	
		ManageAccessControlsView view = new ManageAccessControlsView(sessionWrapper,locale, businessUnit);
		
		// Null here means authorization failed or there was no default unit; the view still opens,
		// with its buttons disabled.
		if (businessUnit == null) 
			view.getResultsView().setDisableAllButtonsByDefault(true);

		view.doFinalSetup();
		view.set();
		
		return view.getUrl();
		
	}

}

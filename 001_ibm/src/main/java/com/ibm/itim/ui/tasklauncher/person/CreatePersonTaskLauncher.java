/*
 * Starts the create-person task by asking the session's system instance for its default business
 * unit and handing it, with the session wrapper and the inherited locale, to a
 * CreatePersonSelectTypeView. The view is set and its URL is returned as the page to forward to.
 */
package com.ibm.itim.ui.tasklauncher.person;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.person.CreatePersonSelectTypeView;

import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * CreatePersonTaskLauncher prepares and launches the Create Users task.
 */
public class CreatePersonTaskLauncher extends ITIMTaskLauncher {
	
	/** constants */
	private static final String copyright = "Example Vendor Confidential - OCO Source Materials (C) COPYRIGHT Example Vendor 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
	/** Logger */
	private static Logger logger = Logger.getLogger(CreatePersonTaskLauncher.class.getPackage().getName());

	public CreatePersonTaskLauncher(){
		super();
	}

	/**
	 * @see com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher#processLaunchTask(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public String processLaunchTask(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		this.modelFactory.getSystemInstance(request.getSession()).getCurrentPerson();
		
		// The default business unit is read from the system instance of the request's session and
		// passed into the view's constructor.
		BusinessUnit defaultBU = this.modelFactory.getSystemInstance(request.getSession()).getDefaultBusinessUnit();
		CreatePersonSelectTypeView cptView = new CreatePersonSelectTypeView(this.sessionWrapper, this.locale, defaultBU);
		cptView.set();
		
		// set() runs before getUrl(), the same order the other launchers use.
		return cptView.getUrl();
	}
}

/*
 * Starts a manager's request-account task. It loads the current person's subordinates and either
 * stores a no-subordinates message page or stores a RequestAccountManagerView that lists the
 * subordinates. It then returns the URL of whichever view was stored.
 */
package com.ibm.itim.ui.tasklauncher.account;

import com.ibm.itim.ui.api.Manager;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.account.ManagerNoSubordinatesView;
import com.ibm.itim.ui.view.account.RequestAccountManagerView;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Class for launching a request account from a manager - using person selection.
 */
public class RequestAccountManagerTaskLauncher extends ITIMTaskLauncher {

	@Override
	public String processLaunchTask( HttpServletRequest request, HttpServletResponse response) throws Exception {
		// The cast requires the current person to be a Manager; any other Person type fails here
		// with a ClassCastException.
		Manager currentUserMgr = (Manager) modelFactory.getSystemInstance( request.getSession()).getCurrentPerson();
		List subordinateList = currentUserMgr.getSubordinates();

		String url = null;
		// A null list and an empty list both lead to the same message page.
		if (( subordinateList == null ) || subordinateList.isEmpty()) {
			ManagerNoSubordinatesView msgView = new ManagerNoSubordinatesView(sessionWrapper,
					request.getLocale(), "REQUEST_ACCOUNT");
			msgView.set();
			url = msgView.getUrl();
		} else {
			RequestAccountManagerView view = new RequestAccountManagerView( sessionWrapper, request.getLocale());
			view.setupPersonTableView(subordinateList);
			// The view is stored only after its person table is set up, so the session holds the
			// completed view.
			view.set(); // Store this frame/popup in session
			// The select-person URL is returned, not the view's general URL.
			url = view.getSelectPersonUrl();
		}
		return url;
	}
}

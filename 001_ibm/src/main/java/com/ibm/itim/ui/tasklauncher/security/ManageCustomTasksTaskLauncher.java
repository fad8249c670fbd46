package com.ibm.itim.ui.tasklauncher.security;

import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.security.ManageCustomTasksView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>Default process for when the "Custom Tasks" task is selected from the portfolio.
 * Creates the view, puts it into session and returns its URL.</p>
 */
public class ManageCustomTasksTaskLauncher extends ITIMTaskLauncher {

	private static final String COPYRIGHT = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2013 "
			+ "The source code for this program is not published or "
			+ "otherwise divested of its trade secrets, irrespective of "
			+ "what has been deposited with the U.S. Copyright Office.";
	/**
	 * Used only by Java serialization; changing it makes previously serialized instances
	 * unreadable.
	 */
	private static final long serialVersionUID = -3399682413793821035L;


	public ManageCustomTasksTaskLauncher() {

	}

	@Override
	public String processLaunchTask(final HttpServletRequest request, final HttpServletResponse response)
	throws Exception {

		// sessionWrapper and locale are inherited fields, not parameters of this call.
		final ManageCustomTasksView view = new ManageCustomTasksView(sessionWrapper, locale);

		view.set(); 

		final String url = view.getUrl();

		return url;
	}

}

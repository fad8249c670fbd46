/*
 * Opens the to-do delegation page. It gets the current person from the system instance and builds
 * a DelegateView with the session wrapper and locale. It then sets a two-part title and the
 * current message, calls set(), and returns the delegate JSP path.
 */
package com.ibm.itim.ui.tasklauncher.todo;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.todo.DelegateView;

import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DelegateTaskLauncher extends ITIMTaskLauncher {
	private final static String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	private final static Logger logger = Logger.getLogger(DelegateTaskLauncher.class.getName());

	@Override
	public String processLaunchTask(HttpServletRequest request, HttpServletResponse response) throws Exception {

		Person currentPerson = modelFactory.getSystemInstance(sessionWrapper.getSession()).getCurrentPerson();
		DelegateView view = new DelegateView(sessionWrapper, locale, currentPerson);
	
		// The title pairs the portfolio tab name with the page name, both looked up for the user's
		// locale.
		String title1 = JspUtils.getPortfolio(locale, "MANAGE_TODOS");
		String title2 = JspUtils.getPortfolio(locale, "DELEGATE_TODOS");
		view.setTitle(title1, title2);

		view.setCurrentMessage();
		view.set();
		return "/jsp/todo/delegate.jsp";
	}

}

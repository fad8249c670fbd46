/*
 * Opens the delegate schedules page for the logged-in account. It takes the account from the
 * session's system instance and builds a ManageDelegateSchedulesView with the session wrapper and
 * locale. It then applies a two-part title and an instruction message, calls set(), and returns
 * the manage delegate schedules JSP path.
 */
package com.ibm.itim.ui.tasklauncher.todo;

import com.ibm.itim.ui.api.ITIMAccount;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.todo.ManageDelegateSchedulesView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/*
* Task Launcher for the manage delegate schedules page.
* 
*/

public class MultiDelegateMyActivitiesTaskLauncher extends ITIMTaskLauncher {

    private static final String COPYRIGHT = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher#processLaunchTask(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    @Override
    public String processLaunchTask(HttpServletRequest request,
	    HttpServletResponse resp) throws Exception {
	HttpSession session = request.getSession();
	ItimSystem itimSystem = modelFactory.getSystemInstance(session);

	// The view is built for the account that is logged in to this session, not for any account
	// named in the request.
	ITIMAccount itimAccount = itimSystem.getLoggedInITIMAccount();
	ManageDelegateSchedulesView view = new ManageDelegateSchedulesView(
		sessionWrapper, locale, itimAccount);

	// build and set the titles, this consists of the portfolio tab name,
	// e.g. "Manage To-dos" and the actual page name
	String title1 = JspUtils.getPortfolio(locale, "MANAGE_TODOS");
	String title2 = JspUtils.getPortfolio(locale, "MANAGE_MY_DELEGATE_SCHEDULES");
	view.setTitle(title1, title2);

	// The same key that names the page is passed as the instruction message key.
	view.setInstructionMessage("MANAGE_MY_DELEGATE_SCHEDULES");

	// The title and instruction message are applied before set(), so they are in place when the
	// view is set.
	view.set();

	return "/jsp/todo/manage_delegate_schedules.jsp";
    }

}

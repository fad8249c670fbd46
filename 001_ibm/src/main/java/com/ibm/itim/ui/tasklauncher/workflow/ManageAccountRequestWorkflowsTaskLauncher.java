/*
 * Prepares a filter view for account request workflows and returns the shared filter page path.
 * Each launch builds a fresh view from the inherited sessionWrapper and calls set() on it, then
 * returns the common filter JSP.
 */
package com.ibm.itim.ui.tasklauncher.workflow;

import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.workflow.AccountRequestWorkflowFilterView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ManageAccountRequestWorkflowsTaskLauncher extends ITIMTaskLauncher
{
    private final static String copyright = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    public String processLaunchTask( HttpServletRequest req, HttpServletResponse resp ) throws Exception
    {
        // Going through the protected getView lets a subclass supply another view while keeping
        // this launch order.
        final AccountRequestWorkflowFilterView filterView = getView();
        // Runs before the path is returned; request and response are never read.
        filterView.set();
        return "/jsp/common/filter.jsp";
    }

    protected AccountRequestWorkflowFilterView getView()
    {
        // Creates a new view on each call, bound to the sessionWrapper from ITIMTaskLauncher.
        return new AccountRequestWorkflowFilterView(sessionWrapper);
    }

}

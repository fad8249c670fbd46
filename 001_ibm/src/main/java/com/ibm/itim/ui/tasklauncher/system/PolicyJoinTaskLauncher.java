/*
 * Launches the policy join page. It gets the system for the current session from the inherited
 * modelFactory, asks it for the policy join data in the request's locale, wraps that data in a
 * PolicyJoinView, sets the view and returns the path of the applet page. The steps match the form
 * designer launcher; only the object fetched and the page returned differ.
 */
package com.ibm.itim.ui.tasklauncher.system;

import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.PolicyJoin;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.system.PolicyJoinView;

import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Implements the launch task for the policy join interface for policy join use case
 */
public class PolicyJoinTaskLauncher extends ITIMTaskLauncher {
    private static final long serialVersionUID = -9144345923301454626L;
    
    public static final String COPYRIGHT = "Northwind Confidential - OCO Source Materials (C) COPYRIGHT Northwind Systems 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private static final Logger LOGGER = Logger.getLogger(PolicyJoinTaskLauncher.class.getPackage().getName());

    @Override
    public String processLaunchTask(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        final HttpSession session = req.getSession();
        final ItimSystem system = modelFactory.getSystemInstance(session);
        PolicyJoin policyJoin = system.getPolicyJoin(req.getLocale());
        
        // The view gets req.getLocale() instead of the inherited locale field, the same locale
        // used to fetch policyJoin, so the data and the view agree.
        PolicyJoinView view = new PolicyJoinView(sessionWrapper, req.getLocale(), policyJoin);
        view.set();
        
        return "/applet/policy_join.jsp";
    }
}

/*
 * Opens the password-policy search page. processLaunchTask builds a PasswordPolicyFilterView,
 * gives it a three-part title, a find listener bound to the view, search instructions and a close
 * command, then attaches four commands to its results view. doFinalSetup runs after every setter
 * and before set(), the same order the Manage Services launcher follows.
 */
package com.ibm.itim.ui.tasklauncher.service;

import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.service.PasswordPolicyChangeGlobalListener;
import com.ibm.itim.ui.listener.service.PasswordPolicyChangeSelectedListener;
import com.ibm.itim.ui.listener.service.PasswordPolicyCreateListener;
import com.ibm.itim.ui.listener.service.PasswordPolicyDeleteSelectedListener;
import com.ibm.itim.ui.listener.service.PasswordPolicyFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.service.PasswordPolicyFilterView;

import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Password Policies task launcher
 */
public class ManagePasswordPoliciesTaskLauncher extends ITIMTaskLauncher {
	private static final String copyright = "Northwind Confidential - " + //$NON-NLS-1$
            "OCO Source Materials " + //$NON-NLS-1$
            "(C) COPYRIGHT Northwind Co. 2005 " + //$NON-NLS-1$
            "The source code for this program is not published or otherwise " + //$NON-NLS-1$
            "divested of its trade secrets, irrespective of what has been " + //$NON-NLS-1$
            "deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    private static final Logger logger = Logger.getLogger(ManagePasswordPoliciesTaskLauncher.class.getPackage().getName());

    /**
     * Launch the select task for password policies
     */
    @Override
    public String processLaunchTask(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // setup view
        PasswordPolicyFilterView view = new PasswordPolicyFilterView(sessionWrapper, locale);

        // set title
        view.setTitle("MANAGE_POLICIES", "MANAGE_PASSWORD_POLICIES", "SELECT_PASSWORD_POLICIES"); //$NON-NLS-1$

        // set the listeners
        view.setFindListener(new PasswordPolicyFilterFindListener(view));

        view.setInstructionKey("MANAGE_PASSWORD_POLICIES"); //$NON-NLS-1$
        // The single argument is the localized SEARCH_BEHAVIOR instruction text, filled into the
        // MANAGE_PASSWORD_POLICIES instruction.
        view.setInstructionArgs(new String[] { NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") }); //$NON-NLS-1$

        // The shared TaskCloseListener instance is the only operate listener given to the filter
        // view.
        view.setOperateCommandInfos(TaskCloseListener.getInstance());

        // set the results view
        FilterResultsView resultsView = view.getResultsView();
        // Results instructions use their own key, distinct from the filter's.
        resultsView.setInstructionKey("MANAGE_PASSWORD_POLICIES_RESULTS"); //$NON-NLS-1$
        // Each CommandInfo takes a command name, a text key, its listener and a number. The
        // numbers match the selection modes the Manage Services launcher gives its CREATE (0),
        // DELETE (1) and CHANGE (2) commands, and CHANGE_GLOBAL shares 0 with create.
        resultsView.setCommandInfos(
                new CommandInfo[] {
                        new CommandInfo("create", "CREATE", new PasswordPolicyCreateListener(), 0), //$NON-NLS-1$ //$NON-NLS-2$
                        new CommandInfo("change", "CHANGE_SELECTED", new PasswordPolicyChangeSelectedListener(), 2), //$NON-NLS-1$ //$NON-NLS-2$
                        new CommandInfo("delete", "DELETE_SELECTED", new PasswordPolicyDeleteSelectedListener(), 1), //$NON-NLS-1$ //$NON-NLS-2$
                        new CommandInfo("change_global", "CHANGE_GLOBAL", new PasswordPolicyChangeGlobalListener(), 0), //$NON-NLS-1$ //$NON-NLS-2$
                                } );

        // prepare the filter view to be set up
        view.doFinalSetup();

        // set the filter designer view
        view.set();

        // The URL is taken only after doFinalSetup and set have run.
        return view.getUrl();
    }
}

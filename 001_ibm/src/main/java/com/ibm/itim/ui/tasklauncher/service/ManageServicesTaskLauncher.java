package com.ibm.itim.ui.tasklauncher.service;

import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.service.ManageServicesListener;
import com.ibm.itim.ui.listener.service.ServiceFilterWithStatusFindListener;
import com.ibm.itim.ui.renderer.ManageServicesTableCellRenderer;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.service.ServiceFilterView;
import com.ibm.itim.ui.view.service.ServiceFilterWithStatusView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This class launches the Manage Services task. 
 */
public class ManageServicesTaskLauncher extends ITIMTaskLauncher {
    private static final String COPYRIGHT = "Northwind Confidential - " +  //$NON-NLS-1$
    "OCO Source Materials " +  //$NON-NLS-1$
    "(C) COPYRIGHT Northwind Co. 2005 " +  //$NON-NLS-1$
    "The source code for this program is not published or otherwise " + //$NON-NLS-1$
    "divested of its trade secrets, irrespective of what has been " + //$NON-NLS-1$
    "deposited with the U.S. Copyright Office."; //$NON-NLS-1$
    private static final long serialVersionUID = -909058346506155925L;

    // List of all tasks with {taskId, command text key, selection mode}
    private static final String[][] TASK_INFOS = {
            { "MANAGE_SERVICES-CREATE_SERVICE", "CREATE", String.valueOf(0) }, //$NON-NLS-1$ //$NON-NLS-2$
            { "MANAGE_SERVICES-CHANGE_SERVICE", "CHANGE", String.valueOf(2) }, //$NON-NLS-1$ //$NON-NLS-2$
            { "MANAGE_SERVICES-DELETE_SERVICE", "DELETE", String.valueOf(1) }, //$NON-NLS-1$ //$NON-NLS-2$
            { "MANAGE_SERVICES-EXPORT_ACCESS_DATA", "EXPORT_ACCESS_DATA", String.valueOf(1) }, //$NON-NLS-1$ //$NON-NLS-2$
            { "MANAGE_SERVICES-IMPORT_ACCESS_DATA", "IMPORT_ACCESS_DATA", String.valueOf(0) }, //$NON-NLS-1$ //$NON-NLS-2$
            { "MANAGE_SERVICES-BULK_ENABLE_ACCESS", "BULK_ENABLE_ACCESS", String.valueOf(1) }, //$NON-NLS-1$ //$NON-NLS-2$
            { "MANAGE_SERVICES-BULK_DISABLE_ACCESS", "BULK_DISABLE_ACCESS", String.valueOf(1) } }; //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * method to launch task
     */
    @Override
    public String processLaunchTask(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // The view is built with the request's locale.
        Locale locale = req.getLocale();
        // Set up the filter view
        ServiceFilterWithStatusView view = new ServiceFilterWithStatusView(sessionWrapper, locale);
        // Commands, find listener, instructions and results settings must all be in place before
        // doFinalSetup and set run.
        setupServiceFilterForAdmin(view);
        
        // We must do this so that fragments are set up properly
        view.doFinalSetup();
        
        // Prepare the filter designer view
        view.set();

        return view.getUrl();
    }
    
    /**
     * Set up the service filter
     * @param view Service filter view
     * @throws ITIMUIException 
     */
    private void setupServiceFilterForAdmin(ServiceFilterView view) throws ITIMUIException {
        // Commands
        setCommandInfos(view);

        // Find listener
        ServiceFilterWithStatusFindListener findListener = new ServiceFilterWithStatusFindListener(view.getLocale());
        // The find listener gets the view's locale.
        view.setFindListener(findListener);
        // Find criteria
        view.setInstructionKey("MANAGE_SERVICES_FIND"); //$NON-NLS-1$
        view.setInstructionArgs(new String[] { NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") }); //$NON-NLS-1$
        // Results
        view.setOperateCommandInfos(TaskCloseListener.getInstance());
        
        // Column 1 renders as a hyperlink and rows sort by column 3. Several rows may be selected,
        // which the delete, export and bulk commands with mode 1 work on.
        FilterResultsView resultsView = view.getResultsView();
        resultsView.setInstructionKey("MANAGE_SERVICES_RESULTS"); //$NON-NLS-1$

        // Render column 1 as a hyperlink
        resultsView.setHyperlinkCellRenderer(1, ManageServicesTableCellRenderer.class.getName());
        // Sort the rows by column 3.
        resultsView.setSortColumnIndex(3);
        // allow multiple rows to be selected
        resultsView.setSelectionMode("multiple"); //$NON-NLS-1$
    }
    
    /**
     * Set up all the commands for the view, depending on permission
     * @throws ITIMUIException 
     */
    private void setCommandInfos(ServiceFilterView view) throws ITIMUIException {
        // Permission checks use the logged-in account's view, so the command bar differs from user
        // to user.
        ItimSystem system = AbstractITIMManagerFactory.getFactory().getSystemInstance(sessionWrapper.getSession());
        // needed to check viewable tasks to show only the ones the user can perform
        View viewableTasks = system.getViewForLoggedInITIMAccount();
        // listener common to all commands
        ManageServicesListener commandListener = new ManageServicesListener(view);
        
        // Command order is: the viewable TASK_INFOS entries in table order, then any bulk
        // command not yet added if Change Service is viewable, then Refresh last.
        List<CommandInfo> aCommandInfoList = new ArrayList<CommandInfo>();
        // check the tasks and create one command for each task
        for (int i = 0; i < TASK_INFOS.length; i++) {
            String taskId = TASK_INFOS[i][0];
            String textKey = TASK_INFOS[i][1];
            // The mode is kept as text so each row fits a String array. Parsing cannot fail, since
            // each value was written with String.valueOf of an int, so "2" becomes 2.
            int mode = Integer.parseInt(TASK_INFOS[i][2]);
            // Check if the task is viewable
            if (viewableTasks.isTaskViewable(taskId)) {
                // The shared listener derives each command name from the task id.
                aCommandInfoList.add(new CommandInfo(commandListener.getCommandName(taskId), textKey, commandListener, mode));
            }
        }
        
        // Also add bulk enable and disable access commands if allowed to see Change Service task
        if (viewableTasks.isTaskViewable("MANAGE_SERVICES-CHANGE_SERVICE")) { //$NON-NLS-1$
            // Viewing Change Service alone is enough to add these two commands; each is added here
            // only when its own task id is not viewable, as the loop above has added it otherwise.
            if (!viewableTasks.isTaskViewable("MANAGE_SERVICES-BULK_ENABLE_ACCESS")) { //$NON-NLS-1$
                aCommandInfoList.add(new CommandInfo(commandListener.getCommandName("MANAGE_SERVICES-BULK_ENABLE_ACCESS"),  //$NON-NLS-1$
                        "BULK_ENABLE_ACCESS", commandListener, 1)); //$NON-NLS-1$
            }
            if (!viewableTasks.isTaskViewable("MANAGE_SERVICES-BULK_DISABLE_ACCESS")) { //$NON-NLS-1$
                aCommandInfoList.add(new CommandInfo(commandListener.getCommandName("MANAGE_SERVICES-BULK_DISABLE_ACCESS"),  //$NON-NLS-1$
                        "BULK_DISABLE_ACCESS", commandListener, 1)); //$NON-NLS-1$
            }
        }
        
        // Refresh command is always granted
        aCommandInfoList.add(new CommandInfo(
            "refresh", "REFRESH", commandListener, 0, true)); //$NON-NLS-1$ //$NON-NLS-2$
        
        // add commands to the view
        view.getResultsView().setCommandInfos(aCommandInfoList.toArray(new CommandInfo[aCommandInfoList.size()]));
    }
}

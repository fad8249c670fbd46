/*
 * Builds the credential pool search page. processLaunchTask creates a CredentialPoolFilterView and
 * gives it its title, help key, instructions and result-link renderer. setCommandInfos then fills
 * the links above the results table from TASK_INFOS, keeping only tasks the logged-in account may
 * view and always adding a refresh link. The view also gets a find listener, the service types
 * from the session's shared access policy entitlement, and a close command. doFinalSetup and set
 * run after all of this, and the view URL is returned.
 */
package com.ibm.itim.ui.tasklauncher.pim;

import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.pim.SAPolicyEntitlement;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.pim.CredentialPoolFilterFindListener;
import com.ibm.itim.ui.listener.pim.ManageCredentialPoolListener;
import com.ibm.itim.ui.renderer.pim.ManageCredentialPoolsTableCellRenderer;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.pim.CredentialPoolFilterView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ManageCredentialPoolTaskLauncher extends ITIMTaskLauncher
{
    private static final long serialVersionUID = 1L;

    /**
     * Initializes the Filter Credential Pool page.
     */
    public String processLaunchTask(HttpServletRequest req, HttpServletResponse resp)
                    throws Exception
    {
        // The request locale is used for the title, while the instruction argument below reads
        // this.locale, the inherited field.
        Locale locale = req.getLocale();

        // Initialize the "Filter Credential Pool" view.
        CredentialPoolFilterView view = new CredentialPoolFilterView(sessionWrapper, locale);
        view.setHelpKey("credentialPoolSearch");
        view.setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "SHARED_ACCESS_MODULE"), NLSUtils.getPortfolio(locale,
                        "MANAGE_CP"), NLSUtils.getTitle(locale, "SELECT_CRED_POOL")));
        view.setInstructionKey("MANAGE_CP_FIND");
        view.setInstructionArgs(new String[] { NLSUtils.getInstruction(this.locale,"SEARCH_BEHAVIOR") });
        // Column 0 of the results table is drawn as links by
        // ManageCredentialPoolsTableCellRenderer.
        view.getResultsView().setHyperlinkCellRenderer(0,
                        ManageCredentialPoolsTableCellRenderer.class.getName());

        
        // All links, listeners and service types are applied before doFinalSetup and set are
        // called further down.
        setCommandInfos(view);

        view.setFindListener(new CredentialPoolFilterFindListener(view));

        
        // The entitlement is created from the current session and supplies the service types that
        // the filter view offers.
        SAPolicyEntitlement ent = modelFactory.createSharedAccessPolicyEntitlement(sessionWrapper.getSession());
        view.setAvailableServiceTypes(ent.getAvailableServiceTypes());
        view.setOperateCommandInfos(TaskCloseListener.getInstance());
        view.doFinalSetup();

        view.set();
        return view.getUrl();
    }

    /*
     * Initializes the list of commands for the Manage Credential Pool links.
     */
    private void setCommandInfos(CredentialPoolFilterView view) throws ITIMUIException
    {
        // Determine which commands to display.
        ItimSystem itimSystem = AbstractITIMManagerFactory.getFactory().
            getSystemInstance( sessionWrapper.getSession() );
        View viewableTasks = itimSystem.getViewForLoggedInITIMAccount();

        // One listener instance handles every link, including refresh, and also supplies each
        // task's command name.
        ManageCredentialPoolListener taskCommand =
            new ManageCredentialPoolListener( view );

        List commandInfoList = new ArrayList();

        // Each row holds a task ID, a link text key and a display mode stored as a decimal string;
        // for example, the CHANGE row parses to mode 2. Rows the account cannot view are skipped,
        // so the list keeps the TASK_INFOS order minus hidden tasks.
        for ( int i = 0; i < TASK_INFOS.length; ++i ) {
            String taskId = TASK_INFOS[i][0];
            String cmdStr = TASK_INFOS[i][1];
            int  mode     = Integer.parseInt( TASK_INFOS[i][2] ); 

            if( viewableTasks.isTaskViewable(taskId) ) {
                commandInfoList.add(new CommandInfo(taskCommand.getCommandName(taskId), cmdStr,
                                                    taskCommand, mode));
            }
        }  

        // Always add refresh command.

        commandInfoList.add(
            new CommandInfo( "refresh", "REFRESH", taskCommand,
                             0, true ) );

        // If all three tasks are viewable the array holds four entries with refresh last; if none
        // are, it holds only refresh.
        view.getResultsView().setCommandInfos( (CommandInfo[])
            commandInfoList.toArray( new CommandInfo[commandInfoList.size()] ) );
    }

    /** Links to tasks above Manage Credential Pool result table */
    private static final String[][] TASK_INFOS =
    {
    // Task Id Link command
    { "MANAGE_CP-CREATE_CREDENTIAL_POOL", "CREATE", String.valueOf( 0) },
    { "MANAGE_CP-CHANGE_CREDENTIAL_POOL", "CHANGE", String.valueOf( 2) },
    { "MANAGE_CP-DELETE_CREDENTIAL_POOL", "DELETE", String.valueOf( 1)  }
    };

}

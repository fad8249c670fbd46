/*
 * Builds the credential vault search page. processLaunchTask creates a CredentialFilterView with a
 * title, help key and link renderer. setupServiceFilterForAdmin adds the command links, the find
 * listener, the instructions, the close command and multiple selection. setCommandInfos turns
 * TASK_INFOS into links for the tasks the logged-in account may view, plus refresh; it uses
 * isAddAllowed to give the ADD link mode 5 when the user may not add credentials. doFinalSetup and
 * set run only after this setup, and the view URL is returned.
 */
package com.ibm.itim.ui.tasklauncher.pim;

import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.pim.CredHelper;
import com.ibm.itim.ui.listener.pim.CredentialFilterFindListener;
import com.ibm.itim.ui.listener.pim.ManageCredentialVaultListener;
import com.ibm.itim.ui.renderer.pim.ManageCredentialsTableCellRenderer;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.util.ServerCallUtils;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.pim.CredentialFilterView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ManageCredentialVaultTaskLauncher extends ITIMTaskLauncher
{
    /**
     * Initializes the Filter Credential view
     */
    public String processLaunchTask( HttpServletRequest req,
        HttpServletResponse resp ) throws Exception 
    {
        // The request locale is used for the title; the instruction arguments in
        // setupServiceFilterForAdmin use the inherited locale field instead.
        Locale locale = req.getLocale();

        // Initialize the "Find Credential" view.
        CredentialFilterView view = new CredentialFilterView( sessionWrapper, locale, null );
        view.setHelpKey("credentialSearch");

        view.setTitle( NLSUtils.getArrowed( locale, NLSUtils.getPortfolio( locale, "SHARED_ACCESS_MODULE" ),
                        NLSUtils.getPortfolio(locale, "MANAGE_CV"),
                        NLSUtils.getTitle(locale, "SELECT_CREDENTIAL" ) ) );

        // Column 0 of the results table is drawn as links by ManageCredentialsTableCellRenderer.
        view.getResultsView().setHyperlinkCellRenderer(0,
                        ManageCredentialsTableCellRenderer.class.getName());

        //Setup filter view for admin
        setupServiceFilterForAdmin(view,req);

        view.doFinalSetup();

        view.set();

        return view.getUrl();
    }

    /**
     * Populate commands for table above the result table
     *
     * @param view The filter view.
     * @param req Request
     */
    private void setupServiceFilterForAdmin(CredentialFilterView view, HttpServletRequest req)
                    throws ITIMUIException
    {
        // Links are set first; the find listener is then registered with the view name string
        // rather than with the view object.
        setCommandInfos(view, req);

        view.setFindListener(new CredentialFilterFindListener("view.credential_filter"));

        // Instruction Key above table result
        view.setInstructionKey("MANAGE_CV_FIND");
        // This single argument fills both the find instructions and the results instructions
        // below.
        String [] args = { NLSUtils.getText(locale, "CREDENTIAL")};
        view.setInstructionArgs(args);

        // operate commands
        view.setOperateCommandInfos(TaskCloseListener.getInstance());

        FilterResultsView resultsView = view.getResultsView();

        resultsView.setInstructionKey("MANAGE_CV_RESULTS");
        resultsView.setInstructionArgs(args);
        resultsView.setSelectionMode("multiple");
    }

    /**
     * Initializes the list of commands.
     * @param view The filter view.
     * @param req Request
     */
    private void setCommandInfos(CredentialFilterView view, HttpServletRequest req) throws ITIMUIException
    {
        // Determine which commands to display.
        ItimSystem itimSystem = AbstractITIMManagerFactory.getFactory().
                                    getSystemInstance( sessionWrapper.getSession() );
        View viewableTasks = itimSystem.getViewForLoggedInITIMAccount();

        ManageCredentialVaultListener taskCommand =
            new ManageCredentialVaultListener( view );

        List<CommandInfo> commandInfoList = new ArrayList<CommandInfo>();

        for ( int i = 0; i < TASK_INFOS.length; ++i )
        {
            // Each row holds a task ID, a link text key and a mode stored as a decimal string; for
            // example, the REMOVE row parses to mode 1.
            String taskId = TASK_INFOS[i][0];
            String cmdStr = TASK_INFOS[i][1];
            int  mode     = Integer.parseInt( TASK_INFOS[i][2] ); 

            // Only the ADD row is checked. isAddAllowed runs before the viewability test, so it is
            // called even when the account cannot view that task. When adding is not allowed, mode
            // 5 replaces the table's 0.
            if(taskId.equals("MANAGE_CV-ADD_TO_VAULT") && !isAddAllowed(view,req))
            {
                mode = 5;
            }

            if ( viewableTasks.isTaskViewable( taskId ) )
            {
                commandInfoList.add(new CommandInfo(taskCommand.getCommandName(taskId), cmdStr,
                                                    taskCommand, mode));
            }
        }  

        // Always add refresh command.
        commandInfoList.add(
            new CommandInfo( "refresh", "REFRESH", taskCommand,
                             0, true ) );

        // The typed list needs no cast here; refresh is always the last entry, and it is the only
        // one when no task is viewable.
        view.getResultsView().setCommandInfos(
                                commandInfoList.toArray( new CommandInfo[commandInfoList.size()] ) );

    }

    /**
     * Checks if the logged in user may add credentials to the vault:
     * system administrators always may, others only if at least one
     * business unit allows adding.
     * @param view The filter view.
     * @param req Request
     */
    private boolean isAddAllowed(CredentialFilterView view,HttpServletRequest req)
    {
        // This starting value is always overwritten before it is returned.
        boolean allowed = false;
        // getSession(false) does not create a session and yields null when none exists.
        boolean isSysAdmin = ServerCallUtils.isCurrentUserSystemAdmin( 
                                            req.getSession(false) );
        // System administrators get true at once, with no business unit lookup.
        if(isSysAdmin)
            return true;
        else
        {
            // Other users start as allowed and are denied only if the lookup below returns no
            // business units or throws.
            allowed = true;
        }

        try{
            // The lookup is called with "*", -1 and 1L; only whether the returned list is empty
            // matters here.
            List<BusinessUnit> businessUnits = CredHelper.gInstance().getBUsAllowedForAdd(
                              view.getSessionWrapper().getSession(), "*",
                              -1,
                              1L);
            if ( businessUnits.isEmpty()) 
            {
                allowed = false;
            }
        }
        catch (ITIMUIException e) {
            // A failed lookup counts as no permission, so the ADD link gets mode 5.
            allowed = false;
        }

        return allowed;
    }
    /** List of tasks  in Manage Credential Vault result table  */
    private static final String[][] TASK_INFOS =
    {
    // Task Id Link command
        { "MANAGE_CV-ADD_TO_VAULT","ADD", 
                        String.valueOf( 0) },
        { "MANAGE_CV-CHANGE_CREDENTIAL_PROPERTIES",
                "CHANGE",  String.valueOf( 2 )},
        { "MANAGE_CV-REMOVE",  "DELETE",  
                String.valueOf( 1) },
        { "MANAGE_CV-REGISTER_PASSWORD","REGISTER_PASSWORD",  
                String.valueOf( 1) },
        { "MANAGE_CV-CHECKIN_FOR_OTHERS","CHECK_IN",  
                String.valueOf( 1) },
        { "MANAGE_CV-DISCONNECT","DISCONNECT_CREDENTIAL",  
                String.valueOf( 1) }
    };
}

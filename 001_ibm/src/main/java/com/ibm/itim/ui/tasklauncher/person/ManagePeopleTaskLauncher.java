package com.ibm.itim.ui.tasklauncher.person;

import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.UIProperties;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.customizer.widgets.WContainer;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.person.ManagePeopleIncludeAccountsListener;
import com.ibm.itim.ui.listener.person.ManagePeopleListener;
import com.ibm.itim.ui.listener.person.ManagePeopleTableSelectListener;
import com.ibm.itim.ui.listener.person.PersonFilterAdvancedListener;
import com.ibm.itim.ui.listener.person.PersonFilterFindListener;
import com.ibm.itim.ui.renderer.ManagePeopleTableCellRenderer;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.person.PersonFilterView;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WLabelComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Launches Manage People. It builds the person filter page, adds links only for the tasks the
 * logged-in account may view, and stores the default restore mode in the session.
 */
public class ManagePeopleTaskLauncher extends ITIMTaskLauncher {

    /** Status of the "Include accounts" checkbox   */
    boolean includeAccounts = true;


    /*
     * Tasks that are members of the Manage People group: task ID,
     * text key of the link command shown above the search results
     * table, and the display mode of the link.
     */
    private static final String[][] TASK_INFOS = {
        // Task Id                           Link command 
        {"MANAGE_PEOPLE-CREATE_PERSON",      "CREATE",    String.valueOf(0)},
        {"MANAGE_PEOPLE-CHANGE_PERSON",      "CHANGE",    String.valueOf(2)},
        {"MANAGE_PEOPLE-DELETE_PERSON",      "DELETE",    String.valueOf(1)},
        {"MANAGE_PEOPLE-SUSPEND_PERSON",     "SUSPEND",   String.valueOf(1)},
        {"MANAGE_PEOPLE-RESTORE_PERSON",     "RESTORE",   String.valueOf(1)},
        {"MANAGE_USERS-TRANSFER_USER",       "TRANSFER",  String.valueOf(1)}
    };


    /**
     * Initializes the Filter Person page.
     */
    public String processLaunchTask( HttpServletRequest req,
        HttpServletResponse resp ) throws Exception 
    {
        Locale locale = req.getLocale();

        // Initialize the "Filter Person" view.

        PersonFilterView view = null;

        UIProperties uiProps = AbstractITIMManagerFactory.
            getFactory().getUIProperties();

        // The show-all-users UI property chooses the constructor. When it is on, the five-argument
        // form passes the flag through with two null arguments. Otherwise the two-argument form is
        // used.
        boolean isShowAllUsers = uiProps.isShowAllUsersEnabled();

        //pass property as parameter
        if( isShowAllUsers )
        {
            view = new PersonFilterView
                ( sessionWrapper, locale, null, null, isShowAllUsers);
        }
        else
        {
            view = new PersonFilterView( sessionWrapper, locale );
        }
        
        view.setHelpKey( "userManage" );
        view.setTitle( NLSUtils.getArrowed( locale, NLSUtils.getPortfolio( locale, 
            "MANAGE_PEOPLE"), NLSUtils.getTitle( locale, "SELECT_PERSON" ) ) );
        view.setInstructionKey( "MANAGE_PEOPLE_FIND" );
        // The instruction argument is resolved with the inherited locale field, while the title
        // above uses the request locale.
        view.setInstructionArgs(
                    new String[] { NLSUtils.getInstruction( this.locale,
                                                   "SEARCH_BEHAVIOR" ) } );
        view.setOperateCommandInfos( new TaskCloseListener() );
        view.setFindListener
            ( new PersonFilterFindListener( view ) );
        view.setAdvancedListener( new PersonFilterAdvancedListener( view ) );

        FilterResultsView resultsView = view.getResultsView();
        resultsView.setInstructionKey( "MANAGE_PEOPLE_RESULTS" );
        resultsView.setHyperlinkCellRenderer
            ( 0,
              ManagePeopleTableCellRenderer.class.getName() );
        resultsView.setSelectionMode( "multiple" );

        // "Include accounts" checkbox above the table
        WContainer container = createIncludeAccountsContainer();
        // createIncludeAccountsContainer also overwrites includeAccounts from the UI property. It
        // must run before the mode check further down, or that check would see the field's initial
        // true.
        resultsView.setContentAboveTable( container );

        // The same array is handed to the table select listener below, so the links and the
        // selection handling see identical commands.
        CommandInfo[] commandInfos = createCommandInfos( view );
        resultsView.setCommandInfos( commandInfos );

        view.doFinalSetup();

        // This runs after doFinalSetup, so whatever table model listeners exist at that point are
        // dropped. ManagePeopleTableSelectListener is left as the only one.
        resultsView.removeAllTableModelListeners();
        resultsView.addTableModelListener
            (new ManagePeopleTableSelectListener
             ( view.getPageName(), commandInfos ) );

        view.set();

        // The session default for "mode.restore" follows the checkbox's initial state: 1 when
        // accounts are included, 0 when not.
        Integer defaultMode = null;

        if( includeAccounts )
        {
            defaultMode = new Integer(1);
        }
        else
        {
            defaultMode = new Integer(0);
        }

        sessionWrapper.setAttribute( "mode.restore", defaultMode );

        return view.getUrl();
    }


    /**
     * This method returns list of links that should be put above the table
     * of search results, limited to the tasks the logged in account may view.
     *
     * @param - PersonFilterView view
     * @return - list of commands for above table links   
     */
    private CommandInfo[] createCommandInfos( PersonFilterView view )
                                                 throws ITIMUIException
    {
        // Determine which commands to display.
    
        ItimSystem itimSystem = AbstractITIMManagerFactory.getFactory().
                                 getSystemInstance( sessionWrapper.getSession() );
        // Only tasks in this account's view become links. Order follows TASK_INFOS, and refresh is
        // always appended last, so the array is never empty.
        View viewableTasks = itimSystem.getViewForLoggedInITIMAccount();
    
        ManagePeopleListener taskCommand = new ManagePeopleListener( view );
    
        List commandInfoList = new ArrayList();

        for ( int i = 0; i < TASK_INFOS.length; ++i )
        {
            String taskId = TASK_INFOS[i][0];
            String cmdStr = TASK_INFOS[i][1];
            // The third column is stored as text and parsed back to int. A non-numeric entry would
            // throw NumberFormatException when the task launches.
            int  mode     = Integer.parseInt( TASK_INFOS[i][2] ); 

            if( viewableTasks.isTaskViewable(taskId) )
            {
               // The command name comes from the listener for the task id, while cmdStr is the
               // text key shown on the link.
               commandInfoList.add(new CommandInfo(taskCommand.getCommandName(taskId), cmdStr,
                                                 taskCommand, mode));
            }
        }  

        // Always add refresh command.

        commandInfoList.add(new CommandInfo("refresh", "REFRESH", taskCommand,
                                            0, true));
    
        return (CommandInfo[])
            commandInfoList.toArray(new CommandInfo[commandInfoList.size()]);
    }


    /**
     * This method creates the include accounts container.
     *
     * @return WContainer the container with the "include accounts" checkbox
     */
    private WContainer createIncludeAccountsContainer()
    {
        WContainer container = new WContainer();

        WCheckBox chkIncludeAccounts = new WCheckBox();

        // get the flag in UI property which indicates whether the
        // "Include Accounts" flag is to be enabled/disabled	
        UIProperties uiProps = AbstractITIMManagerFactory.
            getFactory().getUIProperties();

        // Sets the field that processLaunchTask reads afterwards to choose the restore mode.
        includeAccounts = uiProps.isIncludeAccountsEnabled();

        chkIncludeAccounts.setID( "checkbox.all_accounts" );
  
        chkIncludeAccounts.setChecked( includeAccounts );

        ManagePeopleIncludeAccountsListener personActionListener = new ManagePeopleIncludeAccountsListener();
        chkIncludeAccounts.addCommandListener(personActionListener);

        chkIncludeAccounts.setText( NLSUtils.getText( locale, "PERSON_ACTION_INCLUDE_ACCOUNTS") );

        container.add( chkIncludeAccounts );

        // Set label for tool tip 
        WLabelComponent lblInclAcct = new WLabelComponent( 
                                            chkIncludeAccounts.getText(), 
                                            chkIncludeAccounts );
        // Kept invisible so the checkbox text is not shown twice. It only ties the label to the
        // checkbox.
        lblInclAcct.setVisible( false );

        container.add( lblInclAcct );

        return container;
    }


}

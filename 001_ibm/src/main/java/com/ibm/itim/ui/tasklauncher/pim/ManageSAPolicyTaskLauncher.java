/*
 * Builds the shared access policy search page. processLaunchTask creates a
 * SharedAccessPolicyFilterView, sets the link renderer for column 0 and fills the command links
 * through setCommandInfos. It then adds the close command, runs doFinalSetup and set, and returns
 * the view URL. setCommandInfos keeps the TASK_INFOS rows the logged-in account may view and
 * appends a refresh link after them.
 */
package com.ibm.itim.ui.tasklauncher.pim;

import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.pim.ManageSharedAccessPolicyListener;
import com.ibm.itim.ui.renderer.pim.ManageSAPolicyTableCellRenderer;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.pim.SharedAccessPolicyFilterView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ManageSAPolicyTaskLauncher extends ITIMTaskLauncher
{
    
    private static final long serialVersionUID = -8456524524532028064L;

    /**
     * Initializes the Shared Access Policy filter page.
     *
     * @return forward url of the filter view
     */
    public String processLaunchTask(HttpServletRequest req, HttpServletResponse resp) throws Exception{

        // Only the view constructor receives this request locale; no title, help key or
        // instructions are set in this method.
        Locale locale = req.getLocale();
        SharedAccessPolicyFilterView view = new SharedAccessPolicyFilterView(sessionWrapper, locale);
        view.getResultsView().setHyperlinkCellRenderer(0, ManageSAPolicyTableCellRenderer.class.getName());
        setCommandInfos(view);
        view.setOperateCommandInfos(TaskCloseListener.getInstance());
        view.doFinalSetup();
        view.set();
        return view.getUrl();
    }

    /**
     * Initializes the set of commands.
     * 
     */
   private void setCommandInfos(SharedAccessPolicyFilterView view) throws ITIMUIException
   {
       // Determine which commands to display.
       ItimSystem itimSystem = AbstractITIMManagerFactory.getFactory().getSystemInstance(sessionWrapper.getSession());
       View viewableTasks = itimSystem.getViewForLoggedInITIMAccount();
       // The listener is taken from the view rather than created here, so every link, including
       // refresh, shares the view's own policy listener.
       ManageSharedAccessPolicyListener taskCommand = view.getPolicyListener();
       List commandInfoList = new ArrayList();
       
       // Rows whose task the account cannot view are skipped; for example, if only CHANGE is
       // viewable, the links are CHANGE with mode 2 followed by refresh.
       for ( int i = 0; i < TASK_INFOS.length; ++i ) 
       {
           String taskId = TASK_INFOS[i][0];
           String cmdStr = TASK_INFOS[i][1];
           int  mode     = Integer.parseInt( TASK_INFOS[i][2] ); 

           if( viewableTasks.isTaskViewable(taskId) ) 
           {
               commandInfoList.add(new CommandInfo(taskCommand.getCommandName(taskId), cmdStr, taskCommand, mode));
           }
       }  

       // Always add refresh command.

       commandInfoList.add(
               new CommandInfo( "id_sa_policy_refresh", "REFRESH", taskCommand, 0, true ) );

       // The refresh link uses the command ID id_sa_policy_refresh rather than refresh and is
       // always the last entry.
       view.getResultsView().setCommandInfos( (CommandInfo[]) commandInfoList.toArray( new CommandInfo[commandInfoList.size()] ) );
   }

   /** Links to tasks above Manage Shared Access Policy result table */
   private static final String[][] TASK_INFOS =
   {           
       // Task Id                             Link command 
       { "MANAGE_SAP-CREATE_POLICY"                  , "CREATE"                , String.valueOf( 0)     },
       { "MANAGE_SAP-CHANGE_POLICY"                  , "CHANGE"                , String.valueOf( 2)     },
       { "MANAGE_SAP-DELETE_POLICY"                  , "DELETE"                , String.valueOf( 1)   }
   };
}

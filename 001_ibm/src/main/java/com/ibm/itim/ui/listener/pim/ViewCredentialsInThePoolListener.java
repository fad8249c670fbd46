/*
 * Opens the filter page that lists a credential pool's accounts. commandPerformed runs the
 * superclass handling and pushes session state. When the event comes from a popup menu, it then
 * takes the chosen pool from the results table. It builds and configures a
 * CredentialsOfThePoolFilterView, attaches its buttons and find listener, and forwards to the
 * view's URL. setCommandInfos adds one button per TASK_INFOS entry only when the logged-in account
 * may view that task, then always adds refresh. Any ITIMUIException in this flow sends the user to
 * the error page.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.pim.CredentialPool;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.renderer.CredentialsOfThePoolTableCellRenderer;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.pim.CredentialsOfThePoolFilterView;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the filter page listing the credentials of a credential pool.
 * 
 */
public class ViewCredentialsInThePoolListener extends FilterCommandListener
{
	private static final long serialVersionUID = 1L;
		
	// Define task info.  String[] = {task-id,resultstable-command-key,mode}
	private static final String[][] TASK_INFOS = new String[][] {
		{"MANAGE_CV-CHECKIN_FOR_OTHERS", "CHECK_IN", String.valueOf(1)},
		{"MANAGE_CV-ADD_TO_VAULT", "ADD_TO_VAULT", String.valueOf(1)}
	};
	
	public void commandPerformed( CommandEvent ce )
	{
		try
		{
			super.commandPerformed(ce);
			sessionWrapper.pushState();
			Object source = ce.getSource();
			CredentialPool selectedPool = null;
			if ( source instanceof WPopupMenu )
			{
				WPopupMenu menu = (WPopupMenu)ce.getSource();
				// The popup menu's description carries the row index as a decimal string, so "3"
				// selects row 3 of the results table model. A non-numeric description throws
				// NumberFormatException, which this catch does not handle.
				int requestIndex = Integer.parseInt( menu.getDescription() );

				selectedPool = (CredentialPool) super.getResultsTableModel().get( requestIndex );
			}
			// For any source other than a popup menu, selectedPool is still null when the view is
			// built.
			CredentialsOfThePoolFilterView view = new CredentialsOfThePoolFilterView( sessionWrapper, locale, selectedPool );
			view.setTitle( NLSUtils.getArrowed( locale, new String[] 
						{
							NLSUtils.getPortfolio( locale, "SHARED_ACCESS_MODULE" ),
							NLSUtils.getPortfolio( locale, "MANAGE_CP" ),
							NLSUtils.getTitle( locale, "VIEW_CREDENTIALS_IN_THE_POOL" ) 
						} ) );
			view.setInstructionKey( "VIEW_CRED_IN_THE_POOL_FIND_INSTRUCTION" );
	      	view.setInstructionArgs( new String[]{ NLSUtils.getInstruction( locale,
					"VIEW_CRED_IN_THE_POOL_SEARCH_BEHAVIOR" ) } );
	      	// Multiple selection lets the button listener act on several selected accounts in one
	      	// click.
	      	view.getResultsView().setSelectionMode( "multiple" );
			
			// Column 2 gets the credentials renderer; the find listener's doAfterSearch relies on
			// the same index 2 for the account link listener.
			view.getResultsView().setHyperlinkCellRenderer(2, CredentialsOfThePoolTableCellRenderer.class.getName());
			
			// The back command returns to the pool filter JSP.
			BackListener backcommandlistener= new BackListener("/jsp/pim/credential_pool_filter.jsp", 1);
			view.setOperateCommandInfos(backcommandlistener);
			this.setCommandInfos( view );
			view.setFindListener(
					new ViewCredentialsInPoolFilterFindListener( view ));
			// Final setup and set() run only after every setting above, and the forward uses the
			// URL the view then reports.
			view.doFinalSetup();
			view.set();
			super.setForward( ce, view.getUrl() );
		}
		catch ( ITIMUIException e )
		{
			forwardToErrorPage( ce, e );
		}
	}
	
	private void setCommandInfos( CredentialsOfThePoolFilterView view)
	throws ITIMUIException
	{		
		// Get the view for this itim account to see which tasks it has.
		ItimSystem systemInstance = AbstractITIMManagerFactory.getFactory().getSystemInstance( sessionWrapper.getSession() );
		// The logged-in account's view decides which task buttons are shown.
		View viewableTasks = systemInstance.getViewForLoggedInITIMAccount();
				
		// One listener serves all buttons; each button is told apart by the command name
		// getCommandName derives from its task id.
		ViewCredentialsOfThePoolButtonListener listener = new ViewCredentialsOfThePoolButtonListener(view);
		List commandInfoList = new ArrayList();
			
		for (int i = 0; i < TASK_INFOS.length; ++i)
		{
			String taskId= TASK_INFOS[i][0];
			String textKey = TASK_INFOS[i][1];
			// The third column is parsed to the button mode, so "1" gives mode 1.
			int mode = Integer.parseInt(TASK_INFOS[i][2]);
			// If the task is not viewable, don't show its button.
			if (viewableTasks.isTaskViewable(taskId))
			{
				commandInfoList.add(new CommandInfo(listener.getCommandName(taskId), textKey, listener, mode));
			}
		}
		// Refresh is added last whatever the permissions, with mode 0 and an extra true flag.
		commandInfoList.add(new CommandInfo("refresh", "REFRESH",
				listener, 0, true));
		// Set the button info's to the results table view on the filter page.
		view.getResultsView().setCommandInfos((CommandInfo[])commandInfoList.toArray(new CommandInfo[commandInfoList.size()]));
	}
}

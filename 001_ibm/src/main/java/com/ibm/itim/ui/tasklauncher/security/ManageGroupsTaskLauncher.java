package com.ibm.itim.ui.tasklauncher.security;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.group.ManageGroupServiceSelectListener;
import com.ibm.itim.ui.listener.service.ServiceFilterFindListener;
import com.ibm.itim.ui.renderer.ManageServicesTableCellRenderer;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.group.GroupMgmtServiceSearchView;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This class is the default process for when the 'Manage Groups'
 * task is selected from the portfolio.
 *
 * It gets necessary resources from session and write the URL to be
 * included in the MVC framework.
 */
public class ManageGroupsTaskLauncher extends ITIMTaskLauncher
{
    private static final String COPYRIGHT = 
      "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2006 " + 
      "The source code for this program is not published or " + 
      "otherwise divested of its trade secrets, irrespective of " + 
      "what has been deposited with the U.S. Copyright Office.";

  /**
   * Constructor
   */
	public ManageGroupsTaskLauncher( ) 
  { }

	/*
   * @see com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher#processLaunchTask(
   *   javax.servlet.http.HttpServletRequest, 
   *   javax.servlet.http.HttpServletResponse)
   */
	@Override
	public String processLaunchTask( HttpServletRequest req, HttpServletResponse resp )
  throws Exception
  {
    // Get the request locale to create the GroupMgmtServiceSearchView.
		Locale locale = req.getLocale( );
		
		// The local locale comes from the request and shadows the inherited locale field; the
		// title uses the request locale, but setupServiceFilterForAdmin uses the field.
		final GroupMgmtServiceSearchView view = 
      new GroupMgmtServiceSearchView( sessionWrapper, locale );

    // See what we can initialize.
		view.setHelpKey( "serviceGroupServiceSearch" );
		view.setTitle( 
			NLSUtils.getArrowed(
         locale, 
         NLSUtils.getPortfolio( locale, "MANAGE_GROUPS" ), 
         NLSUtils.getTitle( locale, "SELECT_SERVICE" ) ) );

		// Set up a FilterView for the Service search.
		setupServiceFilterForAdmin( view );

		// Set all of the addresses etc.
		view.doFinalSetup();
		
		// Put the view into session.
		view.set( );
		
		// Return the URL
		return view.getUrl();
  }

	/**
   * Refactor method that simply sets up the ServiceFilterListener and
   * associated parameters so that the code is easier to understand.
   */
  private void setupServiceFilterForAdmin( GroupMgmtServiceSearchView view )
  throws ITIMUIException
  {
    final ServiceFilterFindListener filterListener = 
      new ServiceFilterFindListener( );

    // The listener gets the same list, table model and table IDs that the results view is given
    // below, so its results land in the table that view shows.
    filterListener.setResultListID( view.getResultListId( ) );
    filterListener.setResultTableModelID( view.getResultTableModelId( ) );
    filterListener.setResultTableID( view.getResultTableId( ) );

    view.setFindListener( filterListener );

    view.setInstructionKey( "MANAGE_GROUPS_SERVICE_FIND" );
    view.setInstructionArgs( 
      new String[] 
      { 
        NLSUtils.getInstruction( locale, "SEARCH_BEHAVIOR" ) 
      } );

    final ManageGroupServiceSelectListener ok = 
      new ManageGroupServiceSelectListener( view );

    // The second command is the task-close listener.
    view.setOkCommandInfos( ok, TaskCloseListener.getInstance( ) );

    final FilterResultsView resultsView = view.getResultsView( );

    resultsView.setInstructionKey( 
      "MANAGE_GROUPS_SERVICES_FIND_RESULTS" );
    
    resultsView.setHyperlinkCellRenderer( 
      0, ManageServicesTableCellRenderer.class.getName( ) );
    // Only one service row can be selected when OK is pressed.
    resultsView.setSelectionMode( "single" );
    resultsView.setTableModelId( view.getResultTableModelId( ) );
    resultsView.setResultTableId( view.getResultTableId( ) );
    // Created last, after the table model and table IDs are set, from the view's column keys.
    resultsView.setTableModel(
      resultsView.createTableModel( view.getTableColumnKeys( ) ) );
  }

}

package com.ibm.itim.ui.tasklauncher.role;

import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.role.OrgRoleActionListener;
import com.ibm.itim.ui.listener.role.OrgRoleBulkAccessActionListener;
import com.ibm.itim.ui.listener.role.OrgRoleContainerInfoListener;
import com.ibm.itim.ui.listener.role.OrgRoleFilterFindListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.renderer.ManageOrgRolesTableCellRenderer;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.role.OrgRoleFilterView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>Default process for when the "Organization Roles" task is selected from the portfolio.
 * Gets necessary resources from the session and writes the URL to be included in
 * the MVC framework. The included view contains a static search widget used to find
 * Organization Roles. No data is displayed when the page is first loaded.</p>
 */
public class ManageOrgRoleTaskLauncher extends ITIMTaskLauncher
{
  /**
   * Holds the view built by the latest processLaunchTask call; it is null until the first launch.
   */
  private OrgRoleFilterView orgRoleView;

  public ManageOrgRoleTaskLauncher()
  {}

  @Override
  public String processLaunchTask(final HttpServletRequest req,
                                     final HttpServletResponse resp)
    throws Exception
  {
    // Create a View for this context.
    orgRoleView = new OrgRoleFilterView(sessionWrapper, locale);

    // Set the title, etc for the view.
    orgRoleView.setTitle(NLSUtils.getPortfolio(locale, "MANAGE_ORG_ROLES"));
    orgRoleView.setHelpKey("roleManage");
    orgRoleView.setInstructionKey("MANAGE_ORG_ROLES");
    orgRoleView.setInstructionArgs(new String[]
                                   {
                                     NLSUtils.getInstruction(locale,
                                                             "SEARCH_BEHAVIOR")
                        });

    // Create a FindListener and assign it to our View
    final OrgRoleFilterFindListener findListener =
      new OrgRoleFilterFindListener(orgRoleView);
    orgRoleView.setFindListener(findListener);

    // Set the CommandInfos for this view.
    orgRoleView.setOperateCommandInfos(TaskCloseListener.getInstance());
    // The operator list gets no model and is hidden below; only the criteria control is shown.
    orgRoleView.setOperatorListModel(null, null);
    orgRoleView.setCriteriaVisible(true);
    orgRoleView.setOperatorVisible(false);
    orgRoleView.getResultsView().setInstructionKey(
                                                   "MANAGE_ORG_ROLES_SEARCH_RESULTS");
    // Runs after orgRoleView is assigned, so the bulk access listener is bound to this launch's
    // view.
    orgRoleView.getResultsView().setCommandInfos(getResultViewCommands());
    orgRoleView.setSearchLabelKey("SEARCH_BY");

    // Index 1 stays null, so only columns 0 and 2 get hyperlink listeners.
    final HyperlinkTableCell[] hyperlinkCells = new HyperlinkTableCell[3];

    // Set the Name hyper link to open a properties form.
    final OrgRoleActionListener listener = new OrgRoleActionListener();
    hyperlinkCells[0] = new HyperlinkTableCell(listener);

    // Receives the results table model and the view URL when it is constructed, so it needs the
    // view created above.
    HyperlinkTableCell hyperLinkTableCell = new HyperlinkTableCell(
    		new OrgRoleContainerInfoListener(orgRoleView.getResultsView().getTableModel(), orgRoleView.getUrl()));
    
    hyperlinkCells[2] = hyperLinkTableCell;

    // Now set our hyperlinkCells in the View
    orgRoleView.getResultsView().setHyperlinkCells(hyperlinkCells);
    // Column 0 also gets the custom renderer, alongside its hyperlink listener.
    orgRoleView.getResultsView().setHyperlinkCellRenderer(0,
                                                          ManageOrgRolesTableCellRenderer.class.getName());
    // Several rows can be selected at once for the result commands.
    orgRoleView.getResultsView().setSelectionMode("multiple");

    // Finish the view setup.
    orgRoleView.doFinalSetup();

    // Put the View into session.
    orgRoleView.set();

    // Return the URL
    return orgRoleView.getUrl();

  }

  /**
   * Returns null if called before processLaunchTask.
   */
  public OrgRoleFilterView getView()
  {
    return orgRoleView;
  }

  // Build the commands available in the search results.
  private CommandInfo[] getResultViewCommands()
  {
    // This is a separate listener instance from the one used for the Name hyperlink.
    final OrgRoleActionListener listener = new OrgRoleActionListener();
    final OrgRoleBulkAccessActionListener bulkAccessListener = new OrgRoleBulkAccessActionListener(getView());
    
    // The export and import command names come from the bulk access listener, not literals; only
    // the last entry uses the five-argument form.
    final CommandInfo[] commandArray ={
      new CommandInfo("create", "CREATE", listener, 0),
      new CommandInfo("change", "CHANGE", listener, 2),
      new CommandInfo("delete", "DELETE", listener, 1),
      new CommandInfo("transfer", "TRANSFER", listener, 1),
      new CommandInfo(bulkAccessListener.getCommandName("MANAGE_ROLES-EXPORT_ACCESS_DATA"),
              "EXPORT_ACCESS_DATA", bulkAccessListener, 1),
      new CommandInfo(bulkAccessListener.getCommandName("MANAGE_ROLES-IMPORT_ACCESS_DATA"),
              "IMPORT_ACCESS_DATA", bulkAccessListener, 0),
      new CommandInfo("bulkRoleEnableAccess", "BULK_ENABLE_ACCESS", listener, 1),
      new CommandInfo("bulkRoleDisableAccess", "BULK_DISABLE_ACCESS", listener, 1),
      new CommandInfo("refresh", "REFRESH", listener, 0, true)
    };

    return commandArray;
  }

}

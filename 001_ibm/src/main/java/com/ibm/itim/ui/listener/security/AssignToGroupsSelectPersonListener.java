/*
 * Starts the assign-to-groups task for the first person in the resource list. The person is
 * checked for modify rights and for write access to the erroles attribute, refreshed, and then
 * shown a multi-select group search page. That page's find listener disables rows for groups the
 * person already has, and its OK command passes the chosen groups to
 * AssignToGroupsSelectGroupListener, which writes them to the person.
 */
package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.PersonManager;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.group.GroupContainerInfoListener;
import com.ibm.itim.ui.listener.group.GroupDetailsLinkListener;
import com.ibm.itim.ui.listener.group.GroupFilterFindListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.renderer.HyperlinkTableCellRenderer;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.group.GroupFilterView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.LinkedList;
import java.util.List;

public class AssignToGroupsSelectPersonListener extends ITIMListener implements IResourceListener
{

  /*
   * (non-Javadoc)
   * @see
   * com.ibm.itim.ui.listener.IResourceListener#handleEvent(com.ibm.psw.wcl
   * .core.CommandEvent, java.util.List)
   */
  public void handleEvent( CommandEvent ce, List resourceList )
  {
    // Only the first resource is used. The instruction arguments combine the person's name with
    // the localized search behaviour text, and both the search and results instructions use them.
    final Person person = (Person)resourceList.get(0);
    final String[] instructionArgs = {person.getName(), NLSUtils.getInstruction(this.locale, "SEARCH_BEHAVIOR") };

    try
    {
      // Check that the Person may be modified
      List people = new LinkedList();
      people.add(person);

      PersonManager pm = modelFactory.getPersonManager(sessionWrapper.getSession());

      // authorize returns the role IDs refused the modify operation, and any entry at all ends the
      // task with a not-authorized error naming this portfolio.
      List unauthorizedRoleIDs = pm.authorize(people, "modify");
      if (!unauthorizedRoleIDs.isEmpty())
      {
        throw new ITIMUIException("ERROR_NOT_AUTHORIZED", new String[] {NLSUtils.getPortfolio(this.locale, "ASSIGN_TO_GROUPS")});
      }

      // If the Attribute is not writable, throw error
      boolean authorizedToModifyGroup = pm.authorizeAttributeOperation(person,
                                                                       "erroles",
                                                                       "w");
      // Write access to erroles is required because the assignment updates that attribute.
      if (!authorizedToModifyGroup)
      {
        throw new ITIMUIException("ERROR_NOT_AUTHORIZED_ASSIGN_GROUP_FOR", new String[] {person.getName()});
      }

      // Reload the Person's attributes.
      person.refresh();

      // Setup the GroupFilterView for selecting Roles to assign to the Person
      GroupFilterView view = new GroupFilterView(sessionWrapper, ce.getTriggerContext().getLocale());
      view.setTitle("MANAGE_PEOPLE", "ASSIGN_TO_GROUPS", "SELECT_GROUP");
      view.setInstructionKey("ASSIGN_TO_GROUPS_FIND");
      view.setInstructionArgs(instructionArgs);
      // OK hands the selection to the group-assign listener for this person, and cancel closes the
      // task.
      view.setOkCommandInfos(new AssignToGroupsSelectGroupListener(person), TaskCloseListener.getInstance());

      // Override the view's FindListener to mark the Roles that are already
      // assigned to the user in the results.
      GroupFilterFindListener listener = new AssignToGroupsFilterListener(view, person);
      view.setFindListener(listener);

      // set view to allow multiple selection
      FilterResultsView resultsView = view.getResultsView();
      resultsView.setInstructionKey("ASSIGN_TO_GROUPS_SELECT");
      resultsView.setInstructionArgs(instructionArgs);
      resultsView.setSelectionMode("multiple");
      // This arrowed title is used for the group details page opened from the first link column.
      String title = NLSUtils.getArrowed(this.locale,
                                         NLSUtils.getPortfolio(this.locale, "MANAGE_PEOPLE"),
                                         NLSUtils.getPortfolio(this.locale, "ASSIGN_TO_GROUPS"),
                                         NLSUtils.getTitle(this.locale, "GROUP_DETAILS"));
      // One slot per results column: slot 0 opens group details, slot 3 the group's container
      // info, and slots 1 and 2 have no link.
      HyperlinkTableCell[] linkCells = new HyperlinkTableCell[4]; // Note: Number
                                                                  // columns
      linkCells[0] = new HyperlinkTableCell(new GroupDetailsLinkListener(title,
                                                                         view.getUrl(),
                                                                         resultsView.getTableModel()));
      linkCells[3] = new HyperlinkTableCell(new GroupContainerInfoListener(resultsView.getTableModel(),
                                                                           view.getUrl()));

      resultsView.setHyperlinkCells(linkCells);
      // Column 1 is given the hyperlink renderer by its class name.
      resultsView.setHyperlinkCellRenderer(1, HyperlinkTableCellRenderer.class.getName());

      view.doFinalSetup();
      view.set();

      setForward(ce, view.getUrl());
    }
    catch (ITIMUIException ex)
    {
      // A failed check or setup step goes to the error page instead of the search page.
      forwardToErrorPage(ce, ex);
    }
  }
}

/*
 * Handles the buttons on the page that edits which groups own access controls for a business unit.
 * Add pushes the session state and opens a group search whose select command comes back to this
 * same listener, so the last branch of commandPerformed pops that state and merges the chosen
 * groups into the view. Remove drops the checked owners and redraws the page, and Submit sends the
 * whole owner list to the system object before showing a success page with the saved group names.
 */
package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.group.GroupContainerInfoListener;
import com.ibm.itim.ui.listener.group.GroupDetailsLinkListener;
import com.ibm.itim.ui.listener.group.GroupFilterFindListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.group.GroupFilterView;
import com.ibm.itim.ui.view.security.AccessControlOwnersView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Event handler for the access control owners page.
 */
public class AccessControlOwnersListener extends ITIMListener
{
  //---------------------------------------------------------------------
  // Constructor and private data
  //---------------------------------------------------------------------

  private AccessControlOwnersView _view;

  /**
   * Constructor
   * @param view The representative view object.
   */
  public AccessControlOwnersListener( AccessControlOwnersView view )
  {
    // Save the view object.
    this._view = view;
  }

  //---------------------------------------------------------------------
  // commandPerformed
  //---------------------------------------------------------------------
  /**
   * Redefined base class method handles command events. The
   * following events are handled:
   *   - add button pressed
   *   - remove button pressed
   *   - submit button pressed
   *   - groups selected in the group filter
   */

  public void commandPerformed( CommandEvent ce )
  {
    super.commandPerformed(ce);

    // The branch is chosen by the source button's ID; any ID other than add, remove or submit is
    // treated as the group search's select command, since setupGroupFilter registers this listener
    // for it.
    WButton button = (WButton)ce.getSource();
    String buttonId = button.getID();
    String forwardUrl = null;
    try
    {
      if (_view.getAddButtonId().equals(buttonId))
      {
        forwardUrl = setupGroupFilter();
      }
      else if (_view.getRemoveButtonId().equals(buttonId))
      {
        _view.removeSelectedAccessControlOwners();
        // The page object is kept in the session under the view's page name, and its cancel button
        // is marked dirty after the removal along with the changed owner list.
        AWPage awPage = (AWPage)sessionWrapper.getAttribute(_view.getPageName());
        WComponent cancelButton = awPage.findComponentById(_view.getCancelButtonId());
        cancelButton.setDirty(true);
        forwardUrl = _view.getUrl();
      }
      else if (_view.getSubmitButtonId().equals(buttonId))
      {
        // The owners are passed as a new list together with the view's business unit; the success
        // page is built only after this call returns.
        ItimSystem system = modelFactory.getSystemInstance(sessionWrapper.getSession());
        system.setACIOwnerGroups(new ArrayList(_view.getAccessControlOwners()),
                                 _view.getBusinessUnit());

        forwardUrl = setupSuccessPage();
      }
      else
      {
        forwardUrl = handleGroupSelection();
      }
    }
    catch (ITIMUIException ex)
    {
      // The return keeps setForward from running once the error page has been chosen.
      forwardToErrorPage(ce, ex);
      return;
    }

    if (forwardUrl != null)
    {
      setForward(ce, forwardUrl);
    }
  }

  /**
   * Builds the group search used to pick new owners. The current owners are copied into a set for
   * the find listener, and the state is pushed first so handleGroupSelection can pop back to this
   * page; Back returns to the owners page URL.
   */
  private String setupGroupFilter() throws ITIMUIException
  {
    Set ownerSet = new HashSet(_view.getAccessControlOwners());

    sessionWrapper.pushState();
    GroupFilterView view = new GroupFilterView(sessionWrapper, this.locale);

    // Set page title
    view.setTitle("SET_SYSTEM_SECURITY", "MANAGE_ACI", "GROUP_FILTER");
    view.setInstructionKey("ADD_ACI_OWNERS_FIND");
    view.setInstructionArgs(new String[] { NLSUtils.getInstruction(this.locale, "SEARCH_BEHAVIOR")});

    view.setFindListener(new GroupFilterFindListener(view, ownerSet));
    // setup the command info for choosing the groups they want to add
    view.setSelectCommandInfos(this, new BackListener(_view.getUrl()));

    view.getResultsView().setInstructionKey("ADD_ACI_OWNERS_RESULTS");
    view.getResultsView().setSelectionMode("multiple");

    // setup hyperlink table cells
    HyperlinkTableCell[] linkCells = new HyperlinkTableCell[4]; // note: number of columns
    // One slot per results column: slot 0 links to group details and slot 3 to container info,
    // while slots 1 and 2 stay null.
    linkCells[0] = new HyperlinkTableCell(new GroupDetailsLinkListener(view.getTitle(),
                                                                       view.getUrl(),
                                                                       view.getResultsView().getTableModel()));
    linkCells[3] = new HyperlinkTableCell(new GroupContainerInfoListener(view.getResultsView().getTableModel(),
                                                                         view.getUrl()));

    view.getResultsView().setHyperlinkCells(linkCells);

    view.doFinalSetup();
    view.clearPage();
    view.set();

    return view.getUrl();
  }

  /**
   * Reads the selected results from the session, pops the state pushed in setupGroupFilter, and
   * adds the groups to the owner list before showing the owners page again.
   */
  private String handleGroupSelection() throws ITIMUIException
  {
    // get their group selection and add it to our filtered list
    List selectedList = FilterCommandListener.getInstance().getSelectedResultsList(sessionWrapper);

    // go back to our view
    sessionWrapper.popState();

    // Add the groups to the view
    _view.addAccessControlOwners(selectedList);

    return _view.getUrl();
  }

  /**
   * With owners Admins and Auditors the list is [Admins, Auditors]; with none it holds only the
   * localized NONE text, so the message still has one item.
   */
  private String setupSuccessPage()
  {
    List groupNameList = new LinkedList();
    for (Iterator iter = _view.getAccessControlOwners().iterator(); iter.hasNext();)
    {
      groupNameList.add(((Group)iter.next()).getName());
    }

    if (groupNameList.isEmpty())
    {
      groupNameList.add(NLSUtils.getText(this.locale, "NONE"));
    }

    SuccessView view = new SuccessView(sessionWrapper, this.locale, "SET_SYSTEM_SECURITY", "MANAGE_ACI");

    view.setListAsMessageArg(groupNameList,
                             "ACI_OWNERS_ITEMS",
                             "ACI_OWNERS_NUMBER",
                             new String[] {_view.getBusinessUnit().getName() },
                             null);
    // The related task leads back to managing access controls for the same business unit.
    view.addOtherTask("MANAGE_ACIS", new AccessControlRelatedTasksListener(_view.getBusinessUnit()));

    view.clearPage();
    view.set();

    return view.getUrl();
  }
}

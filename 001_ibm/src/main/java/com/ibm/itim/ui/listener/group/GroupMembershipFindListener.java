/*
 * Searches the members of one group and fills the membership results table. The group is taken
 * from the view at construction. getSearchParameters reads the text entry and the selected
 * search-by entry, and performSearch runs either a name search or a user ID search. getTableRow
 * builds an editable flag, the owner's name and the user ID for each account. doAfterSearch then
 * hands the account owners, in result order, to the view and to the listener of the first link
 * column.
 */
package com.ibm.itim.ui.listener.group;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.ITIMAccount;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.ServiceGroupSearch;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.listener.person.PersonDetailsLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.group.GroupMembershipView;
import com.ibm.itim.util.ItimSystemUtils;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

public class GroupMembershipFindListener extends AbstractFilterFindListener {
  
  /**
   * The group whose members are searched. It is captured once in the constructor and not refreshed
   * afterwards.
   */
  private Group selectedGroup;

  public static final String COPYRIGHT = "IBM Confidential - OCO Source Materials " + //$NON-NLS-1$ 
    "(C) COPYRIGHT IBM Corp. 2006 The source code for this program is not published " + //$NON-NLS-1$ 
    "or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

  private static Logger logger = Logger.getLogger(GroupMembershipFindListener.class.getPackage().getName());

  // constructor
  public GroupMembershipFindListener(GroupMembershipView view) {
    super(view);
    selectedGroup = view.getSelectedGroup();
  }

  /**
   * Get searching parameters from data in the input controls.
   */
  @Override
  protected Object[] getSearchParameters(WComponent eventSource, TriggerContext tc) {
    AWPage page = eventSource.getAWPage();

    WTextEntry searchTextEntry = (WTextEntry) page.findComponentById("textentry.criteria");
    // The selected element is passed on unconverted, and performSearch casts it to String, so the
    // criteria list model must hold Strings.
    int selectedIndex = _view.getCriteriaListModel().getMinSelectionIndex();
    return new Object[] { searchTextEntry.getText(), _view.getCriteriaListModel().get(selectedIndex) };
  }

  /**
   * Gets the search string from the parameters.
   */
  @Override
  protected String getSearchString(Object[] searchParams) {
    return (String) searchParams[0];
  }

  /**
   * Construct table row for display according to the search criteria
   * specified by the user.
   */
  @Override
  public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException {
    // First cell of the row: whether the member's checkbox is editable. It is false when the
    // group's persona is 3 and the account's user ID matches the default admin ID (ignoring case),
    // or when the group does not allow membership updates for the account.
    Boolean enabled = Boolean.TRUE;
    // get the itim manager id
    String ITIM_MANAGER = ItimSystemUtils.gInstance().getDefaultAdminId();
    ITIMAccount itimAccount = (ITIMAccount) data;
    Person person = itimAccount.getOwner();
    // if the group persona is 3 and the account is the itim manager, cannot edit
    // or if membership update is not allowed for the account, cannot edit
    if ((selectedGroup.getPersona() == 3 && itimAccount.getUserId().equalsIgnoreCase(ITIM_MANAGER)) ||
    		!selectedGroup.isMembershipUpdateAllowed(itimAccount)) {
      enabled = Boolean.FALSE;
    } else {
      enabled = Boolean.TRUE;
    }
    // getName() is called on the owner, so every account returned by the search needs an owner.
    return new Object[] { enabled, person.getName(), itimAccount.getUserId()};
  }
  
  @Override
  public List performSearch(Object[] searchParams,
      TriggerContext tc) throws ITIMUIException {
    String searchString = (String) searchParams[0];
    String searchBy = (String) searchParams[1];
    Collection groupMembershipList = new ArrayList();
    ServiceGroupSearch serviceGroupSearch = modelFactory
        .getServiceGroupSearch((HttpSession) tc.getSession());
    // The parent organization of the group's business unit. Only the user-name search uses it.
    BusinessUnit businessUnit = selectedGroup.getBusinessUnit()
        .getParentOrganization();
    // The selected criterion is compared with the localized USER text, so the list values must be
    // those localized strings. Any other value falls through to the user ID search.
    if (searchBy.equals(NLSUtils.getText(tc.getLocale(), "USER"))) {
      groupMembershipList = serviceGroupSearch.searchMemberByUserName(
          selectedGroup.getId(), searchString, businessUnit);
    } else {
      groupMembershipList = serviceGroupSearch.searchMemberByUserId(
          selectedGroup.getId(), searchString);
    }
    // The search returns a Collection, so it is copied into an ArrayList to meet the List return
    // type.
    return new ArrayList(groupMembershipList);
  }

  @Override
  protected void doAfterSearch(List resultList, TriggerContext tc) throws ITIMUIException {
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(tc);
    // The view is looked up again from the session under its ID, rather than taken from _view.
    GroupMembershipView groupMembershipView = (GroupMembershipView) wrapper.getAttribute(GroupMembershipView.ID);
    List personList = new LinkedList();
    Iterator accountitr = resultList.iterator();
    // Owners are added in result order, so the link in row i resolves to the owner of account i.
    while (accountitr.hasNext()) {
      personList.add(((ITIMAccount)accountitr.next()).getOwner());
    }
    // The same owner list is given to the view and to the PersonDetailsLinkListener of the first
    // hyperlink column.
    groupMembershipView.setFoundAccountList(personList);
    // Associate the details link listeners with the person objects in their corresponding rows.
    HyperlinkTableCell[] linkCells = _view.getResultsView().getHyperlinkCells();
    ((PersonDetailsLinkListener) linkCells[0].getListener()).setPersonList(personList);
  }

}

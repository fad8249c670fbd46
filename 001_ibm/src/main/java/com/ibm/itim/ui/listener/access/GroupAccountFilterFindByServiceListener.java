package com.ibm.itim.ui.listener.access;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountSearch;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.IAdvancedFindListener;
import com.ibm.itim.ui.listener.account.AccountFilterFindByServiceListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.access.ManageGroupAccountsView;
import com.ibm.itim.ui.view.account.AbstractAccountFilterView;
import com.ibm.itim.ui.view.group.ManageGroupAccountSearchView;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/**
 * Listener for a find-by-service request from the manage accounts for Group
 * page.
 * 
 */
public class GroupAccountFilterFindByServiceListener extends
    AccountFilterFindByServiceListener implements IAdvancedFindListener {
  private static final String copyright = 
    "Example Corp Confidential - OCO Source Materials" +
    " (C) COPYRIGHT Example Corp. 2006 The source code for this program is" +
    " not published or otherwise divested of its trade secrets, irrespective of what" +
    " has been deposited with the U.S. Copyright Office.";

  /**
   * Taken from the view. When null, the group-membership check in getTableRow is skipped.
   */
  private Group group;

  private static Logger logger = Logger
      .getLogger(GroupAccountFilterFindByServiceListener.class.getPackage()
          .getName());

  public GroupAccountFilterFindByServiceListener(ManageGroupAccountsView view,
      Service service) {
    super(view, service);
    group = view.getGroup();
  }

  public GroupAccountFilterFindByServiceListener(
      ManageGroupAccountSearchView view, Service service) {
    super(view, service);
    group = view.getGroup();
  }

  /**
   * Builds a table row for an account; orphan accounts and accounts that
   * already have the group attribute are not selectable.
   * 
   * @param data
   * @param locale
   * @return the table row
   * @throws ITIMUIException
   */
  @Override
  public Object[] getTableRow(Object data, Locale locale)
      throws ITIMUIException {
    // Get the account...
    Account account = (Account) data;
    // Retrieve owner info and ownership type string.
    String ownerName = (String) _ownerMap.get(account);
    String ownershipType = account.getOwnershipType().getName();
    // Rows start selectable and are only ever switched off below.
    Boolean selectable = Boolean.TRUE;

    // If account is an orphan account, disable the checkbox...
    if (ownerName == null) {
      selectable = Boolean.FALSE;
    }

    // If account already has the group attribute, don't allow selection...
    if (group != null) {
      // Only the first fulfillment attribute is checked. Its name picks the account attribute, and
      // its string value is looked for among that attribute's values.
      AttributeValues groupAttrValues = group.getFulfillmentAttributes();

      if (!groupAttrValues.isEmpty())
      {
        AttributeValue groupAttrValue = (AttributeValue)groupAttrValues.iterator().next();        
        AttributeValue existingGroupAttrValue = (AttributeValue)account.getAttribute(groupAttrValue.getName());
        // A missing account attribute counts as not yet holding the group value.
        if (existingGroupAttrValue != null &&
            existingGroupAttrValue.getValues().contains(groupAttrValue.getString())) 
        {
          selectable = Boolean.FALSE;
        }
      }
    }
    
    // Retrieve account status string...
    String statusKey = account.isActive() ? "ACTIVE" : "INACTIVE";
    // Get button image for the account...
    Object imageButton = getImage(account, false);
    // Column order is checkbox state, image button, user id, owner, localized ownership type,
    // localized status. The table columns must follow this order.
    Object[] o = new Object[]
    { selectable, imageButton, account.getUserId(), ownerName,
        NLSUtils.getText(locale, ownershipType),
        NLSUtils.getText(locale, statusKey), };
    return o;
  }
  
  /**
   * Performs an account search using the criteria in the "Find by user ID"
   * filter.
   * 
   * @param searchParams
   * @param tc
   * @return accountList
   * @throws ITIMUIException
   */
  @Override
  public List performSearch(Object[] searchParams, TriggerContext tc)
      throws ITIMUIException {
    // Parameters are [0] search text, [1] an Integer criteria, and [2] an ownership type label.
    String searchString = (String) searchParams[0];
    int searchCriteria = ((Integer) searchParams[1]).intValue();
    // Obtain the account ownership type specified in search form
    String ownershipTypeLabel = (String) searchParams[2];
    String ownershipType = ((AbstractAccountFilterView) _view)
        .getOwnershipTypeNameFromLabel(ownershipTypeLabel);

    // Orphan accounts are shown by default; only a ManageGroupAccountSearchView can turn them off.
    boolean showOrphans = true;
    // the group account search view decides whether orphan accounts are shown
    if (_view instanceof ManageGroupAccountSearchView) {
      showOrphans = ((ManageGroupAccountSearchView) _view).showOrphanAccounts();
    }

    AccountSearch search = (AccountSearch) modelFactory
        .getAccountSearch((HttpSession) tc.getSession());

    // 0: search by user ID, 1: search by owner
    if (searchCriteria == 0) {
      logger.finest("Searching for accounts by user ID: " + searchString);
      // perform user ID search
      accountList = search.searchAccountsByUserId(searchString, _service,
          ownershipType, showOrphans, null, true);
    } else if (searchCriteria == 1) {
      logger.finest("Searching for accounts by owner: " + searchString);
      accountList = search.searchAccountsByOwner(searchString, _service,
          ownershipType);
    }

    // A criteria value other than 0 or 1 leaves accountList as it was, so the previous result is
    // returned.
    return accountList;
  }

  /**
   * Performs an account search using the user provided filter criteria.
   * 
   * @param searchParams
   * @param tc
   * @return the matching accounts
   * @throws ITIMUIException
   * 
   * @see com.ibm.itim.ui.listener.IAdvancedFindListener#performAdvancedSearch(java.lang.Object[],
   *      com.ibm.psw.wcl.core.TriggerContext)
   */
  public List performAdvancedSearch(Object[] searchParams, TriggerContext tc)
      throws ITIMUIException {
    // The raw filter string is the only parameter, and the search is limited to this listener's
    // service.
    String filter = (String) searchParams[0];
    // Uses the listener's session wrapper, not the trigger context session that performSearch
    // uses.
    AccountSearch accountSearch = (AccountSearch) modelFactory
        .getAccountSearch(sessionWrapper.getSession());
    return accountSearch.searchAccountsByFilter(filter, _service, true);
  }

}

/*
 * Lets a custom form pick a system user by searching accounts of the SystemUser profile. Each
 * result is an account. A row shows the owner's name and the user ID, and a selected account
 * becomes its user ID paired with its DN. After a search, the account owners are collected in
 * result order and given to the person details listener in hyperlink cell 0, so the links there
 * point to people, not accounts.
 */
package com.ibm.itim.ui.customizer.filters;

import com.ibm.itim.dataservices.model.system.SystemUser;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountSearch;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WSelectionBox;
import com.ibm.itim.ui.customizer.widgets.WTextEntry;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.person.PersonDetailsLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Listens on events that occurred on SystemUserSearchControl Event
 */
public class SystemUserSearchControlListener extends BaseSearchControlListener
{

  static final String copyright = "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

  /**
   * Table Column Keys
   */
  private static final String[] TABLE_COLUMN_KEYS_FILTER = new String[]
  {
    "SELECTABLE","USER_NAME","USER_ID"
  }; //$NON-NLS-1$

  /**
   * Returned by getHelpKey.
   */
  private static final String HELP_KEY = "customSystemUserSearch"; //$NON-NLS-1$

  /**
   * Both constructors set attr to this, and getDefaultAttr returns it.
   */
  private static final String DEFAULT_ATTRIBUTE_VALUE = "eruid";

  public SystemUserSearchControlListener(WTextEntry textEntry, String url, DisplayableValue dv)
  {
    super(textEntry, url, dv);
    attr = DEFAULT_ATTRIBUTE_VALUE;
  }

  public SystemUserSearchControlListener(WSelectionBox selectBox, String url)
  {
    super(selectBox, url);
    attr = DEFAULT_ATTRIBUTE_VALUE;
  }

  /**
   * Key for description of the user filter view page
   */
  protected String getInstructionKey()
  {
    return "CUSTOM_FORM_SELECT_USER_DESC";
  }

  /**
   * Key for description of the user filter result view page
   */
  protected String getResultsInstructionKey()
  {
    return "CUSTOM_FORM_SELECT_USER_RESULTS";
  }

  protected String getResultsTitleKey()
  {
    return "GROUP_SYSTEM_ACCOUNT";
  }

  /**
   * Key for title of the user filter view's page
   */
  protected String getTitleKey()
  {
    return "CUSTOM_FORM_SELECT_USERS";
  }

  /**
   * @see BaseSearchControlListener#processEntity(java.lang.Object)
   */
  protected DisplayableValue processEntity(Object entity)
  {
    Account account = (Account) entity;
    // The display text is the user ID and the stored value is the account DN.
    return new DisplayableValue(account.getUserId(), account.getDN());
  }

  /**
   * Get the default attribute used when SearchControl was instantiated
   */
  public String getDefaultAttr()
  {
    return this.attr;
  }

  /**
   * @see BaseSearchControlListener#getColumnPreferredWidths()
   */
  public int[] getColumnPreferredWidths()
  {
    return new int[] { 100, 100, 200, 200};
  }

  /**
   * @see BaseSearchControlListener#getTableColumnKeys()
   */
  public String[] getTableColumnKeys()
  {
    return TABLE_COLUMN_KEYS_FILTER;
  }

  /**
   * @see BaseSearchControlListener#getHelpKey()
   */
  public String getHelpKey()
  {
    return HELP_KEY;
  }


  /**
   * @see BaseSearchControlListener#getTableRow(java.lang.Object, java.util.Locale)
   */
  public Object[] getTableRow(Object data, Locale locale)
      throws ITIMUIException
  {
    Account account=(Account)data;

    // Cells follow TABLE_COLUMN_KEYS_FILTER: selection flag, owner name, user ID.
    return new Object[]{Boolean.TRUE,
                        account.getOwner().getName(),
                        account.getUserId()
                        };
  }

  /* (non-Javadoc)
   * @see BaseSearchControlListener#performSearch(java.lang.Object[])
   */
  public List performSearch(Object[] paramList) throws ITIMUIException
  {
    AccountSearch srchbean = null;
    srchbean = modelFactory.getAccountSearch(sessionWrapper.getSession());

    List results;

    // The search is limited to accounts of the SystemUser profile; the first three parameters must
    // be Strings.
    results = srchbean.getAccountsByFilterParameters((String)paramList[0],
                                             (String)paramList[1],
                                             (String)paramList[2],
                                             SystemUser.PROFILE_NAME);

    return results;
  }

  public void doAfterSearch(List resultList, TriggerContext tc) throws ITIMUIException
  {
    // Builds a list parallel to resultList, one owner per account in the same order; any element
    // that is not an Account throws ClassCastException.
    List personList = new LinkedList();
    Iterator accountitr = resultList.iterator();
    while(accountitr.hasNext())
      personList.add(((Account)accountitr.next()).getOwner());

    // Cell 0 must hold a PersonDetailsLinkListener, as getHyperlinkCells creates it, or the cast
    // below fails.
    HyperlinkTableCell[] linkCells = view.getResultsView().getHyperlinkCells();
    ((PersonDetailsLinkListener)(linkCells[0].getListener())).setPersonList(personList);
  }

  public HyperlinkTableCell[] getHyperlinkCells(String title)
  {
    // Uses view.getUrl, so view must be set before this is called.
    PersonDetailsLinkListener personDetailsLinkListener = new PersonDetailsLinkListener(title,view.getUrl());
    HyperlinkTableCell[] linkCells = new HyperlinkTableCell[1];
    linkCells[0] = new HyperlinkTableCell(personDetailsLinkListener);
    return linkCells;
  }

}

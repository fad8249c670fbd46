/*
 * Supplies the access-control parts of the base filter-and-find flow. getSearchParameters reads
 * the criteria text entry named by the view and wraps it in a one-element array. getSearchString
 * and performSearch both read that array's first element. performSearch asks the session's
 * security search for access controls that match the string within the business unit of the manage
 * view. getTableRow turns each resulting AccessControl into one table row, and doAfterSearch adds
 * nothing after the search.
 */
package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.api.AccessControl;
import com.ibm.itim.ui.api.SecuritySearch;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.itim.ui.view.security.ManageAccessControlsView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/**
 * Executes the access control search and produces the result table rows.
 * 
 */
public class ManageAccessControlsFindListener extends AbstractFilterFindListener {
  public static final String COPYRIGHT = "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

  private static final Logger LOGGER = Logger.getLogger(ManageAccessControlsFindListener.class.getPackage().getName());

  public ManageAccessControlsFindListener(AbstractFilterPageView view) {
    super(view);
  }

  /**
   * An empty search entry searches for everything.
   * 
   * {@inheritDoc}
   */
  protected Object[] getSearchParameters(WComponent eventSource, TriggerContext tc) {
    AWPage page = eventSource.getAWPage();
    WTextEntry searchEntry = (WTextEntry) page.findComponentById(_view.getCriteriaEntryId());
    String searchEntryString = searchEntry.getText();
    // Only an exact empty string becomes the wildcard; for example, "  " is searched as typed.
    if ("".equals(searchEntryString)) {
      searchEntryString = "*";
    }
    return new Object[] { searchEntryString };
  }

  /**
   * {@inheritDoc}
   */
  protected String getSearchString(Object[] searchParams) {
    // Element 0 is the String placed there by getSearchParameters.
    return (String) searchParams[0];
  }

  /**
   * {@inheritDoc}
   */
  public Object[] getTableRow(Object data, Locale locale) {
    AccessControl accessControl = (AccessControl) data;

    // A row holds a leading Boolean.TRUE, the name, the label of the object class's protection
    // category, and the label of the object class, with both labels taken for the given locale.
    return new Object[] { Boolean.TRUE, accessControl.getName(),
        accessControl.getObjectClass().getProtectionCategory().getLabel(locale), accessControl.getObjectClass().getLabel(locale) };

  }

  /**
   * {@inheritDoc}
   */
  public List performSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException {

    SecuritySearch search = modelFactory.getSecuritySearch(((HttpSession) tc.getSession()));
    // The view given to the constructor must be a ManageAccessControlsView, or this cast fails.
    return search.searchAccessControls((String) searchParams[0], ((ManageAccessControlsView) _view).getBusinessUnit());

  }

  /**
   * {@inheritDoc}
   */
  protected void doAfterSearch(List resultList, TriggerContext tc) {
  }
}

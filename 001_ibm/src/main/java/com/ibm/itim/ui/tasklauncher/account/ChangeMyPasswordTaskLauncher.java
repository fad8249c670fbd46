/*
 * Builds the self-service change-password page for the current user. It loads the user's accounts
 * that have passwords and throws ITIMUIException when there are none. Otherwise it fills a
 * three-column table model with service name, user ID and the Account object, wires link cells and
 * listeners onto the ChangePasswordView, and links a PasswordRuleTableView so that it updates when
 * a table row is selected. The person, the accounts, the rules view and the change-password view
 * are stored in the session under fixed keys, and the method returns a fixed JSP path rather than
 * a view URL.
 */
package com.ibm.itim.ui.tasklauncher.account;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.SystemProperties;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.account.AccountTableAccountLinkListener;
import com.ibm.itim.ui.listener.account.AccountTableServiceLinkListener;
import com.ibm.itim.ui.listener.account.ChangePasswordSubmitListener;
import com.ibm.itim.ui.listener.account.ChangePasswordViewRulesListener;
import com.ibm.itim.ui.listener.account.UpdatePasswordRulesListSelectionListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.ScheduleFragmentView;
import com.ibm.itim.ui.view.account.ChangePasswordView;
import com.ibm.itim.ui.view.account.PasswordRuleTableView;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Task launcher for change password for self.
 */
public class ChangeMyPasswordTaskLauncher extends ITIMTaskLauncher {

  /**
   * Starts the change password task for the current user.
   *
   * @throws Exception if the current user has no accounts with passwords or there is a
   *   problem launching change password view.
   */         
  @Override
  public String processLaunchTask( HttpServletRequest req, HttpServletResponse resp)
    throws Exception
  {
    Locale locale = req.getLocale();
    // The same path is passed to both link listeners below as their page, so following a table
    // link leads back to this page.
    String url = "/jsp/account/change_password.jsp";

    ChangePasswordView chpassView = new ChangePasswordView( sessionWrapper);
    chpassView.setIsForSelf(true);
    
    Person currentUser = modelFactory.getSystemInstance( sessionWrapper.getSession()).getCurrentPerson();
    
    // The person is stored in the session before the account check, so the attribute is already
    // set even when the exception below is thrown.
    sessionWrapper.setAttribute("var.current.person", currentUser);

    Collection accounts = currentUser.getAccountsWithPasswords();
    // An empty collection ends the task here, before any view or table is stored in the session.
    if (accounts.size() == 0)
    {
      throw new ITIMUIException("ERROR_CHANGE_PASSWORD_AUTHORIZATION");
    }

    sessionWrapper.setAttribute("var.change.password.accounts", accounts);
    Iterator accountIterator = accounts.iterator();
    Vector columns = new Vector();
    columns.add(NLSUtils.getText( locale, "SERVICE_NAME"));
    columns.add(NLSUtils.getText( locale, "USER_ID"));
    // The third column has an empty header and holds the raw Account object for each row.
    columns.add("");
    Vector rows = new Vector();
    while (accountIterator.hasNext())
    {
      Account account = (Account)accountIterator.next();
      String serviceName = account.getServiceName();
      boolean isItimAcct = account.isITIMAccount();
      Vector row = new Vector();
      // The third argument is true for every account that is not an ITIM account, in both cells of
      // the row.
      row.add(new DisplayableValue( serviceName, serviceName, !isItimAcct));
      // Unlike the service cell, which carries the name as both text and value, the user-ID cell
      // carries the Account itself as its value.
      row.add(new DisplayableValue( account.getUserId(), account, !isItimAcct));
      row.add(account);
      rows.add(row);
    }
    // Rows keep the iteration order of the accounts, so two accounts give a 2-by-3 table.
    DefaultExtendedTableModel tableModel = new DefaultExtendedTableModel(rows, columns);
    // Both link listeners share the same table model, task key and page path.
    chpassView.setAccountLinkCell( new HyperlinkTableCell( new AccountTableAccountLinkListener( 
        modelFactory, null, "CHANGE_PASSWORD", "/jsp/account/change_password.jsp",  tableModel )));
    chpassView.setServiceLinkCell( new HyperlinkTableCell( new AccountTableServiceLinkListener( 
        modelFactory, null, "CHANGE_PASSWORD", "/jsp/account/change_password.jsp",  tableModel )));

    //check system properties
    ItimSystem its = modelFactory.getSystemInstance(req.getSession());
    SystemProperties sysProps = its.getSystemProperties();
    // The sync flag is read from system properties on every launch and handed to the view.
    boolean isSyncOn = sysProps.isPwdSyncAllowed();
    chpassView.setSyncOn(isSyncOn);
    chpassView.setSubmitListener( new ChangePasswordSubmitListener( modelFactory));
    
    chpassView.setViewRulesListener( new ChangePasswordViewRulesListener());
    
    // create and set up passwordRulesView for display in same popup
    PasswordRuleTableView passwordRulesView = new PasswordRuleTableView(modelFactory, sessionWrapper, this.listenerHelper, locale);
    // The rules view is kept in the session so that it can be shown in the same popup as the
    // change-password form.
    sessionWrapper.setAttribute("passwordruletableview.sessionid", passwordRulesView);
    UpdatePasswordRulesListSelectionListener selectionListener = new UpdatePasswordRulesListSelectionListener( passwordRulesView, currentUser, locale);
    // The one listener is registered on the table model and also given to the view, so a row
    // selection updates the rules view for the current user.
    tableModel.addListSelectionListener(selectionListener);
    
    chpassView.setListSelectionListener(selectionListener);
    chpassView.setAccountTableModel(tableModel);
    
    ScheduleFragmentView schedulefragmentview = new ScheduleFragmentView(this.sessionWrapper, locale);
    schedulefragmentview.set();

    // The change-password view is stored only after all of its cells, listeners and the table
    // model have been set.
    sessionWrapper.setAttribute("changepasswordview.sessionid", chpassView);

    return(url);
  }

  private static final String COPYRIGHT =
    "Example Confidential - OCO Source Materials"
      + " (C) COPYRIGHT Example Corp. 2006"
      + " The source code for this program is not published or otherwise divested of its trade secrets,"
      + " irrespective of what has been deposited with the U.S. Copyright Office.";
}

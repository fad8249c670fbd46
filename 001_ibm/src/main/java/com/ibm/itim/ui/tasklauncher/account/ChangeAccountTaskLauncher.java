package com.ibm.itim.ui.tasklauncher.account;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.account.ChangeAccountSelectAccountListener;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.MessagePageView;
import com.ibm.itim.ui.view.account.AccountTableView;
import com.ibm.itim.ui.view.account.ChangeAccountView;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Task launcher specific to change account.
 */
public class ChangeAccountTaskLauncher extends ITIMTaskLauncher {

  /**
   * Starts the change account task.
   *
   * @param request the http request
   * @param response the http response 
   * @throws Exception if there is a problem getting the accounts or
   *   problem launching change account.
   */
  @Override
  public String processLaunchTask( HttpServletRequest request, HttpServletResponse response)
    throws Exception
  {
    Locale locale = request.getLocale();

    Person person = modelFactory.getSystemInstance( sessionWrapper.getSession()).getCurrentPerson();
    List accounts = person.getAccounts();
    String url = null;

    // A null list and an empty list both show the same message page with a close link. Only a
    // non-empty list reaches the account table.
    if ( (accounts == null) || accounts.isEmpty() )  {
      // Show an error message with a close link
      MessagePageView msgView = new MessagePageView( sessionWrapper, locale,
        "MANAGE_MY_ACCOUNTS", "CHANGE_ACCOUNT");
      msgView.setMessageKey( "SELF_NO_ACCOUNTS");
      msgView.setSubmitListener( new TaskCloseListener());
      msgView.set(); // Store this frame/popup in session
      url = msgView.getUrl();
    } else {
      url = setupChangeView( request.getLocale(), accounts);
    }
    
    return url;
  }
  
  /**
   * Set up and return the change account view.
   *
   * @param locale the Locale
   * @param accounts the list of accounts of the current person.
   * @return the URL of the change account view.
   * @throws ITIMUIException 
   */
  private String setupChangeView( Locale locale, List accounts)
    throws ITIMUIException  {
    // The change view is not stored in session here. It reaches the user only through the select
    // listener built below.
    ChangeAccountView changeView = new ChangeAccountView( sessionWrapper, locale, 0);
    
    AccountTableView view = new AccountTableView( sessionWrapper, locale);
    view.setTitleFromTaskKeys( "MANAGE_MY_ACCOUNTS", "CHANGE_ACCOUNT");
    view.setInstructionKey( "CHANGE_ACCOUNT_SELF_SELECT_ACCOUNT");

    // Action
    final ICommandListener changeListener 
    = new ChangeAccountSelectAccountListener(changeView, view.getUrl());
    // Change acts on the account selected: on once a row is selected, as the delete launcher's Delete.
    view.setTableAction( new CommandInfo( "change", "CHANGE", changeListener, CommandInfo.MODE_ENABLE_SINGLE_SELECT));

    // Close
    view.setCloseAction( new TaskCloseListener());
    view.setUserIdLinkListener( changeListener);

    // The accounts are set after the actions and close listener and before final setup, which is
    // followed by set().
    view.setAccountList(accounts);
    view.doFinalSetup();
    view.set(); // Store this frame/popup in session

    return view.getUrl();
  }

  /** Logger */
  private static final Logger logger =
    Logger.getLogger( ChangeAccountTaskLauncher.class.getPackage().getName());
  
  private static final String copyright =
    "Example Confidential - OCO Source Materials" 
      + " (C) COPYRIGHT Example Corp. 2005" 
      + " The source code for this program is not published or otherwise divested of its trade secrets,"
      + " irrespective of what has been deposited with the U.S. Copyright Office.";   
}

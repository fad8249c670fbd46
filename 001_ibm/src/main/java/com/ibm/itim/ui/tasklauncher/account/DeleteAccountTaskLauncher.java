package com.ibm.itim.ui.tasklauncher.account;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.account.DeleteAccountSelectAccountListener;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.MessagePageView;
import com.ibm.itim.ui.view.account.AccountTableView;
import com.ibm.itim.ui.view.account.DeleteAccountView;

import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Task launcher specific to delete account.
 */
public class DeleteAccountTaskLauncher extends ITIMTaskLauncher {

  /**
   * Starts the delete account task.
   *
   * @param request the http request
   * @param response the http response 
   * @throws Exception if there is a problem getting the accounts or
   *   problem launching delete account.
   */
  @Override
  public String processLaunchTask( HttpServletRequest request, HttpServletResponse response)
    throws Exception
  {
    Locale locale = request.getLocale();
    
    // Get the user's accounts.
    Person person = modelFactory.getSystemInstance( sessionWrapper.getSession()).getCurrentPerson();
    List accounts = person.getAccounts();
    
    String url = null;
    // A null list and an empty list both show the same message page with a close link. Only a
    // non-empty list reaches the account table.
    if ( (accounts == null) || accounts.isEmpty() )  {
      // Show an error message with a close link
      MessagePageView msgView = new MessagePageView( sessionWrapper, locale,
        "MANAGE_MY_ACCOUNTS", "DELETE_ACCOUNT");
      msgView.setMessageKey( "SELF_NO_ACCOUNTS");
      msgView.setSubmitListener( new TaskCloseListener());
      msgView.set(); // Store this frame/popup in session
      url = msgView.getUrl();
    } else {
      // Show the table paging to select accounts to delete
      url = setupDeleteView( request.getLocale(), accounts);
    }

    return url;
  }
  
  /**
   * Set up and return the delete account view.
   *
   * @param locale the Locale
   * @param accounts the list of accounts of the current person.
   * @return the URL of the delete account view.
   * @throws ITIMUIException 
   */
  private String setupDeleteView( Locale locale, List accounts)
    throws ITIMUIException 
  {
    // The delete view is not stored in session here. It reaches the user only through the select
    // listener, which also gets the table view's URL.
    DeleteAccountView deleteView = new DeleteAccountView( sessionWrapper, locale, 0);
    
    // Build the custom table view for accounts.
    AccountTableView view = new AccountTableView( sessionWrapper, locale);
    view.setTitleFromTaskKeys( "MANAGE_MY_ACCOUNTS", "DELETE_ACCOUNT");
    view.setInstructionKey( "DELETE_ACCOUNT_SELF_SELECT_ACCOUNT");

    // Action
    view.setTableAction( new CommandInfo( "delete", "DELETE",
        new DeleteAccountSelectAccountListener( deleteView, view.getUrl()), 1));

    // Close
    view.setCloseAction( new TaskCloseListener());

    // Multiple selection lets one delete action act on several accounts at once.
    view.getResultsView().setSelectionMode( "multiple");

    // The accounts are set after the action, close listener and selection mode, and before final
    // setup and set().
    view.setAccountList(accounts);

    view.doFinalSetup();
    view.set(); // Store this frame/popup in session

    return view.getUrl();
  }

  /** Logger */
  private static final Logger logger =
    Logger.getLogger( DeleteAccountTaskLauncher.class.getPackage().getName());
  
  private static final String copyright =
    "Example Confidential - OCO Source Materials" 
      + " (C) COPYRIGHT Example Corp. 2005" 
      + " The source code for this program is not published or otherwise divested of its trade secrets,"
      + " irrespective of what has been deposited with the U.S. Copyright Office.";   
}

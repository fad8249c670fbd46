/*
 * Routes the credential vault page's commands to the code that handles them: adding a credential,
 * changing it, refreshing, removing, registering a password, viewing password history, checking in
 * for others, connecting and disconnecting. handleEvent clears the shared message box, maps a
 * hyperlink click to the change command, then compares the command name against each task's
 * command. Some commands go to short-lived listeners. Others are handled here by reading a row
 * from the results table model, checking a permission on the credential and forwarding to a new
 * view. Failures and denials put a message in the filter view's message box and forward back to
 * the filter page URL.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.common.HistoricalPassword;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.api.pim.CredentialManager;
import com.ibm.itim.ui.common.ITIMUIBase;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractManageResourceListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.tasklauncher.service.CreateServiceTaskLauncher;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.pim.CheckInCredentialsView;
import com.ibm.itim.ui.view.pim.CredentialAccountSearchFilterView;
import com.ibm.itim.ui.view.pim.CredentialFilterView;
import com.ibm.itim.ui.view.pim.CredentialPasswordHistoryView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ManageCredentialVaultListener extends AbstractManageResourceListener {
   private static final String COPYRIGHT =
       "Example Corp Confidential - OCO Source Materials "
           + "(C) COPYRIGHT Example Corp. 2007 "
           + "The source code for this program is not published or otherwise divested "
           + "of its trade secrets, irrespective of what has been deposited with the "
           + "U.S. Copyright Office.";

  /**
   * Static lookup that getTaskHandler reads, shared by all instances. The change-properties id is
   * mapped to null, so it yields null exactly as an unmapped id does.
   */
  private static Map<String, ITIMUIBase> taskIdToHandlerMap =
      new HashMap<String, ITIMUIBase>();
  static {
      taskIdToHandlerMap.put("MANAGE_SERVICES-CREATE_SERVICE",
          new CreateServiceTaskLauncher());    
      taskIdToHandlerMap.put("MANAGE_CV-CHANGE_CREDENTIAL_PROPERTIES",null); //Modify
      taskIdToHandlerMap.put("MANAGE_CV-REMOVE", new CredentialFilterDeleteListener());
  }

  private CredentialFilterView _view;
  /**
   * Holds the credentials collected by the latest check-in request. handleCheckInEvent replaces it
   * on every call, and createCheckInView builds its view from this field.
   */
  private List<Credential> credentialsToCheckIn; 
	
  public ManageCredentialVaultListener(final CredentialFilterView view) {
     _view = view;    
  }

  protected void handleEvent(CommandEvent ce) {

    // Messages are cleared before dispatch so that messages left from an earlier command are not
    // shown with this command's results.
    clearMessageBox();
    
    // a hyperlink click is treated as a change request
    if (ce.getSource() instanceof WHyperlink) {
		// The rebuilt event keeps the source and trigger context but takes the change-properties
		// command name. The comparison chain below therefore sends every hyperlink click to the
		// details listener, whatever command the link carried.
		ce = new CommandEvent(ce.getSource(),ce.getTriggerContext(),getCommandName("MANAGE_CV-CHANGE_CREDENTIAL_PROPERTIES"));
	}
    // Each branch compares against getCommandName of a task id, except "refresh", which is matched
    // literally. Anything that matches no branch goes to the superclass.
    final String commandName = ce.getCommandName();
    if (commandName.equals(getCommandName("MANAGE_CV-ADD_TO_VAULT"))) {
      processAddCredential(ce);

    }  else if (commandName.equals(getCommandName("MANAGE_CV-CHANGE_CREDENTIAL_PROPERTIES"))) {
      // handles both from toolbar and from hyperlink
      new CredentialDetailsLinkListener("MANAGE_CV", "/jsp/pim/credential_filter.jsp")
                       .commandPerformed(ce);

    } else if (commandName.equals("refresh")) {
      // note: reuse the find listener
      _view.getFindListener().commandPerformed(ce);

    } else if (commandName.equals(getCommandName("MANAGE_CV-REMOVE"))) {
    	new CredentialFilterDeleteListener().commandPerformed(ce);

    } else if (commandName.equals(getCommandName("MANAGE_CV-VIEW_PASSWORD_HISTORY"))) {
    	processViewPasswordHistory(ce);

    } else if (commandName.equals(getCommandName("MANAGE_CV-REGISTER_PASSWORD"))) {
    	new CredentialRegisterPasswordListener().commandPerformed(ce);

    } else if (commandName.equals(getCommandName("MANAGE_CV-CHECKIN_FOR_OTHERS"))) {
        handleCheckInEvent(ce);
        
    }else if (commandName.equals(getCommandName("MANAGE_CV-CONNECT"))) {
    	processConnectCredential(ce);

    }else if (commandName.equals(getCommandName("MANAGE_CV-DISCONNECT"))) {
    	new CredentialDisconnectListener().commandPerformed(ce);
    }else {
      super.handleEvent(ce);
    }
  }
  
 

  protected WMessageBox findMessageBox(final Object eventSource) {
    return _view.getMessageBox();
  }

  /**
   * The command name is turned back into a task id and looked up in the static map, so only
   * create-service and remove produce a handler.
   */
  protected ITIMUIBase getTaskHandler(final CommandEvent ce) {
    final String taskId = this.getTaskId(ce.getCommandName());
    return taskIdToHandlerMap.get(taskId);
  }
  
  protected FilterResultsView getFilterResultsView() {
    return _view.getResultsView();
  }

  /**
   * The add flow starts only if the session has at least one business unit it may add into.
   * Otherwise the user stays on the filter page with an authorization error.
   */
  protected void processAddCredential(final CommandEvent ce) {
    try {
      // first need to remove previous error messages
      // check that the target org container is valid and the user
      //  has authority to enrol in the target org container based on security
      final List<BusinessUnit> allowedBUs =
      	CredHelper.gInstance().getBUsAllowedForAdd(_view.getSessionWrapper().
                                                        getSession(),
                                                        "*",
                                                        -1);
      // An empty list means there is no allowed container. The error replaces all existing
      // messages, and the filter page is forwarded again instead of the registration listener.
      if (allowedBUs.isEmpty()) {
        final WMessageBox msgBox = _view.getMessageBox();
        msgBox.removeAllMessages();
        JspUtils.getText(this.locale, "ADD");
        final MessageInfo msgInfo = PSUtils.createTMSErrorMessage(
                          "ERROR_ENROLE_AUTHORIZATION",
                          this.locale);
        msgBox.addMessage(msgInfo);
        super.setForward(ce, _view.getUrl());
      } else {
		  new CredRegisterListener("MANAGE_CV", "/jsp/pim/credential_filter.jsp").commandPerformed(ce);
      }
    } catch (ITIMUIException e) {
      // A failure to fetch containers is reported the same way but with its own message key, and
      // it also returns to the filter page.
      final WMessageBox msgBox = _view.getMessageBox();
      msgBox.removeAllMessages();
      final MessageInfo msgInfo = PSUtils.createTMSErrorMessage("ERROR_GETTING_ORG_CONTAINERS", locale);
      msgBox.addMessage(msgInfo);
      super.setForward(ce, _view.getUrl());
    }
  }
    
  protected void processViewPasswordHistory(final CommandEvent ce) {
	  // Only handled from the popup menu; the selected row index is the menu's description.
     final Object source = ce.getSource();
	 // credName starts empty so the catch block has a token for its message even if the failure
	 // happens before the credential is read.
	 String credName = "";
	  try {
  	  
		  // Only popup-menu events are handled. Any other source returns without setting a
		  // forward.
		  if (!(source instanceof WPopupMenu)) {
			  return;
		  }
		  
		  final WPopupMenu menu = (WPopupMenu) ce.getSource();
		  // The menu description carries the row index into the results view's table model. For
		  // example, "3" selects the fourth row.
		  final int requestIndex = Integer.parseInt(menu.getDescription());
		  
		  final Credential credential = (Credential) _view.getResultsView().getTableModel().get(requestIndex);
		  credName = credential.getName();

		  if (credential.isViewHistoricPasswordAllowed()) {
			  
			  Collection<HistoricalPassword> histPaswdList = credential.getPasswordHistory();
			  Account account = credential.getAccount();
			  // When the credential has no account, its own name is shown as the account id.
			  String accountID = (account == null) ? credential.getName() : account.getUserId();
			  String serviceName = credential.getServiceName();
			  final CredentialPasswordHistoryView view = new CredentialPasswordHistoryView(
					_view.getSessionWrapper(), _view.getLocale(), credential, accountID, serviceName);
			  view.clearPage();
			  // The history passes through checkMaxSearchResults before display, so the view
			  // receives at most the configured maximum number of entries.
			  view.setDisplayData(checkMaxSearchResults(view, histPaswdList));
			  view.set();
   
			  // Finally, call super method to forward the view page.
			  super.setForward(ce, view.getUrl());
		  }
		  else { // not authorized: display the error message on the source page and return the same view.
			  // Without history permission the message names the action "View Password History",
			  // and the user is returned to the filter page.
			  WMessageBox msgBox = _view.getMessageBox();
          	  msgBox.removeAllMessages();
			  MessageInfo msgInfo = PSUtils.createTMSMessage("ERROR_NOT_AUTHORIZED_ACCESS_ALL", 1,
					  new String[] {"View Password History"}, locale);
			  msgBox.addMessage(msgInfo);
			  super.setForward(ce, _view.getUrl());
		  }
          
	  } catch (ITIMUIException e) {
		  final WMessageBox msgBox = _view.getMessageBox();
		  msgBox.removeAllMessages();
		  String tokens[] = {credName};
		  final MessageInfo msgInfo = PSUtils.createTMSMessage("ERROR_VIEW_PASSWORD__HISTORY",1,tokens,locale);
		  msgBox.addMessage(msgInfo);                    
		  super.setForward(ce, _view.getUrl());
	  }
  }
  
  /**
   * Caps the history at the UI property for maximum search results. If the size is no more than
   * the maximum, the input collection is returned as is. For example, with a maximum of 50 and 80
   * entries, a too-many-results warning is put on the history view and a new Vector holding the
   * first 50 entries in iterator order is returned.
   */
  private Collection<HistoricalPassword> checkMaxSearchResults (final CredentialPasswordHistoryView view, Collection<HistoricalPassword> histPaswdList) {
	  
	  int maxSearchResults = super.modelFactory.getUIProperties().getMaxSearchResults();
	  Collection<HistoricalPassword> maxResults = null;
	  int numResults = histPaswdList.size();
	  if (numResults > maxSearchResults) {
		  // send message that search results are too many and will display only up to max number of rows
		  final MessageInfo messageInfo = new MessageInfo( locale,
		      "SEARCH_TOO_MANY_RESULTS", UIMessageResources.class.getName(),
		      super.getTmsId( "SEARCH_TOO_MANY_RESULTS" ), 2, 0,
		      new Object[] { NLSUtils.escapeCharacters(NLSUtils.getText( locale, "ALL" )),
		                     String.valueOf(maxSearchResults) }, false );
		  // The message box may be null. In that case the warning is skipped, but the list is
		  // still truncated.
		  view.setMessageProducer( this );
		  final WMessageBox msgBox = view.getMessagebox();
		  if (msgBox != null )
		  {
			  msgBox.removeAllMessages();
			  msgBox.addMessage( messageInfo );
		  }
		  maxResults = new Vector(maxSearchResults);
		  Iterator<HistoricalPassword> it = histPaswdList.iterator();
		  // The loop stops at whichever comes first: the end of the history or maxSearchResults
		  // items.
		  for (int count=0; it.hasNext() && count <  maxSearchResults; count++ ){
			  maxResults.add(it.next());
		  }
	  }
	  
	  if (maxResults == null)
		  return histPaswdList;
	  else
		  return maxResults;
  }
  
  public void handleCheckInEvent(CommandEvent ce)  {    
	    try {
	      final Object source = ce.getSource();
	      // A fresh list is made on each call, so credentials from an earlier check-in never carry
	      // over.
	      credentialsToCheckIn = new LinkedList() ;
	      Credential selectedAcnt = null;
	      
	      //if the eventSource is not a popup Menu
	      if (! (source instanceof WPopupMenu)) {
	    	  // From the toolbar, every selected row is taken from the superclass's selection,
	    	  // replacing the empty list made above.
	    	  credentialsToCheckIn = super.getSelectedResourceList(ce.getSource());
	    	  Credential cred = null;	    	  
	    	  int credIsNotCheckedOut =0;
	    	  Iterator listIterator = credentialsToCheckIn.iterator();
	    	  while(listIterator.hasNext()){
	    	      cred = (Credential)listIterator.next();
	    	      // The loop breaks at the first credential that is not checked out, so the count
	    	      // is at most 1 and the error's argument is "1". Any such credential stops the
	    	      // request before a view is built.
	    	      if(!(cred.isCheckedOut())) {
	    	          credIsNotCheckedOut++;
	    	          break;
	    	      }
	    	  }
	    	  ITIMUIException err = null;
	    	  if(credIsNotCheckedOut >0)
	    	  { 
    	            err = new ITIMUIException("ERROR_CREDENTIAL_IS_NOT_CHECKEDOUT", 
    	                                        new String[] {(new Integer(credIsNotCheckedOut)).toString()});
    	            
    	            // The error goes through the superclass message handling, and no forward is
    	            // set here.
    	            super.addMessageInfoForException(err, ce.getTriggerContext().getLocale());
    	            return;    	    	      
	    	  }
	    	  
	    	  createCheckInView(ce,credentialsToCheckIn);
	    	  return;
	      } 
	      
		  final WPopupMenu menu = (WPopupMenu) ce.getSource();
		  // From a popup, the row index again comes from the menu description. The row is read
		  // from the session's "tablemodel.results" model rather than from _view's results view.
		  final int requestIndex = Integer.parseInt(menu.getDescription());
			
		  final ItimExtendedTableModel model = (ItimExtendedTableModel) sessionWrapper.getAttribute("tablemodel.results");            
          selectedAcnt =  (Credential)model.get(requestIndex);
	      credentialsToCheckIn.add(selectedAcnt);
	      createCheckInView(ce,credentialsToCheckIn);
	    } catch (ITIMUIException ex) {
	      super.forwardToErrorPage(ce, ex);
	    }   
	  }
  
  /**
   * The view is built from the credentialsToCheckIn field, which handleCheckInEvent fills before
   * calling this. The confirmation view is given the filter page URL and is titled under the
   * shared access check-in task.
   */
  public void createCheckInView(CommandEvent event, List resourceList) throws ITIMUIException{
      CheckInCredentialsView checkInView = new CheckInCredentialsView(
              sessionWrapper, locale,0, null,credentialsToCheckIn);
              
            ConfirmationView confirmView = checkInView.getConfirmView(_view.getUrl());
            confirmView.clearPage();
            confirmView.setTitle("SHARED_ACCESS_MODULE-MANAGE_CP", "MANAGE_CP-VIEW_POOL_CREDENTIALS", "CHECK_IN");      
            confirmView.set();
            super.setForward(event,confirmView.getUrl());
  }
  
  /**
   * Follows the same pattern as password history: popup events only, the row index comes from the
   * menu description, and a permission check decides between the account search page and an error
   * on the filter page.
   */
  protected void processConnectCredential(final CommandEvent ce) {
      final Object source = ce.getSource();
      String credName = "";
      
  	  try {
            	  
  		  if (!(source instanceof WPopupMenu)) {
  			  return;
  		  }
   		  
  		  final WPopupMenu menu = (WPopupMenu) ce.getSource();
  		  final int requestIndex = Integer.parseInt(menu.getDescription());
  		  
  		  final Credential credential = (Credential) _view.getResultsView().getTableModel().get(requestIndex);
  		  credName = credential.getName();

  		  if (credential.isConnectCredentialAllowed()) {
  			String forwardURL = this.setupAccountSearchView(credential); 
  			super.setForward(ce, forwardURL);
  		  }
  		  else { 
  			  WMessageBox msgBox = _view.getMessageBox();
              msgBox.removeAllMessages();
  			  MessageInfo msgInfo = PSUtils.createTMSMessage("ERROR_NOT_AUTHORIZED_ACCESS_ALL", 1,
  					  new String[] {"connect"}, locale);
  			  msgBox.addMessage(msgInfo);
  			  super.setForward(ce, _view.getUrl());
  		  }
            
  	  } catch (ITIMUIException e) {
  		  final WMessageBox msgBox = _view.getMessageBox();
  		  msgBox.removeAllMessages();
  		  String tokens[] = {credName};
  		  final MessageInfo msgInfo = PSUtils.createTMSMessage("ERROR_CONNECT_CREDENTIAL",1,tokens,locale);
  		  msgBox.addMessage(msgInfo);                    
  		  super.setForward(ce, _view.getUrl());
  	  }
    }

  /**
   * Builds the account selection page for connecting the credential. The title, instructions and
   * page setup are applied before populateResultsTable loads the accounts found for the
   * credential's name. The returned URL becomes the forward.
   */
  private String setupAccountSearchView (Credential credential) throws ITIMUIException {
      
      CredentialAccountSearchFilterView view = new CredentialAccountSearchFilterView(_view.getSessionWrapper(), _view.getLocale(), credential);
      
      String credName = credential.getName();

      view.setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale,
              "SHARED_ACCESS_MODULE"), NLSUtils.getPortfolio(locale, "MANAGE_CV"),
              NLSUtils.getTitle(locale, "CRED_CONNECT_SELECT_ACCOUNT")));
      
      view.setInstructionKey("CONNECT_CRED_ACCOUNT_SEARCH");
      view.setInstructionArgs(new String[] {NLSUtils.getInstruction(locale,
              "SEARCH_BEHAVIOR")});
      view.clearPage();
      view.doFinalSetup();
      view.set();
      view.populateResultsTable(getAccountToConnect(credName), credName, view.getSearchAccountSubmitId());
      return view.getUrl();
  }
  
  private List<Account> getAccountToConnect(String userID) throws ITIMUIException {
      CredentialManager search= 
              super.modelFactory.getCredentialManager(this.sessionWrapper.getSession());
      // The credential name is passed as the user id, with null and false for the other search
      // arguments.
      List<Account> accountList = search.searchForAccountsToBeConnected(userID, null, null, false);
      return accountList;
  }
  
}

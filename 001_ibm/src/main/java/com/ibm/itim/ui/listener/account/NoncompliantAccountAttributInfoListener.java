/*
 * Handles commands from the view that lists an account's noncompliant attributes. A "close"
 * command tears down the session view and returns to the back URL. Any other command comes from an
 * image button whose index attribute picks an account from the list. That account, reloaded first
 * if asked, is checked for compliance through the account manager, and the result code decides
 * between a warning in the page's "messagebox.results" box and a table of required attribute
 * changes. The table view and its model live in session attributes, so later events reuse them.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.apps.provisioning.Compliance;
import com.ibm.itim.common.AttributeChangeIterator;
import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeChanges;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountManager;
import com.ibm.itim.ui.api.AccountSearch;
import com.ibm.itim.ui.api.EntityManager;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.message.ITIMMessageInfo;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIInstructionResources;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.account.NoncompliantAccountAttributInfoView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.itim.util.I18NMessage;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.WImageButton;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.directory.DirContext;
import javax.servlet.http.HttpServletRequest;

/**
 *
 * A controller listener to show all noncompliant attributes from an account.
 * Noncompliant attribute changes from an account will be shown if exist any.
 *
 */
public class NoncompliantAccountAttributInfoListener extends ITIMListener{

	private static final long serialVersionUID = -6571175704520739346L;


	/**
	 * View built during a compliance check; it is taken from the
	 * "noncompliance_account_attribute_info" session attribute when present and created only
	 * otherwise.
	 */
	private NoncompliantAccountAttributInfoView view = null;

	private static Logger log = Logger.getLogger( NoncompliantAccountAttributInfoListener.class.getPackage().getName() );


	/**
	 * The list of accounts whose attributes will be showed.
	 */
	protected List accountList;

	/**
	 * The url will go back after executing the event.
	 */
	protected String backUrl = null;



	/**
	 * The group key to create the view.
	 */
	 protected String titleGroupKey;

	/**
	 * The title key to create the view
	 */
	 protected String titleTaskKey;


	 /**
	  * Name of the button attribute that holds the account's position in accountList, as a decimal
	  * string.
	  */
	 private static final String INDEX="button_index";
	 
	 /**
	  * When true, the chosen account is fetched again by DN before its compliance is checked; the
	  * two-argument constructor leaves it false.
	  */
	 private boolean refreshAccount;

	 /**
	  * Manager factory used for the entity manager lookup and for the suggested values; the
	  * account search on refresh goes through getFactory() again.
	  */
	 private AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();

	public NoncompliantAccountAttributInfoListener() {
		super();
	}


	/**
	 * @param accountList   the list of accounts to be showed the noncompliant attributes
	 * @param backUrl       the backUrl for this view to execute
	 */
	public NoncompliantAccountAttributInfoListener(List accountList, String backUrl) {

		super();
		this.accountList = accountList;
		this.backUrl = backUrl;
		refreshAccount  = false;
	}

	/**
	 * @param accountList   the list of accounts to be showed the noncompliant attributes
	 * @param backUrl       the backUrl for this view to execute
	 * @param refreshAccount boolean which decides whether to reload the account before checking it
	 */
	public NoncompliantAccountAttributInfoListener(List accountList, String backUrl, boolean refreshAccount) {

		super();
		this.accountList = accountList;
		this.backUrl = backUrl;
		this.refreshAccount  = refreshAccount;
	}
	/**
	 * @see com.ibm.itim.ui.listener.ITIMListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
	 */
	public void commandPerformed(CommandEvent event) {
		//the listener that handles table commands

		super.commandPerformed(event);
		HttpServletRequest request = getRequest(event);
		
		// Close clears the session view if one exists and forwards to backUrl without any
		// compliance work.
		if (event.getCommandName().equals("close")) {
			NoncompliantAccountAttributInfoView view = (NoncompliantAccountAttributInfoView)sessionWrapper.getAttribute("noncompliance_account_attribute_info");
			if(view!=null) {
	            view.unSet();
			}
			setForward(event, backUrl);
		} else {
			try {
				WImageButton imageButton = (WImageButton)event.getSource();
				
				// The button's index attribute is parsed as an int, so "2" selects the third
				// account.
				int accountIndex = Integer.parseInt(imageButton.getAttribute(INDEX));
				
				Account account = null;
				// With a single account the index is ignored and element 0 is used; with several
				// accounts the index must be within the list's size.
				if(accountList.size() == 1)
					account = (Account)accountList.get(0);
				else
					account = (Account)accountList.get(accountIndex);
				
				if(refreshAccount){
					AccountSearch search = AbstractITIMManagerFactory.getFactory().
							getAccountSearch(request.getSession());

					// The reloaded copy is used only for this event; accountList keeps the object
					// it already held.
					account = search.getAccountById(account.getDN().toString());
				}
				
				AccountManager accountManager = this.modelFactory.getAccountManager(sessionWrapper.getSession());
				
				// The check runs against the account's current attributes; a null result leaves
				// the page unchanged and sets no forward.
				Compliance compliance = accountManager.checkAccountCompliance(account, account.getAttributes());
				if(compliance != null ){
					switch (compliance.getCompliance()) {
					// Code 0 replaces any existing messages with the unknown-account warning,
					// passed as message type 3 with the user ID as its argument.
					case 0:
						AWPage page = imageButton.getAWPage();
						WMessageBox messageBox = (WMessageBox)page.findComponentById("messagebox.results");

			            messageBox.removeAllMessages();

			            messageBox.addMessage(getMessageInfo(event.getTriggerContext(),"WARNING_ACCOUNT_UNKNOWN",account.getUserId(),3));
				        break;
					// Code 2 shows the disallowed-account warning the same way, with message type
					// 2.
					case 2:
						page = imageButton.getAWPage();
						messageBox = (WMessageBox)page.findComponentById("messagebox.results");

			            messageBox.removeAllMessages();

			            messageBox.addMessage(getMessageInfo(event.getTriggerContext(),"WARNING_ACCOUNT_DISALLOWED",account.getUserId(),2));
				        break;
					// Code 3 fills the attribute table and forwards to the details page; any code
					// other than 0, 2 or 3 does nothing.
					case 3:
						List<Account> accountList = new LinkedList<Account>();
						accountList.add(account);

						view = (NoncompliantAccountAttributInfoView)sessionWrapper.getAttribute("noncompliance_account_attribute_info");
			            if(view == null){
			            	view = new NoncompliantAccountAttributInfoView(sessionWrapper,
							this.locale, this.titleGroupKey, this.titleTaskKey);
			            }

				        // set() runs before the instructions and back URL are assigned; the
				        // instructions take the user ID and service name as arguments.
				        view.set();
				        view.setInstructions(NLSUtils.getLocalizedString(locale, UIInstructionResources.class.getName(),
		                            "NONCOMPLIANT_ACCOUNT_INFO", new String[] {
		                              account.getUserId(), account.getServiceName() } ));
			            view.setBackUrl(this.backUrl);

					    // The table model is stored in the session under the view's model id;
					    // clearing it drops rows left from an earlier account.
					    ItimExtendedTableModel tableModel = (ItimExtendedTableModel)sessionWrapper.getAttribute(view.getTableModelId());
					    tableModel.clear();

					    AttributeChanges attributeChanges = compliance.getRequiredChanges();
					    
					    String profileName = account.getProfileName();
					    String serviceProfileName = null;
					    // The profile name is mapped to a service profile name for label lookup;
					    // any exception leaves it null.
					    if (profileName != null) {
					        try {
					           EntityManager manager = this.factory.getEntityManager(sessionWrapper.getSession());
					           serviceProfileName = manager.getServiceProfileNameByAccountName(profileName); 
					        } catch (Exception e) {
					            // probably not authorized to obtain service profile
					            // descriptions; fall back to using attribute names
					        }
					    }
					    
					    // Labels come from the "CustomLabels" bundle for that service profile,
					    // keyed by attribute name.
					    I18NMessage labels = new I18NMessage(locale, "CustomLabels", serviceProfileName);

					    // go through each attributes
					    for(AttributeChangeIterator attributeChangesIterator = attributeChanges.iterator();attributeChangesIterator.hasNext();){
					    	AttributeChangeOperation attributeChangeOperation = (AttributeChangeOperation)attributeChangesIterator.next();

					    	Collection attrVals = attributeChangeOperation.getChangeData();
					    	for(Iterator attrValsIte = attrVals.iterator();attrValsIte.hasNext();){
					    		AttributeValue attrVal = (AttributeValue)attrValsIte.next();
					    		String attrName = attrVal.getName();
					    		// if the attribute is not authorized for read, not show this attribute.
					    		if(!accountManager.authorizeAttributeAccess(account, attrName, "r"))
					    			continue;

					    		String attrLabel = labels.getMessage(attrName);
					    		Collection suggestedValues = attrVal.getValues();
					    		// Suggested values go through the factory's resolveDNStrings with
					    		// the session before they are shown; the collection is cast to
					    		// List.
					    		suggestedValues = factory.resolveDNStrings((List)suggestedValues,sessionWrapper.getSession());

					    	    AttributeValue currentValues = (AttributeValue)account.getAttribute(attrName);
					    	    // Stays null until a REPLACE meets an existing value; once set, it
					    	    // is reused for the later suggested values of the same attribute.
					    	    String currentValuesString = null;

					    	    // go through all attribute values to add table row.
					    	    for(Iterator valuesIte = suggestedValues.iterator();valuesIte.hasNext();){
					    	    	String suggestedValue = (String)valuesIte.next();

					    	    	// Each suggested value makes one row of label, current value
					    	    	// and suggested value. ADD leaves the current column blank,
					    	    	// REPLACE fills both, and REMOVE puts the value under current
					    	    	// and leaves suggested blank. For example, a REPLACE of
					    	    	// "title" with current "Clerk" and suggested "Manager" gives
					    	    	// the label for title, "Clerk", "Manager". Other actions add
					    	    	// nothing.
					    	    	switch (attributeChangeOperation.getModificationAction()) {
					    	    	// the suggested operation is "ADD"
					    	    	case DirContext.ADD_ATTRIBUTE:
					    	    			tableModel.addRow(new Object[] { attrLabel, "",  suggestedValue });
					    	    		break;
					    	    	// the suggested operation is "REPLACE"
					    	    	case DirContext.REPLACE_ATTRIBUTE:
					    	    		if( currentValues != null)
					    	    			currentValuesString = currentValues.getValueString();
					    	    		tableModel.addRow(new Object[] { attrLabel, currentValuesString,  suggestedValue });
					    	    		break;
					    	    	// the suggested operation is "DELETE"
					    	    	case DirContext.REMOVE_ATTRIBUTE:
					    	    		tableModel.addRow(new Object[] { attrLabel, suggestedValue, "" });
					    	    		break;
			    	    			default:
					    	    	}
					    	    }
					    	}
					    }
					    // if there is no row which shows the attribute is authorized, the account should not show at all.
					    if( tableModel.getRowCount() == 0 ) {
					    	// The break below leaves case 3 before the forward, so the user stays
					    	// on the current page with this error.
					    	page = imageButton.getAWPage();
							messageBox = (WMessageBox)page.findComponentById("messagebox.results");

				            messageBox.removeAllMessages();

							// Passes 1 as the message type and no message arguments.
							messageBox.addMessage(new MessageInfo(locale,
					        		"ERROR_NOT_AUTHORIZED_VIEW_NONCOMPLIANT_ATTRIBUTES_ALL",
					                UIMessageResources.class.getName(),
					                null,
					                1,
					                0, null, false));


					    	break;
					    }

						// Messages on the current page are cleared before forwarding to the table
						// page.
						page = imageButton.getAWPage();
						messageBox = (WMessageBox)page.findComponentById("messagebox.results");

			            messageBox.removeAllMessages();


						setForward(event, "/jsp/account/noncompliant_account_attributes.jsp");
				        break;
					default:
					}
				}
			}
			catch(ITIMUIException e) {
	            // Only ITIMUIException is caught here; it is logged with its message key and the
	            // user is sent to the error page.
	            log.logp(Level.SEVERE, this.getClass().getName(), "commandPerformed", e.getMessageKey(), e);
	            forwardToErrorPage(event, e);
			}
		}
	}

	/**
	 * Button indexes are read as positions in this list.
	 */
	public void setAccountList(List accountList){
		this.accountList = accountList;
	}

	/**
	 * The title keys are used only when case 3 creates a new view, so they take effect only if set
	 * before that point.
	 */
	public void setTitle(String groupKey,String taskKey) {
		this.titleGroupKey  =  groupKey;
		this.titleTaskKey = taskKey;

	}


	/**
	 * Builds an ITIMMessageInfo from UIMessageResources in the trigger context's locale, with the
	 * account ID as the single argument.
	 */
	public MessageInfo getMessageInfo(TriggerContext tc,String messageKey, String accountId,int messageType){
		MessageInfo messageInfo = new ITIMMessageInfo(tc.getLocale(), 	messageKey,
				UIMessageResources.class.getName(), null, messageType,
				0, new String [] { accountId }, false) ;
		return messageInfo;
	}

}

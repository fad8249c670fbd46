/*
 * Prepares the add-to-vault page for the resources selected in a list. commandPerformed drops any
 * stored "addVaultPage" attribute, then reads the selected results through the superclass and
 * hands them to handleEvent. handleEvent builds an AddToVaultView from the inherited locale, the
 * mode, the resources and the optional target. It registers this listener as the view's message
 * producer and also sets a schedule fragment view before forwarding to the view's URL. On failure,
 * the key "MANAGER_NO_ACCOUNTS" is turned into a MessageInfo built by getMessageInfo, while other
 * errors go to the error page unchanged. Helpers fetch the system ownership types and find a label
 * among them.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.OwnershipType;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.message.ITIMMessageInfo;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.ScheduleFragmentView;
import com.ibm.itim.ui.view.account.AddToVaultView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class AddCredentialToVaultListener extends FilterCommandListener implements IResourceListener {
	/**
	 * The mode is passed unchanged to AddToVaultView; the no-argument constructor leaves it at 0
	 * and the target at null.
	 */
	private int _mode;
	private Object _selectedTarget;

	public AddCredentialToVaultListener(int mode) { 
        _mode = mode;
    }
	
	public AddCredentialToVaultListener(int mode, Object selectedTarget) { 
        _mode = mode;
        _selectedTarget = selectedTarget;
    }

    public AddCredentialToVaultListener() {  
    }

    public void commandPerformed(CommandEvent ce) {
	    super.commandPerformed(ce);
	
	    List selectedResults = null;
	    
	    // Remove the previously stored add-to-vault page.
	    sessionWrapper.removeAttribute( "addVaultPage" );
	    
	    selectedResults = super.getSelectedResultsList(sessionWrapper);
	    	    
	    // handleEvent is public, so it can also be called directly with a resource list instead of
	    // the session's selection.
	    handleEvent(ce, selectedResults);
    } 

	public void handleEvent(CommandEvent ce, List resourceList) {
	    TriggerContext triggerCtxt = ce.getTriggerContext();
	    // The trigger context's locale is used for the schedule view, while AddToVaultView is
	    // built with the inherited locale field.
	    Locale locale = triggerCtxt.getLocale();
        String personName = null;
 
	    try {
		    AddToVaultView atvView = new  AddToVaultView(sessionWrapper, this.locale, _mode, resourceList);	
			atvView.setTarget(_selectedTarget);
			atvView.setMessageProducer(this);
		    atvView.set();
		    
		    setScheduleView(locale);
		    super.setForward(ce, atvView.getUrl());
	    } catch (ITIMUIException e) {
	      // Only this message key is rebuilt through getMessageInfo with a message variable; every
	      // other key goes to the error page unchanged.
	      if( "MANAGER_NO_ACCOUNTS".equals( e.getMessageKey() ) ) {
	    	  MessageInfo messageInfo = getMessageInfo( ce.getTriggerContext(), e, new Object[] { personName } );
	    	  super.forwardToErrorPage( ce, messageInfo );
	      } else {
	        super.forwardToErrorPage(ce, e);
	      }
	    }	   
    }
	
	/**
	 * Returns the localized label of the first type whose name matches ignoring case, so "ADMIN"
	 * matches "admin". It returns null when nothing matches or the collection is empty.
	 */
	String getOwnershipTypeLabel( Locale locale, Collection<OwnershipType> colOwnershipTypes, String attrOwnershipType )
		{
		String ownershipTypeLabel = null;
		 
		for( OwnershipType ownershipType: colOwnershipTypes) {
			if( ownershipType.getName().equalsIgnoreCase(attrOwnershipType)) {
				ownershipTypeLabel = ownershipType.getLabel(locale);
				break;
			}
		}

		return ownershipTypeLabel;
		}

	protected Collection<OwnershipType> getOwnershipTypes( ItimSystem itimSystem ) throws ITIMUIException   {

		Collection<OwnershipType> colOwnershipTypes = null;

		
		try {
			colOwnershipTypes = itimSystem.getSystemProperties().getSystemOwnershipTypes();
		}
		catch (ITIMUIException e) {
			// The failure is rethrown as a new ITIMUIException that keeps the same message and the
			// original as its cause.
			throw new ITIMUIException(e.getMessage(),e);
			}

		return colOwnershipTypes;
		}

	
	/**
	 * Builds and sets a ScheduleFragmentView for the given locale before the add-to-vault page is
	 * forwarded to.
	 */
	protected void setScheduleView(Locale locale) {
	    ScheduleFragmentView scheduleView = new ScheduleFragmentView(sessionWrapper, locale);
	    scheduleView.set();
	}

	public MessageInfo getMessageInfo( TriggerContext tc, ITIMUIException e, Object[] messageVariables ) {
	    // The text is localized with the listener's locale field. The TMS id is derived from that
	    // text, and the message variables are passed through to ITIMMessageInfo.
	    final String message = e.getMessage(locale);
	    final MessageInfo messageInfo = new ITIMMessageInfo( locale, message, 
	    		UIMessageResources.class.getName(), e.getTmsId(message), 1, 0, messageVariables, true );
	    return messageInfo;
	  }
	
    /**
     * Returns the private tableModel field, which this class initializes to null.
     */
    public DefaultExtendedTableModel getAccountsTableModel() {
    	return tableModel;
    }    

	/**
	 * The source URL is only stored and returned here; it stays null until set.
	 */
	public void setSource_URL(String sourceURL) {
		this.sourceURL = sourceURL;
	}

	public String getSource_URL() {
		return this.sourceURL;
	}
    
    private static final long serialVersionUID = 1L;

    public static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
    private DefaultExtendedTableModel tableModel = null;
    private String sourceURL = null;
}

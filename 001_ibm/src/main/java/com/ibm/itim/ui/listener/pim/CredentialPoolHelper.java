package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.pim.CredentialPool;
import com.ibm.itim.ui.api.pim.CredentialPoolAttributeAccess;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.pim.CredentialPoolCreateView;
import com.ibm.itim.ui.view.pim.CredentialPoolView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Locale;

/**
 * Contains common logic for editing Credential Pools, both when creating
 * a new one and when updating an existing one.
 */
public class CredentialPoolHelper
{
	public CredentialPoolHelper()
	{  
	}

    /**
     * Refreshes the page with the appropriate elements enabled/disabled
     * based on the newly evaluated access.
     *
     * @param cpView The credential pool view
     * @param access The newly evaluated attribute access
     */
	public void refreshPageWithNewAccess(CredentialPoolView cpView, CredentialPoolAttributeAccess access)
	{
		// The name element
    	WTextEntry textEntry = cpView.getPoolNameTextBox();
    	// A field the user may not write is made read-only and its text is cleared, so no value is
    	// shown or submitted for it.
    	textEntry.setReadOnly(!access.isNameWritable());
    	if (!access.isNameWritable()) 
    	{
    		textEntry.setText("");
    	}
    	
        // The description element
    	WTextArea textArea = cpView.getPoolDescriptionTextArea();
    	// Same rule as the name field, driven by the description access flag.
    	textArea.setReadOnly(!access.isDescriptionWritable());
    	if (!access.isDescriptionWritable()) 
    	{
    		textArea.setText("");
    	}
    	
    	// The owner elements
    	// There is no textbox for the roles or person searches, so only
    	// the buttons are enabled/disabled.
    	WButton button = cpView.getWButton(cpView.getServiceNameSearchButtonId());
    	button = cpView.getWButton("buttonAddOwnerRole");
    	// All four owner role and owner user buttons follow the single owner-writable flag.
    	button.setEnabled(access.isOwnerWritable());
    	button = cpView.getWButton("buttonRemoveOwnerRole");
    	button.setEnabled(access.isOwnerWritable());
    	button = cpView.getWButton("buttonAddOwnerUser");
    	button.setEnabled(access.isOwnerWritable());
    	button = cpView.getWButton("buttonRemoveOwnerUser");
    	button.setEnabled(access.isOwnerWritable());

    	// The group elements
    	textEntry = cpView.getGroupTextBox();
    	// The group text box follows the name rule: read-only and emptied when group is not
    	// writable.
    	textEntry.setReadOnly(!access.isGroupWritable());
    	if (!access.isGroupWritable()) 
    	{
    		textEntry.setText("");
    	}
    	// The group add and search buttons are enabled only when group is writable.
    	button = cpView.getWButton(cpView.getGroupAddButtonID());
    	button.setEnabled(access.isGroupWritable());
    	button = cpView.getWButton(cpView.getGroupSearchButtonId());
    	button.setEnabled(access.isGroupWritable());
    	button = cpView.getWButton(cpView.getGroupRemoveButtonId());
    	button.setEnabled(access.isGroupWritable());
		
	}
	
    /**
     * Updates the view attribute access, or adds an authorization error
     * message to the view when the operation is not allowed.
     * 
     * @param view The credential pool view
     * @param locale The user locale
     * 
     * @throws ITIMUIException
     */
	public void evaluateACI(CredentialPoolView view, Locale locale) throws ITIMUIException
	{
	    // Sanity check
	    if ((view.getBusinessUnit() == null) || (view.getService() == null)) 
	    {
	        // Without both a business unit and a service, access can't be evaluated. The page
	        // stays as it is and no message is added.
	        return;
	    }
	    
	    // The view must hold a credential pool here, because it is dereferenced below.
	    CredentialPool credPool = view.getCredentialPool();
	        
	    // Updates the view attribute access.
	    CredentialPoolAttributeAccess access = credPool.getAttributeAccess(view.getBusinessUnit(), view.getService());
	    
	    // Refreshes the page with the appropriate elements enabled/disabled.
			boolean authorizationException = false;
			// The create view is tested first. Any other CredentialPoolView is treated as a
			// modify.
			if (view instanceof CredentialPoolCreateView)
			{
			    	// Adding is checked against the selected business unit and service. On denial
			    	// the page is not refreshed, and the message names the business unit.
			    	if (credPool.isAddAllowed(view.getBusinessUnit(), view.getService()) == true)
			    	{
	    	            refreshPageWithNewAccess(view, access);
			    	}
			    	else
			    	{
			    	    authorizationException(view, locale, "ERROR_POOL_ADD_NOT_AUTHORIZED", view.getBusinessUnitName());
			    	}
			}
		    else // This is modify path, view is a CredentialPoolView
		    {
	    	    // On denial the page is not refreshed and the message names the pool.
	    	    if (credPool.isOperationAllowed("modify"))
			    {
	    	        refreshPageWithNewAccess(view, access);
			    }
	    	    else
	    	    {
	    	        authorizationException(view, locale, "ERROR_POOL_MODIFY_NOT_AUTHORIZED", credPool.getName());
	    	    }
		    }
	}
	
	/**
	 * Adds the message of the ITIMUIException to the messagebox to display
	 * @param view The view to modify
	 * @param locale The user locale.
	 * @param msgKey The error message resource key
	 * @param msgArg The message argument 
	 */
	private void authorizationException(CredentialPoolView view, Locale locale, String msgKey, String msgArg)
	{
	    // msgKey is a text resource key, and msgArg fills its single argument.
	    ITIMUIException err = new ITIMUIException(msgKey, new String[] {msgArg});
        ExceptionHelper helper = new ExceptionHelper(locale);
        // The message goes to the page-wide messagebox, not to a field-level one.
        MessageInfo messageInfo = helper.getMessageInfo(err);
        // Just use the general (per page) messagebox
        view.getPoolGeneralMessagebox().addMessage(messageInfo);
	}
}

/*
 * Handles the OK submit on the credential account search page. It takes the first selected account
 * from the results table and accepts it only if it exists, is not individually owned and is
 * active. A valid choice opens the password-setting view for connecting the credential to that
 * account; an invalid one puts a message in the page's message box and stays on the filter page.
 * Any ITIMUIException is logged, turned into a message and sent back to the same filter JSP.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.pim.CredConnectPasswordSettingView;
import com.ibm.itim.ui.view.pim.CredentialAccountSearchFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ConnectCredentialAccountSelectListener extends ITIMListener {

	private static final long serialVersionUID = 6052697444688853038L;
    private static Logger logger = Logger.getLogger(ConnectCredentialAccountSelectListener.class.getName());
    
	private CredentialAccountSearchFilterView view;
	/**
	 * Taken from the view once at construction, so a credential changed in the view later is not
	 * seen by this listener.
	 */
	private Credential selectedCredential =  null;
    private Account selectedAccount = null;
    
    public ConnectCredentialAccountSelectListener(CredentialAccountSearchFilterView view){
    	this.view = view;
    	selectedCredential = view.getSelectedCredential();
    }
    
    @Override
    public void commandPerformed(CommandEvent ce){
    	try
    	{
    		super.commandPerformed(ce);
        	safeCommandPerformed(ce);
    	}
    	catch(ITIMUIException e)
    	{
    		logger.log(Level.SEVERE, e.getMessageKey(), e);
    		addMessageInfoForException(e, locale);
    		// Returns to the filter page so the user sees the message added just above.
    		super.setForward(ce, "/jsp/pim/credential_account_filter.jsp");
    	}
    }

    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException
    {
        String commandName = ce.getCommandName();
       
        // Only the view's account-search submit command is handled, compared case-insensitively;
        // other commands do nothing here.
        if (view.getSearchAccountSubmitId().equalsIgnoreCase(commandName)) {
        	processOKClick(ce);
        }
    }
    
    /** handles the "OK" button click event.
     * 
     * @param ce
     * @throws ITIMUIException
     */
    private void processOKClick(CommandEvent ce) throws ITIMUIException
    {
    	// Stored in a field because isValid and showPwdSettingPage both read it; it is replaced on
    	// every click.
    	selectedAccount = getSelectedAccount();
    	if(isValid())
    	{
    		showPwdSettingPage(ce);
    	}
    	else
    	{
    		WMessageBox msgBox = view.getMessageBox();
    		// Earlier messages are removed so that only the invalid-selection message is shown.
    		msgBox.removeAllMessages();
    	    MessageInfo msgInfo = PSUtils.createTMSMessage("INVALID_FOR_CONNECT", 1, null, locale);
    	    msgBox.addMessage(msgInfo);
    	    setForward(ce, "/jsp/pim/credential_account_filter.jsp");
    	}
    	
    }
    
    private void showPwdSettingPage(CommandEvent ce)
    {
    	// The filter view's URL is passed so the password-setting page knows where it came from.
    	CredConnectPasswordSettingView pwdView = new CredConnectPasswordSettingView(sessionWrapper, locale, 
    			selectedCredential, 
    			selectedAccount,
    			view.getUrl());
    	
    	pwdView.clearPage();
    	pwdView.set();
    	
    	setForward(ce, pwdView.getUrl());
    }
    
    private Account getSelectedAccount()
    {
    	ItimExtendedTableModel accountTableModel = view.getResultsView().getTableModel();
    	// Takes the first selected object; an empty selection returns null.
    	Iterator it = accountTableModel.getSelectedObjects().iterator();
    	Account act = it.hasNext() ? (Account)it.next() : null;
    	return act;
    }
    
    /** checks whether the selected account is an active, non-individual account.
     * @return boolean 
     */
    private boolean isValid()throws ITIMUIException
    {
    	boolean isValid = true;
    	// The null check comes first so the ownership lookup never runs on a missing account. The
    	// "Individual" comparison is exact and case-sensitive, and active state is checked only
    	// for accounts that pass it.
    	if(selectedAccount == null || selectedAccount.getOwnershipType().getName().equals("Individual") )
    	{
    		isValid = false;
    	}
    	else if(!selectedAccount.isActive())
    	{
    		isValid = false;
    	}
    	return isValid;
    }

}

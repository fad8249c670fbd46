package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.view.account.AddToVaultView;
import com.ibm.itim.ui.view.pim.CredentialAccountSearchFilterView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The listener that passes the selected accounts on to the credential
 * setting page.
 */

public class CredentialAccountSelectListener extends FilterCommandListener 
    implements IResourceListener
{

    private static final long serialVersionUID = 6052697444688853038L;


    private static Logger logger = Logger
        .getLogger(CredentialAccountSelectListener.class.getName());

    private CredentialAccountSearchFilterView view;
    
    /**
     * Creates a new instance of CredentialAccountSelectListener.
     * 
     * @param view
     */
    public CredentialAccountSelectListener(CredentialAccountSearchFilterView view) {
        this.view = view;

    }

    /**
     * @param ce
     *            the command event
     * @see com.ibm.psw.wcl.core.CommandListener#commandPerformed(CommandEvent)
     */
    public void commandPerformed(CommandEvent ce) {
        // A failure in either step is logged and shown as a message, and the user is sent back to
        // the credential account filter page.
        try {
            super.commandPerformed(ce);
            safeCommandPerformed(ce);
        } catch (ITIMUIException e) {
            logger.log(Level.SEVERE, e.getMessageKey(), e);
            // populate the error messages & redirect to credential account filter page
            addMessageInfoForException(e, locale);
            super.setForward(ce, "/jsp/pim/credential_account_filter.jsp");
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.ui.listener.IResourceListener#handleEvent(com.ibm.psw.wcl.core.CommandEvent, java.util.List)
     */
    public void handleEvent(CommandEvent ce, List resourceList) {
        try {
            showCredSettingPage(ce, resourceList);
        } catch (ITIMUIException e) {
            logger.log(Level.SEVERE, e.getMessageKey(), e);

            // populate the error messages & redirect to credential account filter page
            addMessageInfoForException(e, locale);
            super.setForward(ce, "/jsp/pim/credential_account_filter.jsp");
        }

    }

    /*
     * Do the real work.
     */
    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
        
        ce.getCommandName();    
        List<Account> accountsToVault;
        // The list holds the selected rows kept in the session. An exception here reaches
        // the catch block in commandPerformed.
        accountsToVault = super.getSelectedResultsList(sessionWrapper);

    	// handleEvent catches its own exceptions, so errors from building the settings page do not
    	// come back up to this method.
    	handleEvent(ce, accountsToVault);
    }


    /*
     * Get the URL for AddToVaultView. The user will then fill in credential settings
     * in AddToVaultView at that particular URL.
     */
    private void showCredSettingPage(CommandEvent ce, List resourceList)
            throws ITIMUIException
    {

        // The current session state is pushed before the add-to-vault view is created and
        // forwarded to.
        sessionWrapper.pushState();
        AddToVaultView atvView = new AddToVaultView(sessionWrapper,
                locale, 7,
                resourceList);
        
        atvView.setTarget(null);
        atvView.setMessageProducer(this);
       
        // set the vaultSettingOption
        atvView.setVaultSettingOption(getCredentialSettingMode());
        // The page is cleared before set() so that the view is built fresh for the selected
        // accounts.
        atvView.clearPage();
        atvView.set();
      
        super.setForward(ce, atvView.getUrl());
    }
   
    /*
     * Private helper for getting the default credential setting mode.
     */
    private int getCredentialSettingMode() 
    {
        int vaultSettingOption = view.getCredentialSettingMode();
        
        return vaultSettingOption;
    }    
}

/*
 * Handles the submit step of adding accounts' credentials to the credential vault.
 * commandPerformed loads the AddToVaultView from the session, then either forwards to a
 * confirmation page (CONTINUE) or runs processSubmitAddRequest. That method reads the password
 * option, vault setting option and justification from the page. It builds one Credential per row
 * of the view's account table and calls CredentialManager.addCredential for each, gathering
 * successes and per-account errors. setupSuccessScreen then builds the result page from that
 * outcome and the processing mode. The helpers read the _view and addToVaultForm fields that
 * commandPerformed fills, and global settings are cached in _globalCredential.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.pim.Credential;
import com.ibm.itim.dataservices.model.pim.CredentialSetting;
import com.ibm.itim.dataservices.model.pim.GlobalCredentialSetting;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.pim.CredentialAttributeAccess;
import com.ibm.itim.ui.api.pim.CredentialManager;
import com.ibm.itim.ui.api.pim.GlobalCredentialSettingManager;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.customizer.widgets.WRadioButtonGroup;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.RelatedTasksListener;
import com.ibm.itim.ui.listener.service.ServiceRelatedTasksListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.account.AccountSuccessView;
import com.ibm.itim.ui.view.account.AddToVaultView;
import com.ibm.itim.ui.view.pim.CredPasswordSetting;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**
 * Listener holding per-request view and form references in fields, so one instance carries state
 * from one command to the next.
 */
public class AddToVaultSubmitListener extends ITIMListener {
    /**
     * default serializable version ID
     */
    private static final long serialVersionUID = 1L;

    public static final String COPYRIGHT = "IBM Confidential - OCO Source Materials "
        + "(C) COPYRIGHT IBM Corp. 2007 "
        + "The source code for this program is not published or otherwise divested "
        + "of its trade secrets, irrespective of what has been "
        + "deposited with the U.S. Copyright Office.";

    /**
     * Maximum number of errors thrown when adding credentials
     */
    private final static int MAX_NUMBER_OF_ERRORS = 20;
    /**
     * logger
     */
    private Logger logger = Logger.getLogger(AddToVaultSubmitListener.class.getPackage().getName());

    /**
     * The processing mode
     */
    private int _mode;
    /**
     * Cache filled on the first call to getGlobalCredSetting and reused on every later call on
     * this instance.
     */
    private GlobalCredentialSetting _globalCredential = null;
    /**
     * Form read by the option and setting helpers; it is set in commandPerformed only on the
     * CONTINUE path and the Manage Credential Vault path, so the plain submit path reuses the form
     * stored by an earlier CONTINUE on this instance.
     */
    private WForm addToVaultForm = null;
    /**
     * Replaced from the session at the start of every command; all helpers read page state through
     * it.
     */
    AddToVaultView _view;

    /**
     * Constructor
     *
     * @param mode The processing mode
     */
    public AddToVaultSubmitListener(int mode) {
        // Delegates with a null factory, which the other constructor replaces with the default
        // factory.
        this(null, mode);
    }

    /**
     * Constructor
     *
     * @param factory The ITIM manager factory to use.
     * @param mode The processing mode
     * 
     */
    public AddToVaultSubmitListener(AbstractITIMManagerFactory factory, int mode) {
        super(factory);
        _mode = mode;
        // A null factory falls back to the default factory, so modelFactory is never left null
        // after construction.
        if (factory == null) {
            modelFactory = AbstractITIMManagerFactory.getFactory();
        }
    }

    /**
     * Picks the forward URL: Manage Credential Vault submits are processed at once; otherwise
     * CONTINUE shows the confirmation JSP and any other command processes the accounts. The error
     * page stays the target only if no branch replaces it.
     */
    @Override
    public void commandPerformed(CommandEvent ce) {
    	// The view must already be stored in the session under this key; every branch below reads
    	// it.
    	_view = (AddToVaultView)super.getSessionWrapper(ce.getTriggerContext()).getAttribute("addtovaultview.sessionid");
    	String forwardUrl = "/jsp/common/error.jsp";
    	
        // Runs the base listener's handling before the branches below use listenerHelper and
        // sessionWrapper.
        super.commandPerformed(ce);

        // Checked before the command name, so on this path CONTINUE is never treated as a separate
        // step.
        if (_view.isFromManageCredentialVault())
        {
        	addToVaultForm = listenerHelper.findParentWForm((WComponent)ce.getSource());
        	forwardUrl = processSubmitAddRequest(ce);
        }
        else if (ce.getCommandName().equalsIgnoreCase("CONTINUE"))
        {
        	addToVaultForm = listenerHelper.findParentWForm((WComponent)ce.getSource());
        	forwardUrl = "/jsp/account/add_to_vault_submit.jsp";
        }
        else
        {
            forwardUrl = processSubmitAddRequest(ce);
        }
        super.setForward(ce, forwardUrl);
    }
        
        /**
         * Adds a credential for every account row and returns the success page URL, even when some
         * or all accounts fail.
         */
        private String processSubmitAddRequest(CommandEvent ce) {
        
        // Counts every failure, but only the first MAX_NUMBER_OF_ERRORS exceptions are kept in
        // errorsMap for display.
        int errorCount = 0;
        HttpServletRequest request = (HttpServletRequest) ce.getTriggerContext().getRequest();

        Collection<Account> selectedAccounts = new Vector<Account>();
        
        //get the password from UI.
        CredPasswordSetting credPwdSetting = getPwdSettingFromUI();
        // Boxed flag; it is unboxed at the generate-password check below.
        Boolean isGeneratePassword = credPwdSetting.generatePassword();
        String password = credPwdSetting.getPassword();
        
        Collection<Account> successAccounts = new Vector<Account>();
        Map<Account, ITIMUIException> errorsMap = new HashMap<Account, ITIMUIException>();
        ITIMUIException itimUiEx = null;
        
        try {
            Boolean isUseGlobalSettingEnabled = isUseGlobalSettingEnabled();
            CredentialSetting credSetting = getCredSettingFromUI(ce);
            
            String justification = getJustificationFromUI(ce);
            
            // When true, no business unit is chosen here and null is passed to addCredential.
            boolean useServiceBu = _view.useServiceBu();

            BusinessUnit credBu = null;
            // A business unit is taken from the view only on the Manage Credential Vault path
            // without the service's unit; in every other case credBu stays null.
            if (_view.isFromManageCredentialVault() && !useServiceBu)
            {
            	credBu = _view.getBu();
            }

            // Obtained after getCredSettingFromUI, so it uses whatever modelFactory that call left
            // in place.
            CredentialManager credentialManager = modelFactory.getCredentialManager(sessionWrapper.getSession());
            
            Account acc = null;
			// Walks every row of the table model, not a subset; each row keeps its Account in the
			// last column, so selectedAccounts ends up with one entry per row.
			for (int i = 0; i < _view.getAccountTableModel().getDataVector().size(); i++) {
				Vector row = _view.getAccountTableModel().getDataVector().get(i);
				acc = (Account) row.get(row.size()-1);
				
				selectedAccounts.add(acc);
				Credential credential = new Credential();
					
				// The credential is named after the account's user id.
				credential.setName(acc.getUserId());
				
				credential.setProfileName(Credential.PROFILE_NAME);
					
				// add the description - if present
				AttributeValue desAtr = (AttributeValue)acc.getAttribute("description");
                if ( desAtr != null ) {
                	credential.addAttribute( desAtr );
                }
                
				// One CredentialSetting instance is shared by all credentials built in this loop.
				credential.setCredentialSetting(credSetting);
	            
				credential.setUseGlobalSettings(isUseGlobalSettingEnabled);
					
				try {
	            
					if (_view.isFromManageCredentialVault())
					{
						// Password bytes are UTF-8 encoded. They are null when no password was
						// typed (generate or no-store options), and an empty array when the
						// specify option was chosen with an empty field.
						credentialManager.addCredential(credBu, credential, new DistinguishedName(acc.getDN()), 
														isGeneratePassword.booleanValue(), (password == null) ? null : password.getBytes("UTF-8"), new Date(), justification);
					}
					else
					{
		                // Chooses among three addCredential overloads: generated password,
		                // explicit password bytes, or no password.
		                if ( isGeneratePassword ) {
		                    credentialManager.addCredential(credential, new DistinguishedName(acc.getDN()), 
		                    		isGeneratePassword.booleanValue(), new Date(), justification);
		                } 
		                else if (password != null){
		                	credentialManager.addCredential(credential, new DistinguishedName(acc.getDN()), 
		                									password.getBytes("UTF-8"), new Date(), justification );
		                } 
		                else {
		                	credentialManager.addCredential(credential, new DistinguishedName(acc.getDN()), null, new Date(), justification );
		                }
					}
				} catch (ITIMUIException e) {
				    
				    // Pre-increment caps the map: with 25 failures, the first 20 are kept and
				    // errorCount reaches 25.
				    if (++errorCount <= MAX_NUMBER_OF_ERRORS) {
				        errorsMap.put(acc, e);
				    }
					logger.logp(Level.SEVERE, getClass().getName()	, "commandPerformed"
							,e.getMessageKey(), e.getMessageVariables());
					// Skips the success list, so the account counts as failed in
					// numberOfFailedCredentials.
					continue; 
				} catch (UnsupportedEncodingException e)
				{
				    // An encoding failure is logged and counted but not put in errorsMap, so it
				    // gets no per-account message on the result page.
				    errorCount++;
				    logger.logp(Level.SEVERE, getClass().getName()
				      ,"commandPerformed"
				      ,e.getMessage());
				    continue;
				}
				successAccounts.add(acc);
			}
		}
        catch (ITIMUIException e) {
            // An ITIMUIException raised outside the per-account try stops the loop for the
            // remaining rows. This includes errors from reading settings, fetching global settings
            // or getting the manager. It is kept so the result page can show it as a single
            // message.
            errorCount++;
            itimUiEx = e;
        	logger.logp(Level.SEVERE, getClass().getName()
        			,"commandPerformed"
        			,e.getMessageKey(), e.getMessageVariables());
        }
        finally {
        	// Runs whether or not processing failed, so the page is reset and, on the vault path,
        	// the session state is popped even after an error.
        	_view.clearPage();
        	
        	// restore the session state when coming from the Manage Credential Vault page
        	if (_view.isFromManageCredentialVault())
        	{
        		sessionWrapper.popState();
        	}
        }
        
        // Construct the strings to display in the
        // resulting success page
        int numberOfFailedCredentials = selectedAccounts.size() - successAccounts.size();
        // numberOfFailedCredentials is rows seen minus successes: 5 rows with 3 added gives 2.
        String forwardUrl = setupSuccessScreen(ce, request, successAccounts, password,
                errorsMap, itimUiEx, numberOfFailedCredentials);
        
        return forwardUrl;
        
    }
    
    /**
     * Constructs the error messages to be displayed in the page.
     * This consists of the list of errors and the list of erroneous 
     * accounts in the view.
     * 
     * @param ce the command event
     * @param errorsMap accounts for which the credentials failed to be added, with their errors
     * @param uiMessageKey Key to messages used by the UI
     * @return the error message info
     */
    private CustomMessageInfo getErrorMsgInfo(CommandEvent ce, Map<Account, ITIMUIException> errorsMap, String uiMessageKey) {
        // Stays null when there are no errors, so the message is built without tokens.
        String[] tokens = null;
        List<String> errorList = new Vector<String>();
        if (!errorsMap.isEmpty()) {
            // Keys come from a HashMap, so the listed errors need not follow the table's row
            // order.
            Set<Account> accounts = errorsMap.keySet();
            
            String errorStr;
            for (Account acct : accounts) {
                ITIMUIException e = errorsMap.get(acct);
                errorStr = constructErrorString(acct, e);
                errorList.add(errorStr);
            }
            // Two tokens: the error count and the bulleted HTML list; two errors give "2" and two
            // list items followed by a break.
            tokens = new String[] { errorsMap.size() + "", getErrorCredentialTokens(errorList, true) } ;
        }
        CustomMessageInfo messageInfo = new CustomMessageInfo(ce.getTriggerContext().getLocale(),
                uiMessageKey, UIMessageResources.class.getName(), null,
                1, 0, tokens, false);

        return messageInfo;
    }


    /**
     * Builds one error line: the account description, then the cause's message indented on the
     * next line.
     */
    private String constructErrorString(Account acct, ITIMUIException e) {
        String accountInfo = getLocalizedAccountInfo(acct);
        StringBuffer sb = new StringBuffer(accountInfo);
        String errorMsg = null;
        // The message comes from the wrapped cause, not from the ITIMUIException itself.
        Throwable t = e.getCause();
        if (t instanceof ApplicationException ) {
            ApplicationException ae = (ApplicationException) t;
            // ApplicationException causes are localized with the listener's locale; other causes
            // use their own localized message.
            errorMsg = ae.getMessage(locale);
        }
        else {
            errorMsg = t.getLocalizedMessage();
        }
        
        // HTML break plus four non-breaking spaces puts the message on an indented line under the
        // account text.
        sb.append(":</br>&nbsp;&nbsp;&nbsp;&nbsp;").append(errorMsg);
        
        return sb.toString();
    }
    
    /**
     * Formats the user id and service name through the ACCOUNT_ON_SERVICE text; if the service
     * name lookup throws, only the user id is returned.
     */
    private String getLocalizedAccountInfo(Account account) {
        String userId = account.getUserId();
        try {
            String serviceName = account.getServiceName();
            return NLSUtils.getLocalizedString(locale, UITextResources.class.getName(), 
                    "ACCOUNT_ON_SERVICE", new String [] { userId, serviceName });
        } catch (ITIMUIException e) {
            return userId;
        }
    }

    /**
     * Appends the error message for all <code>targets</code> in the bulletted layout.
     * 
     * @param targets
     * @param oneLineBreak flag to add a new line at the end of the error string
     * @return
     */
    private String getErrorCredentialTokens( List<String> targets, boolean oneLineBreak) {
        // Each entry is wrapped as an HTML list item, and a break is appended only when
        // oneLineBreak is true.
        StringBuffer buf = new StringBuffer();
        Iterator<String> it = targets.iterator();
        while ( it.hasNext() ) {
            String name = it.next();
            buf.append("<li> " + name + "</li>");
        }
        
        if (oneLineBreak) {
            buf.append("</br>");
        }
        return buf.toString();
    }
        
    /**
     * Get global credential settings 
     * @return global credential settings
     * @throws ITIMUIException
     */
    private CredentialSetting getGlobalCredSetting() throws ITIMUIException{
    	// Returns the cached value, so the five reads in getCredSettingFromUI fetch global
    	// settings at most once.
    	if (_globalCredential != null){
    		return _globalCredential;
    	}
    	
	/* Initialize the local model factory */
    	modelFactory = AbstractITIMManagerFactory.getFactory();
		
		// Loads global settings through the default factory assigned just above, which also
		// replaces modelFactory for later calls such as getCredentialManager.
		GlobalCredentialSettingManager globalManager = modelFactory.getGlobalCredentialSettingManager(sessionWrapper.getSession());		
		_globalCredential  = globalManager.getGlobalCredentialSettings();
		
		return _globalCredential;
    }

    /**
     * Get password setting from UI (generate, specify, use global)
     * @return password setting
     */
    private CredPasswordSetting getPwdSettingFromUI(){
    	// Null unless the specify-password option is chosen.
    	String password = null;
    	Boolean isGeneratePassword = false;
        // Radio index 0 means generate, index 1 means the user typed a password, and any other
        // index means neither.
        WRadioButtonGroup passwordOption = (WRadioButtonGroup)addToVaultForm.getInputComponent(_view.getOptionModelId());
        // Get the user specified password
        if (passwordOption.getSelectedIndex() == 0){
        	// Generation is requested only if the view allows password reset; otherwise the flag
        	// is false and no password is sent.
        	isGeneratePassword = _view.isPasswordResetEnabled();
        }
        else if (passwordOption.getSelectedIndex() == 1){
        	isGeneratePassword = false;
        	WTextEntry passwordTextEntry = (WTextEntry)addToVaultForm.getInputComponent("PASSWORD");
        	
        	password = (String) passwordTextEntry.getCurrentValue();
        	if ( password == null ) {
        		// A null field value becomes an empty string, so the specify option always passes
        		// a non-null password.
        		password = new String();
        	}
        }
        else{
        	isGeneratePassword = false;
        } 
        
        return new CredPasswordSetting(isGeneratePassword, password);                                                    
    }
    
    /**
     * Get credential setting from UI
     * 
     * @param ce
     * @return
     * @throws ITIMUIException
     */
    private CredentialSetting getCredSettingFromUI(CommandEvent ce) 
    					throws ITIMUIException{
    	// Defaults used wherever the chosen option does not set a value: option 3 keeps duration
    	// 8, reset true, viewable true and search false.
    	Credential.AccessMode accessMode = Credential.AccessMode.EXCLUSIVE;
    	int maxCheckoutDurationHours = 8;
    	Boolean searchEnabled = false;
    	Boolean resetPasswordOnCheckin = true;
    	Boolean isPasswordViewable = true;
    	
    	int vaultSettingOption = getVaultSettingOptionFromUI();
    	
    	// Option 0 copies all five values from the cached global setting.
    	if (vaultSettingOption == 0){
    		accessMode = getGlobalCredSetting().getAccessMode();
    		resetPasswordOnCheckin = getGlobalCredSetting().isResetPasswordAtCheckin();
    		maxCheckoutDurationHours = getGlobalCredSetting().getCheckoutDuration();
    		isPasswordViewable = getGlobalCredSetting().isPasswordViewable();
    		searchEnabled = getGlobalCredSetting().isCheckoutSearchEnable();
    	}
    	else if (vaultSettingOption == 1){
    		//custom settings			
    		accessMode = Credential.AccessMode.EXCLUSIVE;
    		
    		// Custom option: exclusive access, with reset, duration, viewable and search read from
    		// the form.
    		WCheckBox resetPasswordSetting = (WCheckBox)addToVaultForm.getInputComponent("option.enable.changepass");
    		resetPasswordOnCheckin = resetPasswordSetting.isChecked();
    		
    		WTextEntry checkoutDuration = (WTextEntry)addToVaultForm.getInputComponent("option.enable.duration.value");
    		
    		WComboBox checkoutTimeUnit = (WComboBox)addToVaultForm.getInputComponent("option.enable.duration.unit");
            
    		// The selected unit's value is the string compared in getCheckoutDuration: hour, day
    		// or week.
    		DisplayableValue dValue = 
                (DisplayableValue) checkoutTimeUnit.getSelectedObject();
    		
    		// Converted to hours: 2 day gives 48, 1 week gives 168, and an unknown unit gives -1.
    		// The text is read as the page's CredentialMaxDurationValidator checked it: a whole number,
    		// spaces around it left out.
    		maxCheckoutDurationHours = getCheckoutDuration(Integer.valueOf(((String)checkoutDuration.getCurrentValue()).trim()), 
																(String)dValue.getValue());
    		 
            WCheckBox passwordViewableOption = (WCheckBox)addToVaultForm.getInputComponent("cb.passwordoption");
            isPasswordViewable = passwordViewableOption.isChecked();   

            WCheckBox searchOption = (WCheckBox)addToVaultForm.getInputComponent("cb.searchoption");
            searchEnabled = searchOption.isChecked();
            
    	}
    	else if (vaultSettingOption == 2){
    		//share setting
    		accessMode = Credential.AccessMode.NONEXCLUSIVE;
    		// Shared option: non-exclusive access with search on; only the viewable flag is read
    		// from the form, and the reset and duration defaults stay.
    		searchEnabled = true;
    		
    		WCheckBox passwordViewableOption = (WCheckBox)addToVaultForm.getInputComponent("cb.passwordoption");
            isPasswordViewable = passwordViewableOption.isChecked();   
    	}
        else if (vaultSettingOption == 3){
    		//no sharing settings
    		accessMode = Credential.AccessMode.NONSHARED;
    	}
    	
    	// Wipe out attribute values that the user does not have access to
    	CredentialAttributeAccess attrAccessRights = _view.getAttributeAccessRights();
    	// Each value the user cannot write is replaced by its unset form: NOT_SET, null or -1. For
    	// example, a custom 2-day duration becomes -1 instead of 48 when the max checkout time is
    	// not writable.
    	if (!attrAccessRights.isWritable(Credential.CRED_ATTR_IS_EXCLUSIVE))
    		accessMode = Credential.AccessMode.NOT_SET;
    	
    	if (!attrAccessRights.isWritable(Credential.CRED_ATTR_PASSWORD_RESET))
    		resetPasswordOnCheckin = null;

    	if (!attrAccessRights.isWritable(Credential.CRED_ATTR_MAX_CHECKOUT_TIME))
    		maxCheckoutDurationHours = -1;
    	
    	if (!attrAccessRights.isWritable(Credential.CRED_ATTR_SEARCHOPTION))
    		searchEnabled = null;
    	
    	if (!attrAccessRights.isWritable(Credential.CRED_ATTR_PASSWORD_VIEWABLE))
    		isPasswordViewable = null;
    		
		// Built from the values after the access-right checks, so unwritable attributes carry
		// their unset markers.
		CredentialSetting credSetting = new CredentialSetting(accessMode,
				resetPasswordOnCheckin, maxCheckoutDurationHours,
				searchEnabled, isPasswordViewable);
		    	    	
    	return credSetting;
    	
    }
    
    /**
     * Get vault setting option from UI
     * 0-Use global settings
     * 1-Restrict account access
     * 2-Shared access credential vault and 
     * 3-Don't store passwords in credential vault
     * @return vault setting option
     */
    private int getVaultSettingOptionFromUI(){
		// On the Manage Credential Vault path the option comes from the view, so the form's radio
		// group is not read.
		if (_view.isFromManageCredentialVault())
		{
			return _view.getVaultSettingOption();
		}
    	
		int vaultSettingOption = 0;
    	
        WRadioButtonGroup vaultOption = (WRadioButtonGroup)addToVaultForm.getInputComponent(_view.getCredentialSettingOptionId());
       
        // Indexes 0 to 3 map to themselves, and any other index falls back to 0, the global
        // settings option.
        switch (vaultOption.getSelectedIndex()){
        	case 0: vaultSettingOption = 0; break;
        	case 1: vaultSettingOption = 1; break;
        	case 2: vaultSettingOption = 2; break;
        	case 3: vaultSettingOption = 3; break;
        	default: vaultSettingOption = 0;
        }
        
        return vaultSettingOption;
    }
    
    /**
     * Find out if the use global setting option is enabled or not.
     * @return true of global setting option selected - false otherwise
     */
	private boolean isUseGlobalSettingEnabled() {
    	// Re-reads the same option that getCredSettingFromUI uses, so the flag matches the setting
    	// built from it.
    	int vaultSettingOption = getVaultSettingOptionFromUI();
    	return (vaultSettingOption == 0);
    }
    
    /**
     * get justification from UI 
     * @return justification
     */
    private String getJustificationFromUI(CommandEvent ce){
    	// Looks up the form containing the triggering component, not the stored addToVaultForm.
    	WForm justificationForm = listenerHelper.findParentWForm ( (WComponent)ce.getSource() );
    	WTextArea justificationTextArea = (WTextArea)(Object)justificationForm.getInputComponent(_view.getIdForJustification());
    	String justification = justificationTextArea.getText();
    	
    	// Blank or whitespace-only text becomes null; other text is kept untrimmed.
    	if (justification != null && justification.trim().equals(""))  
    		justification = null;
    	
    	return justification;
    }
        /**
         * Sets up the success view and returns the forward url
         * to the success page.
         * 
         * @param ce
         * @param request
         * @param accounts
         * @param password
         * @param errorsMap
         * @param itimUIEx
         * @param errCount
         * @return
         */
        private String setupSuccessScreen(CommandEvent ce, HttpServletRequest request, Collection accounts,
                String password, Map<Account, ITIMUIException> errorsMap, ITIMUIException itimUIEx,
                int errCount ) {
            String titleKey = null;
            
        	// The same title key is used for every mode.
        	titleKey = "MANAGE_CV-ADD_TO_VAULT";

 
        // Crete a view for the accounts to go to
        AccountSuccessView successView = new AccountSuccessView(sessionWrapper, request.getLocale(),
                    null, titleKey);

        // Stays empty for any mode other than 2, 3, 5 or 7.
        String title1 = "";
        String title2 = "ADD_TO_VAULT";
        
        // modes: 2 - user, 3 - service, 5 - group, 7 - manage credential vault
        if (_mode == 2)
        {
        	title1 = "MANAGE_USERS";
        }
		else if (_mode == 3)
		{
			title1 = "MANAGE_SERVICES";
		}
		else if (_mode == 5)
		{
			title1 = "MANAGE_GROUPS";
		}
		else if (_mode == 7)
		{
			// The vault mode changes both title parts.
			title1 = "SHARED_ACCESS_MODULE";
			title2 = "MANAGE_CV";
		}
		    
        successView.setTitle(NLSUtils.getPortfolio(locale, title1),
                             NLSUtils.getPortfolio(locale, title2),
                             NLSUtils.getPortfolio(locale, "SUCCESS"));

        WMessageBox mBox;
        // Per-account errors take precedence: the single exception message is shown only when no
        // per-account error was recorded.
        if (errorsMap != null && errorsMap.size() != 0) {
            
            successView.setMessageProducer(this);
            MessageInfo  errorMsgInfo = getErrorMsgInfo(ce, errorsMap, "ERROR_ADD_CREDENTIALS_FAILED");
            
            mBox = successView.getMessageBox();
            mBox.addMessage(errorMsgInfo);
        } else if (itimUIEx != null) {
          successView.setMessageProducer(this);
          // Reports the exception that stopped processing through the inherited message helper.
          addMessageInfoForException(itimUIEx, locale);
        }

        // add success message if there are any accounts with credentials successfully added
        if ( accounts.size() > 0 ) {
            // add the list of accounts pushed to the view.
            successView.setAccounts(accounts);
            // Set the password string!
            password = "<span style=\"font-family:Courier; font-size:16px\">"
                        + password + "</span>";
            successView.setShortListSuccessMessageKey("ADD_CREDENTIAL_HIDE_ITEMS");
            successView.setLongListSuccessMessageKey("ADD_CREDENTIAL_HIDE_NUMBER");
        } 
 
        
        if (_mode == 2) 
        {
			// Insertion order of the map sets the order of the user-mode related tasks.
			LinkedHashMap taskMap = new LinkedHashMap();
			taskMap.put("VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST", "VIEW_REQUEST_STATUS");
			taskMap.put("MANAGE_PEOPLE-ACCOUNTS", "ADD_MORE_CREDENTIAL");
			successView.addOtherTasks(taskMap);
		}
		else if (_mode == 3)
		{
			// Modes 3 and 5 cast the view's target to Service, so in those modes the target must
			// be a Service.
			RelatedTasksListener listener = new ServiceRelatedTasksListener(
					(Service) _view.getTarget());
			successView.addOtherTasks(SuccessView.OTHER_TASKS_VIEW_REQUEST_STATUS_BY_SERVICE,
					listener);
			String[][] taskMap = { { "MANAGE_SERVICES-ACCOUNTS",
					"ADD_MORE_CREDENTIAL" } };
			successView.addOtherTasks(taskMap, listener);
		}
		else if (_mode == 5)
		{
			RelatedTasksListener listener = new ServiceRelatedTasksListener(
					(Service) _view.getTarget());
			successView.addOtherTasks(SuccessView.OTHER_TASKS_VIEW_REQUEST_STATUS_BY_SERVICE,
					listener);
			String[][] taskMap = { { "SET_SYSTEM_SECURITY-MANAGE_GROUPS",
					"ADD_MORE_CREDENTIAL" } };
			successView.addOtherTasks(taskMap, listener);
		}
		else if (_mode == 7)
		{
        	// setup a different set of popup tasks for manage shared access rolebased
			LinkedHashMap<String, String> taskMap = new LinkedHashMap<String, String>();
			// Vault-mode tasks: view request status, and continue back to Manage Credential Vault.
			taskMap.put("VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST", "VIEW_REQUEST_STATUS");
			taskMap.put("SHARED_ACCESS_MODULE-MANAGE_CV", "CREDENTIAL_CONTINUE");
			successView.addOtherTasks(taskMap);
		}
          
          
        // render the success view        
        successView.set();

        // Every call ends on the success page, even when all accounts failed.
        return "/jsp/common/success.jsp";
    }

    /**
     * Converts the amount to hours with case-insensitive unit names: 3 with "Week" gives 3*24*7 =
     * 504.
     */
    private int getCheckoutDuration(Integer value, String unit)
    {
    	if (unit.equalsIgnoreCase("hour"))
    		return value.intValue();
    	else if (unit.equalsIgnoreCase("day"))
    		return value.intValue()*24;
    	else if (unit.equalsIgnoreCase("week"))
    		return value.intValue()*24*7;
    	else
    		return -1;
    }
}

/*
 * Builds and keeps the state of a page that adds the credentials of selected accounts to a vault.
 * The constructor stores the session wrapper, locale, mode and account list, then runs initialize.
 * initialize puts list models, validators, listeners, link cells and the account table model into
 * the session wrapper under fixed string keys, and the page reads each one back through the
 * matching get...Id method. It also fills the default settings from the global credential settings
 * and counts the listed accounts that are already in the vault and those flagged by isITIMAccount;
 * these counts choose the initial vault option and message. The vault setting option index (0 to
 * 3) decides which page sections are visible, and mode 7 switches back, cancel, action and button
 * behaviour to the manage-credential-vault flow.
 */
package com.ibm.itim.ui.view.account;

import com.ibm.itim.dataservices.model.pim.Credential;
import com.ibm.itim.dataservices.model.pim.GlobalCredentialSetting;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.OwnershipType;
import com.ibm.itim.ui.api.pim.CredentialAttributeAccess;
import com.ibm.itim.ui.api.pim.GlobalCredentialSettingManager;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.account.AccountTableAccountLinkListener;
import com.ibm.itim.ui.listener.account.AccountTableServiceLinkListener;
import com.ibm.itim.ui.listener.account.AddToVaultSubmitListener;
import com.ibm.itim.ui.listener.account.CredentialVaultSettingOptionListener;
import com.ibm.itim.ui.listener.account.RegisterPasswordOptionListener;
import com.ibm.itim.ui.listener.person.ReturnToPersonFilterListener;
import com.ibm.itim.ui.listener.pim.AddAccountCredentialActionListner;
import com.ibm.itim.ui.listener.pim.CredentialMaxDurationValidator;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.validator.ITIMMatchValidator;
import com.ibm.itim.ui.validator.ITIMRequiredValidator;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.view.pim.CredentialViewHelper;
import com.ibm.itim.ui.view.pim.VaultSettingOption;
import com.ibm.psw.wcl.components.message.IMessageProducer;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.IExtendedListSelectionListener;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>Provides methods to configure and render the &quot;Add to vault&quot; view.
 */
public class AddToVaultView extends AbstractPageView implements VaultSettingOption
{
	
	public static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
	/**
	 * Key under which set() stores this whole view in the session, so later requests can find the
	 * same instance.
	 */
	public static final String SESSION_ID = "addtovaultview.sessionid";
	
	/**
	 * Page URL; getBackUrl returns it outside mode 7, and it is also the target of both table link
	 * listeners.
	 */
	public static final String URL = "/jsp/account/add_to_vault.jsp";
	public static final String SUBMIT_URL = "/jsp/account/add_to_vault_submit.jsp";
	public static final String PAGE_NAME = "addVaultPage";
	public static final String SUBMIT_PAGE_NAME = "addVaultSubmitPage";
	
	/**
	 * Help keys for this page; helpKey starts as HELP_KEY_CHANGE until setHelpKey replaces it.
	 */
	public static final String HELP_KEY_CHANGE = "changePasswords";
	public static final String HELP_KEY_RESET = "resetPasswords";
	
	/**
	 * Each ID_ key below is a session attribute name: a set... method stores an object under it,
	 * and the matching get...Id method hands the same string to the page so it can look the object
	 * up.
	 */
	private static final String ID_PWD_OPTION_LIST_MODEL = "addtovaultview.pwdoptionlistmodel";
	/**
	 * Unlike its neighbours, this is only returned by getOptionModelId and is never used as a key
	 * in a wrapper.setAttribute call here.
	 */
	private static final String ID_PWD_OPTION_MODEL = "radio.generate";
	private static final String ID_ADD_TO_VAULT_TABLE_MODEL = "addtovaultview.tablemodel";
	private static final String ID_LIST_SELECTION_LISTENER = "addtovaultview.listselectionlistener";
	private static final String ID_PWD_OPTIONS_LISTENER = "addtovaultview.pwdoptionslistener";
	private static final String ID_CONTINUE = "addtovaultview.continuelistener";
	private static final String ID_SUBMIT = "addtovaultview.submitlistener";
	private static final String ID_BACK = "addtovaultview.backlistener";
	private static final String VALIDATOR_MATCH = "addtovaultview.matchvalidatorlistener";
	private static final String VALIDATOR_REQ = "addtovaultview.reqvalidatorlistener";
	private static final String VALIDATOR_MAX_DURATION = "addtovaultview.maxdurationvalidatorlistener";
	
	private static final String ID_SERVICE_CELL = "addtovaultview.service.cell";
	private static final String ID_ACCOUNT_CELL = "addtovaultview.account.cell";
	
	private static final String ID_VAULT_OPTION_LIST_MODEL = "addtovaultview.vaultsettingoptionlistmodel";
	private static final String ID_VAULT_OPTIONS_LISTENER = "addtovaultview.vaultsettingoptionslistener";
	/**
	 * Component IDs returned by the VaultSettingOption getters; their order matches the option
	 * indexes 0 (default), 1 (enable), 2 (disable) and 3 (nonshared).
	 */
	private static final String ID_VAULT_SETTING_DEFAULT = "addtovaultview.option.default";
	private static final String ID_VAULT_SETTING_ENABLE = "addtovaultview.option.enable";
	private static final String ID_VAULT_SETTING_DISABLE = "addtovaultview.option.disable";
	private static final String ID_VAULT_SETTING_NONSHARED = "addtovaultview.option.nonshared";
	private static final String ID_VAULT_SETTING_UNIT_LIST_MODEL = "addtovaultview.vaultsettingunitlistmodel";
	
	private static final String ID_INITIAL_MESSAGE = "addtovaultview.initialmessage";
	private static final String ID_SEARCH_OPTION = "cb.searchoption";
	private static final String ID_PASSWORD_OPTION = "cb.passwordoption";
	
	private static final String ID_SEARCH_OPTION_SECTION = "container.searchoption";
	private static final String ID_PASSWORD_OPTION_SECTION = "container.passwordoption";
	private static final String ID_VAULT_SETTING_OPTION = "radio.credentialsetting";
	 
	/**
	 * Read and cleared by isFirstTime(), so only the first call reports true.
	 */
	private boolean isFirstTime = true;
	/**
	 * Drives getPasswordTextEntryStatus: while generating, the password entry is "normal" instead
	 * of "required".
	 */
	private boolean isGenerating = false;
	private static final String REQUIRED_STATUS = "required";
	private static final String NORMAL_STATUS = "normal";
	
	private SessionWrapper wrapper = null;
	private String personName = null;
	private String helpKey = HELP_KEY_CHANGE;
	private String ownershipType = null;
	
	// variable to hold the max checkout time
	private int MAX_CHECKOUT_TIME = 8;
	/**
	 * Holds a message key rather than display text; getMaxCheckoutTimeUnit translates it through
	 * NLSUtils on each read.
	 */
	private String MAX_CHECKOUT_TIME_UNIT = "HOUR";
	
	// Indicate if the password should be reset after checking in.
	private boolean resetPassword = true;
	// Indicate if the password of the checked-out account can be viewed.
	private boolean passwordViewable = true;
	// Indicate if the shared accounts can be searched during checkout.
	private boolean sharedAccountsSearchable = true;
	
	/**
	 * Set and read only through setSourceURL and getSourceURL; no other code in this class uses
	 * it.
	 */
	private String sourceURL = null;
	
	/**
	 * Stays -1 until the constructor stores the caller's mode; 2, 3, 5, 6 and 7 select title
	 * prefixes, and 7 alone marks the manage-credential-vault flow.
	 */
	private int _mode = -1;
	/**
	 * Number of selected accounts skipped because their credential is already in the vault, as
	 * exposed by getNumberOfIgnoredAccounts.
	 */
	private int credAlreadyInVault = 0;
	
	
	/**
	 * Set to true by initialize when some, but not all, of the accounts left after skipping
	 * in-vault ones are ITIM accounts.
	 */
	private boolean isPartialItimAccountList = false;
	
	private Object _target;
	/**
	 * Field IDs whose backing attribute is writable, filled by setAttributeAccessRights and
	 * checked case-insensitively by isChangePermitted.
	 */
	private Collection<String> _attrsWriteAllowed = new Vector<String>(2);
	private Locale _locale = null;	

	/**
	 * Two-element pair of an access mode code and its localized label; initialize replaces it with
	 * the result of setDefaultAccessModeString.
	 */
	private String[] defaultAccessMode = new String[]{"",""};
	private String defaultOperationName = "";
	private boolean defaultResetPassword = true;
	private boolean defaultPasswordViewable = false;
	private boolean defaultSharedAccountsSearchable = false;
	/**
	 * These defaults hold only until initialize copies the global credential settings over them.
	 */
	private int defaultMaxCheckoutTime = 8;
	private String defaultMacCheckoutTimeUnit = "HOUR";

	private AbstractITIMManagerFactory modelFactory = null;
	/**
	 * Global credential settings loaded once per initialize call; the defaults above are derived
	 * from it.
	 */
	private GlobalCredentialSetting _globalCredential = null;
	/**
	 * Rights taken from the first account in the list; they decide which fields go into
	 * _attrsWriteAllowed.
	 */
	private CredentialAttributeAccess _attrAccessRights = null;

	/**
	 * The visibility flags below are rewritten as a set by setComponentVisibleByOption each time
	 * the vault option changes.
	 */
	private boolean _isVaultSettingOptionDefaultDetailVisible = false;
	private boolean _isVaultSettingOptionVisible = true;
	private boolean _isVaultSettingOptionEnableVisible = false;
	
	private boolean _isVaultSettingOptionDisableVisible = false;	
	private boolean _isCheckOutSearchOptionSectionVisible = false;
	private boolean _isPasswordOptionSectionVisible = false;
	private boolean _isVaultSettingOptionNonShared = false;
	private boolean _useServiceBu = false;
	private BusinessUnit _bu;
	private List <Account> _accounts;
	/**
	 * Recomputed from zero by every configureAccountsTable call; initialize and
	 * configureAddToVaultView read the counts only after building the table.
	 */
	private int _alreadyInVaultCount = 0;
	 
	private int _itimAccountCount = 0;
	
	/**
	 * Selected vault setting index: 0 use default, 1 enable, 2 disable, 3 nonshared, matching the
	 * order of the option list built in initialize.
	 */
	private int _vaultSettingOption=0;
	//initial the log service
	private Logger logger = Logger.getLogger(AddToVaultView.class.getPackage().getName());


	/**
	 * <p> Constructs an instance of AddToVaultView with the given arguments
	 * @param wrapper
	 * @param locale
	 * @throws ITIMUIException 
	 */
	public AddToVaultView(SessionWrapper wrapper, Locale locale, int mode, List<Account> accounts) throws ITIMUIException 
	{
            // The wrapper is also kept in a field of its own, and this class's session attributes
            // go through that field.
            super(wrapper,locale); 
            this.wrapper = wrapper;
            _locale = locale;
            _mode = mode;
            _accounts = accounts;
            // Must run after the fields above are set, because it reads _locale, _mode and
            // _accounts.
            initialize();
	}
	
	private void initialize() throws ITIMUIException
	{
		// Helper used both to build the duration unit list and to turn a unit index back into a
		// unit key.
		CredentialViewHelper helper = new CredentialViewHelper(_locale);

                Vector<String> options = new java.util.Vector<String>();
                // The three password options are shown in this order, so their list indexes are 0
                // reset, 1 enter current, 2 enter later.
                options.add(NLSUtils.getText(_locale,"RESET_PASSWD"));
                options.add(NLSUtils.getText(_locale,"ENTER_CURR_PASSWD"));
                options.add(NLSUtils.getText(_locale,"ENTER_PASSWD_LATER"));

                DefaultExtendedListModel optionsListModel = new DefaultExtendedListModel(options);
                
                setOptionsListModel(optionsListModel);
                
                setPasswordOptionListener(new RegisterPasswordOptionListener(this));

                // Vault setting option list
                Vector<String> vs_options = new java.util.Vector<String>();
                // The order here fixes the option indexes 0 to 3 used by setVaultSettingOption and
                // getPreselectedAccessModeOptionLabelKey.
                vs_options.add(NLSUtils.getText(_locale,"VAULT_SETTING_USE_DEFAULT"));
                vs_options.add(NLSUtils.getText(_locale,"VAULT_SETTING_ENABLE"));
                vs_options.add(NLSUtils.getText(_locale,"VAULT_SETTING_DISABLE"));
                vs_options.add(NLSUtils.getText(_locale,"VAULT_SETTING_NONSHARED"));
                
                DefaultExtendedListModel vs_optionsListModel = new DefaultExtendedListModel(vs_options);
                // Preselects index 0, "use default", before any ITIM-account override below.
                vs_optionsListModel.setSelectionInterval(0, 0, null);
                setVaultSettingOptionsListModel(vs_optionsListModel);
                
                setVaultSettingOptionListener(new CredentialVaultSettingOptionListener(this));
                
                // Vault setting unit list
                DefaultExtendedListModel vs_unitListModel = helper.createVaultSettingUnitListModel();
                setVaultSettingUnitListModel(vs_unitListModel);
         
                setRequiredValidator(new ITIMRequiredValidator());
                setMatchValidator(new ITIMMatchValidator());
                setMaxDurationValidator(new CredentialMaxDurationValidator());
                // One listener, built with the current mode, is registered under both the continue
                // and the submit keys, so both buttons run the same handler.
                AddToVaultSubmitListener submitListener = new AddToVaultSubmitListener(_mode);
                setContinueListener(submitListener);
                setSubmitListener(submitListener);
                
                // Back goes to this page, or to the credential account filter page in mode 7,
                // where the listener also gets the extra argument 1.
                BackListener backListener = new BackListener(getBackUrl());
                if(isFromManageCredentialVault()){
                	backListener = new BackListener(getBackUrl(), 1);
                }
                setBackListener(backListener);
                // Cancel normally returns to the person filter; in mode 7 it goes back to the
                // credential filter page instead.
                ITIMListener cancelListener = new ReturnToPersonFilterListener();
                if(isFromManageCredentialVault()){
                	cancelListener = new BackListener(
							"/jsp/pim/credential_filter.jsp",
							1);
                }
                setCancelListener(cancelListener);
                
            	// The add-account credential action listener is registered only in the
            	// manage-credential-vault flow.
            	if(isFromManageCredentialVault()){
            		setActionListner(new AddAccountCredentialActionListner(this));
            	}
            	
                modelFactory = AbstractITIMManagerFactory.getFactory();
                GlobalCredentialSettingManager globalManager = modelFactory.getGlobalCredentialSettingManager(wrapper.getSession());

                // A failure is logged as SEVERE and rethrown, so construction stops before any
                // default is replaced by global values.
                try {                
                    _globalCredential = globalManager.getGlobalCredentialSettings();
                } catch(ITIMUIException e) {
                    logger.logp(Level.SEVERE, getClass().getName(),"initialie", e.getMessageKey(), e.getMessageVariables());
                    throw e;
                }
                // Converts the global access mode into the code/label pair shown as the default
                // access mode.
                this.defaultAccessMode = setDefaultAccessModeString(_locale, _globalCredential.getAccessMode() );            
                // Value and unit both come from the same checkout duration: the unit index
                // preselects the unit list entry and is also turned into the unit key stored as
                // the default.
                setDefaultMaxCheckoutTime(CredentialViewHelper.getDurationValue(_globalCredential.getCheckoutDuration()));
                
                int index = CredentialViewHelper.getDurationUnitComboBoxIndex(_globalCredential.getCheckoutDuration());
                vs_unitListModel.setSelectionInterval(index, index, null);
                
                setDefaultMaxCheckoutTimeUnit(helper.getDurationUnitString(index));
                defaultPasswordResetEnabled(_globalCredential.isResetPasswordAtCheckin());
                defaultPasswordViewableEnabled(_globalCredential.isPasswordViewable());
                defaultSharedAccountsSearchableEnabled(_globalCredential.isCheckoutSearchEnable());
                defaultOperationName = _globalCredential.getOperationName();
                
                // Shows the default-setting details for now; the ITIM branch below may hide them
                // again.
                setOptionDefaultVisible(true);
                
                // Builds the table and, as a side effect, sets _alreadyInVaultCount and
                // _itimAccountCount, which the following checks depend on.
                DefaultExtendedTableModel tableModel = configureAccountsTable(_locale, _accounts);
                // If any remaining account is an ITIM account, the option list is hidden and
                // nonshared is forced: setVaultSettingOption(3) selects index 3 and applies the
                // case-3 visibility flags.
                if(_itimAccountCount > 0){
                	setVaultSettingOptionVisible(false);
                	
                	setOptionDefaultVisible(false);
                	setVaultSettingOptionNonsharedVisible(true);
                	setVaultSettingOption(3);
                }
                // Rights come from the first account in the list, even if that account is already
                // in the vault and left out of the table; an empty list makes iterator().next()
                // throw NoSuchElementException.
                Account acc = _accounts.iterator().next();
                CredentialAttributeAccess attrAccess = acc.getAttributeRightsForCredentialVault();                
                setAttributeAccessRights(attrAccess);
                if(_alreadyInVaultCount > 0){
            		setNumberOfIgnoredAccounts(_alreadyInVaultCount);
            	}
                
                // Both link cells are bound to the same table model that is stored below, so a
                // clicked row resolves against that table.
                setAccountLinkCell(new HyperlinkTableCell(new AccountTableAccountLinkListener(null, "CHANGE_PASSWORD", URL, tableModel)));
			   setServiceLinkCell(new HyperlinkTableCell(new AccountTableServiceLinkListener(null, "CHANGE_PASSWORD", URL, tableModel)));
			    
			   setAccountTableModel(tableModel);
			   // The already-in-vault message takes precedence. Otherwise the partial message
			   // appears only when ITIM accounts are mixed with others: for 5 accounts, 0 in the
			   // vault and 2 ITIM, 2+0<5 flags a partial list, while with all 5 ITIM, 5<5 fails
			   // and no message is set.
			   if(_alreadyInVaultCount > 0){
					setNumberOfIgnoredAccounts(_alreadyInVaultCount);
					ITIMUIException err =new ITIMUIException(
							"ALREADY_IN_VAULT", new String[] {new Integer(
									_alreadyInVaultCount).toString()});
					setInitialMessage(err);
				}else if(_itimAccountCount > 0 && ((_itimAccountCount +_alreadyInVaultCount) < _accounts.size())){
					setPartialItimAccountList(true);
					// The exception is never thrown; setInitialMessage only converts it into the
					// message shown on the page.
					ITIMUIException err =new ITIMUIException(
					"ADD_TO_VAULT_CONTAIN_ITIM_ACCOUNTS");
					setInitialMessage(err);		
				}
	}

	/**
	 * Chooses the back target by mode: the credential account filter page for mode 7, otherwise
	 * this page's own URL.
	 */
	private String getBackUrl() {
		String backUrl = AddToVaultView.URL;
		if(isFromManageCredentialVault())
			backUrl = "/jsp/pim/credential_account_filter.jsp";
		return backUrl;
	}

	public boolean isOptionDefaultVisible()
	{
		return _isVaultSettingOptionDefaultDetailVisible;
	}

	public void setOptionDefaultVisible(boolean enable)
	{
		_isVaultSettingOptionDefaultDetailVisible = enable;
	}
	
	public boolean isVaultSettingOptionVisible()
	{
		return _isVaultSettingOptionVisible;
	}
	
	public void setVaultSettingOptionVisible(boolean enable)
	{
		_isVaultSettingOptionVisible = enable;
	}
	
	/**
	 * Reports the nonshared detail flag set by setComponentVisibleByOption, which differs from
	 * isVaultSettingOptionNonShared, since that method tests whether the selected index is 3.
	 */
	public boolean isVaultSettingOptionNonsharedVisible()
	{
		return _isVaultSettingOptionNonShared;
	}
	
	public void setVaultSettingOptionNonsharedVisible(boolean enable)
	{
		_isVaultSettingOptionNonShared = enable;
	}
	
	public boolean isPartialItimAccountList()
	{
		return this.isPartialItimAccountList;
	}
	
	public void setPartialItimAccountList(boolean value)
	{
		this.isPartialItimAccountList = value;
	}	
	
	@Override
	public String getAccessMode()
	{
		return null;
	}
	
	public String getDefaultOperationName()
	{
		return this.defaultOperationName;
	}
	
	/**
	 * Turns the global reset-at-checkin flag into the localized text for YES or NO.
	 */
	public String getDefaultPasswordResetMode()
	{
		String mode = null;
		if (this.defaultResetPassword)
			mode = NLSUtils.getText(_locale, "YES");
		else
			mode =  NLSUtils.getText(_locale, "NO");
		return mode;
	}

	/**
	 * Returns the field array itself, so a caller that writes into it changes the view's stored
	 * pair.
	 */
	public String[] getDefaultAccessModeString()
	{
		return this.defaultAccessMode;
	}

	public void defaultPasswordViewableEnabled(boolean val)
	{
		this.defaultPasswordViewable = val;
	}
	
	/**
	 * Same choice as getContinueButtonName: the label key becomes SUBMIT in mode 7, because there
	 * the continue listener completes the request.
	 */
	public String getContinueText()
	{
	    String text = "CONTINUE";
	    if(isFromManageCredentialVault()){
	    	text = "SUBMIT";
	    }
	    return text;
	}
	
	public String getDefaultPasswordVieableMode()
	{
		if(this.defaultPasswordViewable)
			return NLSUtils.getText(_locale, "YES");
		else
			return NLSUtils.getText(_locale, "NO");
	}

	public boolean getDefaultSearchableForCheckout()
	{
		return this.defaultSharedAccountsSearchable;
	}

	public void defaultSharedAccountsSearchableEnabled (boolean val)
	{
		this.defaultSharedAccountsSearchable = val;
	}
	
	public String getDefaultSharedAccountsSearchableMode()
	{
		if(this.defaultSharedAccountsSearchable)
			return NLSUtils.getText(_locale, "YES");
		else 
			return NLSUtils.getText(_locale, "NO");
	}

	public void defaultPasswordResetEnabled(boolean val)
	{
		this.defaultResetPassword = val;
	}
	
	/**
	 * Despite the name it sets nothing; it builds a new pair. Any mode other than EXCLUSIVE or
	 * NONEXCLUSIVE, including null, falls through to NONSHARED, so for example NONEXCLUSIVE gives
	 * {"NONEXCLUSIVE", the localized VAULT_SETTING_DISABLE text}.
	 */
	private String[] setDefaultAccessModeString(Locale locale, Credential.AccessMode accessMode)
	{
		String[] aMode = new String[2];
		if(accessMode == Credential.AccessMode.EXCLUSIVE)
		{
			aMode[0] = "EXCLUSIVE";
			aMode[1] = NLSUtils.getText(locale, "VAULT_SETTING_ENABLE"); 
		}
		else if(accessMode == Credential.AccessMode.NONEXCLUSIVE)
		{
			aMode[0] = "NONEXCLUSIVE";
			aMode[1] = NLSUtils.getText(locale, "VAULT_SETTING_DISABLE"); 
		}
		else
		{
			aMode[0] = "NONSHARED";
			aMode[1] = NLSUtils.getText(locale, "VAULT_SETTING_NONSHARED");
		}		
		return aMode;
	}
 

	/**
	 * @return Returns the table model populated by the accounts and their service data.
	 * @see #ID_ADD_TO_VAULT_TABLE_MODEL
	 */
	public DefaultExtendedTableModel getAccountTableModel() 
	{
		// Reads back the table model that initialize or configureAddToVaultView stored under
		// ID_ADD_TO_VAULT_TABLE_MODEL.
		return (DefaultExtendedTableModel)wrapper.getAttribute(ID_ADD_TO_VAULT_TABLE_MODEL); 		
	}
	
	/**
	 * @return Returns the account table model id
	 * @see #ID_ADD_TO_VAULT_TABLE_MODEL
	 */
	public String getAccountTableModelId() 
	{
		return ID_ADD_TO_VAULT_TABLE_MODEL;
	}

	/**
	 * @param model the table model holding the accounts and their service data
	 */
	public void setAccountTableModel(DefaultExtendedTableModel model) 
	{
		wrapper.setAttribute(ID_ADD_TO_VAULT_TABLE_MODEL, model);
	}
	
	/**
	 * @param listener the list selection listener
	 */
	public void setListSelectionListener(IExtendedListSelectionListener listener)
	{
		wrapper.setAttribute(ID_LIST_SELECTION_LISTENER, listener);
	}
	
	/**
	 * @return Returns the list selection listener id
	 */
	public String getListSelectionListenerId()
	{
		return ID_LIST_SELECTION_LISTENER;
	}
	
	/**
	 *
	 * Returns the title for the view.
	 * @param locale the client's locale
	 * @return the title of the page
	 * @see AbstractPageView#getTitle(Locale)
	 */
	public String getTitle(Locale locale)
	{  
		// Builds a three-part breadcrumb from the mode; for example, mode 3 gives MANAGE_SERVICES,
		// then ACCOUNTS, then ADD_TO_CREDENTIAL_VAULT. For a mode outside 2, 3, 5, 6 and 7, title1
		// and title2 remain null when passed to NLSUtils.
		String title1=null, title2=null, title3 ="ADD_TO_CREDENTIAL_VAULT";
		if(_mode == 2)
		{
			title1="MANAGE_PEOPLE";
			title2="ACCOUNTS";
		}
		else if (_mode == 3)
		{
			title1="MANAGE_SERVICES"; 
			title2="ACCOUNTS";
		} 
		else if (_mode == 5)
		{
			title1="MANAGE_SERVICES_GROUPS"; 
			title2="GROUP_MEMBERSHIP";
		}
		else if( _mode == 6)
		{
			title1="MANAGE_CP";
			title2="VIEW_CREDENTIALS_IN_THE_POOL";
		}
		else if( _mode == 7)
		{
			title1="SHARED_ACCESS_MODULE";
			title2="MANAGE_CV";
		}
	  
        String title = NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale,title1), NLSUtils.getTitle(locale,title2), NLSUtils.getTitle(locale,title3));
        return title;
	}
	
	/**
	 *
	 * Returns the title for the submit request view.
	 * @param locale the client's locale
	 * @return the title of the submit page
	 * @see AbstractPageView#getTitle(Locale)
	 */
	public String getSubmitPageTitle(Locale locale)
	{  
		// Unlike getTitle, mode 7 uses MANAGE_CV as its first part, the middle part is fixed, and
		// the last part is looked up with getText rather than getTitle.
		String title1=null, title2 = "ADD_TO_CREDENTIAL_VAULT", title3="SUBMIT";
		if(_mode == 2)
		{
			title1="MANAGE_PEOPLE"; 
		}
		else if (_mode == 3)
		{
			title1="MANAGE_SERVICES"; 
		} 
		else if (_mode == 5)
		{
			title1="MANAGE_SERVICES_GROUPS"; 
		}
		else if( _mode == 6)
		{
			title1="MANAGE_CP"; 
		}
		else if( _mode == 7)
		{
			title1="MANAGE_CV"; 
		}
	  
        String title = NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale,title1), NLSUtils.getTitle(locale,title2), NLSUtils.getText(locale,title3));
        return title;
	}
		
	/**
	 * @see AbstractPageView#getTaskKey()
	 */
	public String getTaskKey()
	{
		return "ADD_TO_CREDENTIAL_VAULT";
	}	
	
	public void setPasswordOptionListener(ICommandListener listener)
	{
		wrapper.setAttribute(ID_PWD_OPTIONS_LISTENER, listener);
	}
	
	public String getPasswordOptionListenerId()
	{
		return ID_PWD_OPTIONS_LISTENER;
	}
        
    /**
     * @return String representing the ID of the "use this service business unit for credential" checbox.
     */

    public String getIdForUseServiceBUCheckBox(){
        // Fixed component IDs for the business-unit checkbox, field, validator and browse button
        // that the page renders.
        return "id_use_service_bu_checkbox";
    }    
    
    public String getIdForCredBU(){
        return "id_cred_business_unit";
    }
    
	/**
	 * @return String ID of the business unit validator
	 */
	public String getValidatorIdForBU() {

		return "validator_cred_business_unit";
	}    
    
    /**
     * Return the business unit browse id.
     */
    public String getBusinessUnitBrowseId(){
    	return "id_search_cred_bu";
    }    

    /**
     * Indicate whether allow to search for a business unit for the credential.
     * @return boolean Allowed to search for a business unit for the credential
     */
    public boolean isEnabledBuSearch(){
    	// Returns true unconditionally, so business-unit search is always offered.
    	return true;
    }    
    
    public String getActionListenerId(){
    	return "id_add_to_vault_action_listener";
    }
    
    /**
     * Stored under the key from getActionListenerId, so the page and this setter stay in step
     * through that one method.
     */
    private void setActionListner(ICommandListener listener){
    	wrapper.setAttribute(getActionListenerId(), listener);
    }
    
    public String getIdForJustification(){
    	return "addvault.justification.input";
    }

    /**
     * @param listener - listener to continue.
     */
    public void setContinueListener(ICommandListener listener)
    {
        wrapper.setAttribute(ID_CONTINUE, listener);
    }
    
    /**
     * @param listener - listener to submit.
     * @see com.ibm.itim.ui.view.AbstractPageView#setSubmitListener(com.ibm.psw.wcl.core.ICommandListener)
     */
    @Override
    public void setSubmitListener(ICommandListener listener)
    {
        wrapper.setAttribute(ID_SUBMIT, listener);
    }
    
    /**
     * Uses getBackListenerId as the key, which is the ID_BACK constant.
     */
    public void setBackListener (ICommandListener listener)
    {
        wrapper.setAttribute (getBackListenerId(), listener);
    }
    
    /**
     * @return String Returns the ID for the listener added before.
     */
    public String getContinueListenerId(){
        return ID_CONTINUE;
    }
    
    /**
     * @return String Returns the ID for the listener added before.
     * @see com.ibm.itim.ui.view.AbstractPageView#getSubmitListenerId()
     */
    @Override
    public String getSubmitListenerId(){
        return ID_SUBMIT;
    }
    
    /**
     * @return String Returns the ID for the listener added before. 
     */
    public String getBackListenerId(){
        return ID_BACK;
    }   
    
    /**
     * @return String The cancel listener id
     */
    @Override
    public String getCancelListenerId(){
    	return "addtovaultview.cancellistener";
    }    
    
    /**
     * @param listener - listener to cancel.
     */
    @Override
    public void setCancelListener(ICommandListener listener){
    	wrapper.setAttribute(getCancelListenerId(), listener);
    }
    
    public void setMatchValidator (com.ibm.itim.ui.validator.ITIMMatchValidator validator)
    {
        wrapper.setAttribute (VALIDATOR_MATCH, validator);
    }
    
    /**
     * @return ID of the validator
     */
    public String getMatchValidatorId()
    {
        return VALIDATOR_MATCH;
    }
    
    public void setRequiredValidator(ITIMRequiredValidator validator)
    {
        wrapper.setAttribute(VALIDATOR_REQ, validator);
    }
    
    /**
     * @return ID of the validator
     */
    public String getRequiredValidatorId()
    {
        return VALIDATOR_REQ;
    }

    public void setMaxDurationValidator(CredentialMaxDurationValidator validator)
    {
        wrapper.setAttribute(VALIDATOR_MAX_DURATION, validator);
    }

    /**
     * @return ID of the validator
     */
    public String getMaxDurationValidatorId()
    {
        return VALIDATOR_MAX_DURATION;
    }

    /**
     * 
     * @return true first time
     * false after first time
     */
	public boolean isFirstTime() {
		// Reading has a side effect: the first call returns true and clears the flag, and every
		// later call returns false.
		boolean isFirst = isFirstTime;
		isFirstTime = false;
		return isFirst;
	}

	public String getPersonName() {
		// Wraps the name in bold tags; because StringBuffer.append(String) writes "null" for a
		// null string, an unset name renders as bold "null".
		StringBuffer buffer = new StringBuffer();
		buffer.append("<b>");
		buffer.append(personName);
		buffer.append("</b>");
		return buffer.toString();
	}

	public void setPersonName(String string) {
		personName = string;
	}

	/**
	 * Set Selected Option Model
	 * @param optionModel
	 */	
	public void setOptionsListModel(DefaultExtendedListModel optionModel)
	{
	    wrapper.setAttribute(ID_PWD_OPTION_LIST_MODEL, optionModel);
	}

	/**
	 * @return the ID for the Password option List Model
	 */
	public String getOptionListModelId()
	{
	    return ID_PWD_OPTION_LIST_MODEL;
	}	
	
	/**
	 * @return the ID for the Password option;
	 */
	public String getOptionModelId()
	{
	    return ID_PWD_OPTION_MODEL;
	}	 
	
    /**
     * @return String ID of Checkout Search Option Section
     * @see #isCheckOutSearchOptionSectionVisible()
     */
	@Override
	public String getCheckOutSearchOptionSectionID()
    {
		return ID_SEARCH_OPTION_SECTION;  
    }		
	
	public void setCheckOutSearchOptionSectionVisible(boolean visible)
	{
		_isCheckOutSearchOptionSectionVisible = visible;
	}
	
	public boolean isCheckOutSearchOptionSectionVisible()
	{
		return _isCheckOutSearchOptionSectionVisible;
	}
	
    /**
     * @return String ID of Password Option Section
     * @see #isPasswordOptionSectionVisible()
     */
	@Override
	public String getPasswordOptionSectionID()
    {
		return ID_PASSWORD_OPTION_SECTION;  
    }
    
	public boolean isPasswordOptionSectionVisible()
	{
		return _isPasswordOptionSectionVisible;
	}
	
	public void setPasswordOptionSectionVisible(boolean visible)
	{
		_isPasswordOptionSectionVisible = visible;
	}

	public String getCredentialSettingOptionId()
    {
		return ID_VAULT_SETTING_OPTION;
    }
	
	/**
	 * Returns either "required" or "normal".
	 * @return String
	 */
	public String getPasswordTextEntryStatus()
	{
	    // Generating a password makes manual entry optional; otherwise the entry field is
	    // required.
	    return isGenerating() ? NORMAL_STATUS : REQUIRED_STATUS;
	}
	
	/**
	 * Returns either 0 or 1.
	 * @return int
	 * @see #getPasswordTextEntryStatus
	 */	
	public int getPasswordTextEntryStatusInt()
	{
	    // Numeric form of the same rule: 0 while generating, 1 when entry is required.
	    return isGenerating() ? 0 : 1;
	}
	
    public boolean isGenerating()
    {
        return isGenerating;
    }
	
    public void setGenerating(boolean value)
    {
        isGenerating = value;
    }    

	/**
	 * <pre>
	 * Add a cell for service column
	 * </pre>
	 */
	public void setServiceLinkCell(HyperlinkTableCell cell)
	{
		wrapper.setAttribute(ID_SERVICE_CELL, cell);
	}
	
	/**
	 * <pre>
	 * Return the id of cell for service column
	 * </pre>
	 */
	public String getServiceLinkCellId()
	{
		return ID_SERVICE_CELL;
	}	
	
	/**
	 * <pre>
	 * Add a cell for account column
	 * </pre>
	 */
	public void setAccountLinkCell(HyperlinkTableCell cell)
	{
		wrapper.setAttribute(ID_ACCOUNT_CELL, cell);
	}
	
	/**
	 * <pre>
	 * Return the id of cell for account column
	 * </pre>
	 */
	public String getAccountLinkCellId()
	{
		return ID_ACCOUNT_CELL;
	}
	
	public String getSubmitButtonName() 
	{
		return "SUBMIT";
	}
	
	public String getContinueButtonName(){
	    String buttonName = "CONTINUE";
	    if(isFromManageCredentialVault()){
	    	buttonName = "SUBMIT";
	    }
	    return buttonName;
	}
	
	
	/**
	 * @return String Name of the back button.
	 */
	public String getBackButtonName() 
	{
		return "BACK";
	}	
	
	/**
	 * Returns the help key
	 * 
	 * @return Returns the help key.
	 */
	@Override
	public String getHelpKey() 
	{
		return helpKey;
	}
	
	/**
	 * @param helpKey The help key to set to this page.
	 */
	@Override
	public void setHelpKey(String helpKey) 
	{
		this.helpKey = helpKey;
	}
	
	/**
	 * @param ownershipType The ownership type of the selected accounts.
	 */
	public void setSelectedAccountOwnershipType(String ownershipType) {
		this.ownershipType = ownershipType;
	}
	
	/**
	 * @return The ownership type of the selected accounts.
	 */
	public String getSelectedAccountOwnershipType() {
		return ownershipType;
	}
	
	/**
	 * @return The vault setting option listener id
	 */
	public String getVaultSettingOptionListenerId() {
		return ID_VAULT_OPTIONS_LISTENER;
	}
	
	public String getVaultSettingOptionListModelId() {
		return ID_VAULT_OPTION_LIST_MODEL;
	}
	
	public void setVaultSettingOptionsListModel(DefaultExtendedListModel optionModel)
	{
	    wrapper.setAttribute(ID_VAULT_OPTION_LIST_MODEL, optionModel);
	}
	
	public void setVaultSettingOptionListener(ICommandListener listener)
	{
		wrapper.setAttribute(getVaultSettingOptionListenerId(), listener);
	}

	@Override
	public String getVaultSettingOptionDefaultID() {
		return ID_VAULT_SETTING_DEFAULT;
	}
	
	@Override
	public String getVaultSettingOptionEnableID() {
		return ID_VAULT_SETTING_ENABLE;
	}
	
	public boolean isVaultSettingOptionEnableVisible()
	{
		return _isVaultSettingOptionEnableVisible;
	}
	
	private void setVaultSettingOptionEnableVisible(boolean visible)
	{
		_isVaultSettingOptionEnableVisible = visible;
	}
	
	@Override
	public String getVaultSettingOptionDisableID() {
		return ID_VAULT_SETTING_DISABLE;
	}
	
	public boolean isVaultSettingOptionDisableVisible()
	{
		return _isVaultSettingOptionDisableVisible;
	}
	
	public void setVaultSettingOptionDisableVisible(boolean visible)
	{
		_isVaultSettingOptionDisableVisible = visible;
	}

	@Override
	public String getVaultSettingOptionNonsharedID() {
		return ID_VAULT_SETTING_NONSHARED;
	}
	
	public String getVaultSettingUnitListModelID() {
		return ID_VAULT_SETTING_UNIT_LIST_MODEL;
	}

	public void setVaultSettingUnitListModel(DefaultExtendedListModel optionModel)
	{
	    wrapper.setAttribute(ID_VAULT_SETTING_UNIT_LIST_MODEL, optionModel);
	}
	
	public void setDefaultMaxCheckoutTime(int value)
	{
	    this.defaultMaxCheckoutTime = value;
	}
	
	public int getDefaultMaxCheckoutTime()
	{
	    return this.defaultMaxCheckoutTime;
	}
	
	public void setDefaultMaxCheckoutTimeUnit(String value)
	{
	    // The stored value is a unit key produced by the helper, and getDefaultMaxCheckoutTimeUnit
	    // translates it on each read.
	    this.defaultMacCheckoutTimeUnit = value;
	}
	
	public String getDefaultMaxCheckoutTimeUnit()
	{
	    return NLSUtils.getText(_locale, this.defaultMacCheckoutTimeUnit);
	}	

	public String getMaxCheckoutTimeUnit()
	{
	    return NLSUtils.getText(_locale, this.MAX_CHECKOUT_TIME_UNIT);
	}
	
	public int getMaxCheckoutTime()
	{
	    return this.MAX_CHECKOUT_TIME;
	}
	
	public void passwordResetEnabled(boolean value)
	{
            this.resetPassword = value;
	}
	
	public String getPasswordResetMode()
	{
		String mode = null;
		if (this.resetPassword)
			mode = NLSUtils.getText(_locale, "YES");
		else
			mode =  NLSUtils.getText(_locale, "NO");
		return mode;
	}
	
	public boolean isPasswordResetEnabled()
	{
		return this.resetPassword;
	}
	
	public void passwordViewableEnabled(boolean value)
	{
		this.passwordViewable = value;
	}
	
	public String getPasswordVieableMode()
	{
		if(this.passwordViewable)
    		return NLSUtils.getText(_locale, "YES");
    	else
    		return NLSUtils.getText(_locale, "NO");			
	}
	
	public boolean isPasswordVieable()
	{
		return this.passwordViewable;
	}
	
	public void sharedAccountsSearchableEnabled(boolean value)
	{
	    this.sharedAccountsSearchable = value;
	}

	public String getSharedAccountsSearchableMode()
	{
		if(this.sharedAccountsSearchable)
    		return NLSUtils.getText(_locale, "YES");
    	else 
    		return NLSUtils.getText(_locale, "NO");
	}

	public boolean isSharedAccountsSearchable()
	{
	    return this.sharedAccountsSearchable;
	}

	public void setSourceURL(String source)
	{
	    this.sourceURL = source;
	}

	public String getSourceURL()
	{
	    return this.sourceURL;
	}
	
	public void setNumberOfIgnoredAccounts(int num)
	{
            this.credAlreadyInVault = num; 
	}
	
	public int getNumberOfIgnoredAccounts()
	{
	    return this.credAlreadyInVault;
	}

        /**
         * Set the message producer so that we can update messages to the user.
         * @param producer
         */
        public void setMessageProducer(IMessageProducer producer) {

            // Reuses a message box already in the session map, or creates one, attaches it to the
            // producer, then stores it back under the same ID so later calls find it.
            WMessageBox messageBox = (WMessageBox) _sessionObjectsMap.get(getIdForMessageBox());

            if (messageBox == null) {
                messageBox = new WMessageBox(_wrapper.getSession());
            }

            producer.addConsumer(messageBox);
            _sessionObjectsMap.put(getIdForMessageBox(), messageBox);
        }

        /**
         * @return String the message box id.
         */
        public String getIdForMessageBox() {
                return "messagebox.errors";
        }	
	
	/**
	 * @return String Initial message id
	 */
	public String getInitialMessageId()
	{
		return ID_INITIAL_MESSAGE;
	}
	
	/**
	 * Stores the message info of the given exception as the initial message.
	 * @param itimException
	 */
	public void setInitialMessage(ITIMUIException itimException)
	{
		// Converts the exception into a localized MessageInfo and stores it, replacing any earlier
		// initial message.
		ExceptionHelper helper = new ExceptionHelper(_locale);
		MessageInfo messageInfo = helper.getMessageInfo(itimException);
		wrapper.setAttribute(ID_INITIAL_MESSAGE, messageInfo);
	}
		
	
	 /**
	  * @return the page name
	  */
	@Override
	public String getPageName() {
		return PAGE_NAME;
	}

	/**
	 * @return the page URL
	 */
	@Override
	public String getUrl() {
		return URL;
	}
	
	public void setTarget(Object target)
	{
		_target = target;
	}
	
	public Object getTarget()
	{
		return _target;
	}

	/**
	 * Linear, case-insensitive scan with no early exit; an empty allow list, as before
	 * setAttributeAccessRights runs, always gives false.
	 */
	public boolean isChangePermitted(String fieldID) 
	{
		boolean permitted = false;
		
		Iterator<String> it = _attrsWriteAllowed.iterator();
		while (it.hasNext()) 
		{
			String id = it.next();
			if (id.equalsIgnoreCase(fieldID)) 
				permitted = true;
		}
		
		return permitted;
	}
	
	/**
	 * Returns the access rights for the credential attributes.
	 * @return CredentialAttributeAccess.
	 */
	public CredentialAttributeAccess getAttributeAccessRights() 
	{
		return _attrAccessRights;
	}
	
	/**
	 * The rights object is stored before it is checked, so a null argument leaves
	 * _attrAccessRights null and then throws NullPointerException at the first isWritable call.
	 */
	public void setAttributeAccessRights(CredentialAttributeAccess accessRights)
	{
		_attrAccessRights = accessRights;
		// Only these first two attribute names are lower-cased before the check; the four below
		// are passed as they are.
		if(accessRights.isWritable(Credential.CRED_ATTR_SEARCHOPTION.toLowerCase()))
		{
			_attrsWriteAllowed.add(getSearchOptionId());
		}
		if(accessRights.isWritable(Credential.CRED_ATTR_PASSWORD_VIEWABLE.toLowerCase()))
		{
			_attrsWriteAllowed.add(getPasswordOptionId());
		}
		boolean credSettingModify = accessRights.isWritable("erUseGlobalSettings");
		boolean credSetting1Modify = accessRights.isWritable(Credential.CRED_ATTR_IS_EXCLUSIVE);
		boolean credSetting2Modify = accessRights.isWritable(Credential.CRED_ATTR_PASSWORD_RESET);
		boolean credSetting3Modify = accessRights.isWritable(Credential.CRED_ATTR_MAX_CHECKOUT_TIME);
		// The credential-setting radio becomes editable only when all four related attributes are
		// writable; one read-only attribute keeps the whole option locked.
		if(credSettingModify && credSetting1Modify && credSetting2Modify && credSetting3Modify)
			_attrsWriteAllowed.add(getCredentialSettingOptionId());
	}
	
	 
	public String getSearchOptionId()
	{
		return ID_SEARCH_OPTION;
	}
    

	public String getPasswordOptionId()
	{
		return ID_PASSWORD_OPTION;
	}
	/**
	 * @return the index of the unit comboBox which should be preselected
	 */
	public int getDurationUnitComboBoxIndex()
	{
		// Derives the preselected unit index from MAX_CHECKOUT_TIME, while initialize uses the
		// global checkout duration for the same purpose.
		return CredentialViewHelper.getDurationUnitComboBoxIndex(MAX_CHECKOUT_TIME);
	}
	
	public void setVaultSettingOptionSelectedIndex(int selectedIndex) {
		// Relies on initialize having stored the option list model; selecting an interval of one
		// index keeps the selection single.
		DefaultExtendedListModel vaultOptionModel = (DefaultExtendedListModel) wrapper
		.getAttribute(ID_VAULT_OPTION_LIST_MODEL);
		vaultOptionModel.setSelectionInterval(selectedIndex, selectedIndex, null);
	}
	 
	public int getVaultSettingOptionSelectedIndex() {
		DefaultExtendedListModel vaultOptionModel = (DefaultExtendedListModel) wrapper
		.getAttribute(ID_VAULT_OPTION_LIST_MODEL);
		// With a single selection, the minimum selected index is simply the chosen option.
		return  vaultOptionModel.getMinSelectionIndex();
	}
	
	/**
	 * Mode 7 is the only value treated as the manage-credential-vault flow, and back, cancel,
	 * action listener and button labels all depend on this test.
	 */
	public boolean isFromManageCredentialVault(){
		return _mode == 7;
	}
	
    public void setUseServiceBU(boolean useServiceBu){
    	_useServiceBu = useServiceBu;
    }
    
    public boolean useServiceBu(){
    	return _useServiceBu;
    }
    /**
     * After storing the unit and clearing the service-BU flag, it reruns initialize, which
     * rebuilds and re-registers every session object and reloads the global settings.
     */
    public void setBusinessUnit(BusinessUnit bu) throws ITIMUIException {
		_bu = bu;
		setUseServiceBU(false);
		initialize();
	}
    public BusinessUnit getBu(){
    	return _bu;
    }
    
    /**
     * Returns an empty string rather than null when no business unit has been chosen.
     */
    public String getBusinessUnitName(){
    	BusinessUnit bu = getBu();
    	String buName = "";
    	if(bu != null){
    		buName = bu.getName();
    	}
    	return buName;
    }
    
	/**
	 * @return String help key for business unit search page
	 */
	public String getHelpKeyForBuSearchPage() {
		return  "";
	}
	@Override
	public void set(){
		// Publishes this view in the session under SESSION_ID; this goes through _wrapper, not the
		// wrapper field the setters above use.
		_wrapper.setAttribute(SESSION_ID, this);
	}
	
	/**
	 * Maps the current option index to the label key of the preselected radio. There is no default
	 * branch, so any other value would give an empty key, but setVaultSettingOption only accepts 0
	 * to 3.
	 */
	public String getPreselectedAccessModeOptionLabelKey(){
		String lableKey = "";
		switch(getVaultSettingOption()){
			case 0:
				lableKey = "VAULT_SETTING_USE_DEFAULT";
				break;
			case 1:			
                lableKey = "VAULT_SETTING_ENABLE";
                break;
			case 2:
                lableKey = "VAULT_SETTING_DISABLE";
                break;
			case 3:
			    lableKey = "VAULT_SETTING_NONSHARED";
			    break;
		}
		return lableKey;
	}
	
	/**
	 * Repeats the table and rights part of initialize without reloading global settings or setting
	 * the initial message. For ITIM accounts it only moves the list selection to 3, leaving
	 * _vaultSettingOption and the section visibility flags as they were.
	 */
	void configureAddToVaultView() throws ITIMUIException
    {
        DefaultExtendedTableModel tableModel = configureAccountsTable(_locale, _accounts);
        if(_itimAccountCount > 0){
            setVaultSettingOptionVisible(false);
            
            setOptionDefaultVisible(false);
            setVaultSettingOptionNonsharedVisible(true);
            setVaultSettingOptionSelectedIndex(3);
        }
        Account acc = _accounts.iterator().next();
        CredentialAttributeAccess attrAccess = acc.getAttributeRightsForCredentialVault();                
        setAttributeAccessRights(attrAccess);
        if(_alreadyInVaultCount > 0){
        	setNumberOfIgnoredAccounts(_alreadyInVaultCount);
        }
        
        setAccountLinkCell(new HyperlinkTableCell(new AccountTableAccountLinkListener(null, "CHANGE_PASSWORD", URL, tableModel)));
	   setServiceLinkCell(new HyperlinkTableCell(new AccountTableServiceLinkListener(null, "CHANGE_PASSWORD", URL, tableModel)));
	    
	   setAccountTableModel(tableModel);
    }
	
	
	 /**
	  * Builds one row per account not yet in the vault, and counts the skipped and ITIM accounts
	  * along the way. For example, 4 accounts with 1 in the vault and 2 ITIM give 3 rows,
	  * _alreadyInVaultCount 1 and _itimAccountCount 2.
	  */
	 protected DefaultExtendedTableModel configureAccountsTable(
             Locale locale, Collection<Account> accounts)
             throws ITIMUIException {
         /**
          * Define the name for each of the columns; this is a list containing
          * the user id of the account, the service name the account belongs to,
          * the ownership type and the business unit of the service
          */
         Vector<String> columns = new Vector<String>();
         columns.add(NLSUtils.getText(locale, "USER_ID"));
         columns.add(NLSUtils.getText(locale, "SERVICE_NAME"));
         columns.add(NLSUtils.getText(locale, "OWNERSHIP_TYPE"));
         columns.add(NLSUtils.getText(locale, "SERVICE_BUSINESS_UNIT"));
         // The fifth column has an empty header; each row puts the raw Account object there, so
         // listeners can reach it from the row.
         columns.add("");

         // get the ownership types from system configuration for retrieval
         // of localized display names
         AbstractITIMManagerFactory factory = AbstractITIMManagerFactory
                 .getFactory();
         ItimSystem itimSystem = factory.getSystemInstance(wrapper
                 .getSession());
         Collection<OwnershipType> colOwnershipTypes = getOwnershipTypes(itimSystem);

         /*
          * Retrieve the accounts data and put them in a table model, so that
          * they can be displayed in a ListBox
          */
         Vector rows = new Vector(); // rows (account data)
         Iterator<Account> accountIterator = accounts.iterator();

         // Resetting the counters makes repeated calls report the latest list instead of adding to
         // the previous totals.
         _alreadyInVaultCount = 0;
         _itimAccountCount = 0;
         while (accountIterator.hasNext()) {
             // Prepare a DisplayableValue for each column.
             Account account = accountIterator.next();
             // Accounts already in the vault are counted and skipped before the ITIM check, so
             // they never count as ITIM accounts or appear in the table.
             if(account.isCredentialInVault()){
            	 _alreadyInVaultCount++;
            	 continue;
             }
             if(account.isITIMAccount()){
            	 _itimAccountCount++;
             }

             String serviceName = account.getServiceName();
             // Each account must have a service with a business unit and an ownership type,
             // because these chained getters are called without null checks.
             String serviceBuName = account.getService().getBusinessUnit().getName();
             String attrOwnershipType = account.getOwnershipType().getName();
             // get localized display name for ownership type
             String ownershipTypeLabel = getOwnershipTypeLabel(locale,
                     colOwnershipTypes, attrOwnershipType);

             List row = new Vector();
             // The user ID cell carries the Account and the service cell carries the service name,
             // both with the flag set to true; the ownership and business unit cells set it to
             // false.
             row.add(new DisplayableValue(account.getUserId(), account, true));
             row.add(new DisplayableValue(serviceName, serviceName, true));
             row.add(new DisplayableValue(ownershipTypeLabel, account, false));
             row.add(new DisplayableValue(serviceBuName, serviceBuName, false));
             row.add(account);
             rows.add(row);
         }

         DefaultExtendedTableModel tableModel = new DefaultExtendedTableModel(
                 rows, columns);
         return tableModel;
     }

     /**
      * @param itimSystem
      * @return possible ownership types
      * @throws ITIMUIException
      */
     protected Collection<OwnershipType> getOwnershipTypes(
             ItimSystem itimSystem) throws ITIMUIException {

         // get system's ownership types
         Collection<OwnershipType> colOwnershipTypes = null;
         // Rewraps the lookup failure in a new ITIMUIException that keeps the original as its
         // cause.
         try {
             colOwnershipTypes = itimSystem.getSystemProperties()
                     .getSystemOwnershipTypes();
         } catch (ITIMUIException e) {
             // The system properties cannot be found
             throw new ITIMUIException(e.getMessage(), e);
         }

         return colOwnershipTypes;
     }

     /**
      * @param locale
      * @param colOwnershipTypes
      * @param attrOwnershipType
      * @return localized ownership type label, null if label could not
      *         be found.
      */
     String getOwnershipTypeLabel(Locale locale,
             Collection<OwnershipType> colOwnershipTypes, String attrOwnershipType) {

         // create localized label from ownership system type
         String ownershipTypeLabel = null;
         // The first type whose name matches case-insensitively supplies the localized label;
         // later duplicates are ignored.
         for (OwnershipType ownershipType : colOwnershipTypes) {
             if (ownershipType.getName().equalsIgnoreCase(attrOwnershipType)) {
                 ownershipTypeLabel = ownershipType.getLabel(locale);
                 break;
             }
         }

         return ownershipTypeLabel;
     }
	 
	 public void setVaultSettingOption(int option){
		 // Only the four indexes of the vault option list are accepted; any other value throws
		 // IllegalArgumentException before any state changes.
		 if((option != 0) && (option != 1) && 
				 (option != 2) &&
				 (option != 3)){
			 throw new IllegalArgumentException("Invalid option: option");
		 }
		 // The field, the list selection and the visibility flags are updated together so that all
		 // three describe the same option.
		 _vaultSettingOption = option;
		 setVaultSettingOptionSelectedIndex(option);
		 setComponentVisibleByOption(option);
	 }
	 
	 /**
	  * Exactly one of the default, enable, disable and nonshared detail flags is true for each
	  * option. The checkout-search section appears only for 1, and the password section appears
	  * for 1 and 2; for example, option 2 shows the disable details and the password section only.
	  */
	 private void setComponentVisibleByOption(int option){
		 switch(option){
			case 0:
				setOptionDefaultVisible(true);
				setVaultSettingOptionEnableVisible(false);
				setCheckOutSearchOptionSectionVisible(false);
				setPasswordOptionSectionVisible(false);
				setVaultSettingOptionDisableVisible(false);
				setVaultSettingOptionNonsharedVisible(false);
				break;
			case 1:			
				setOptionDefaultVisible(false);
				setVaultSettingOptionEnableVisible(true);
				setCheckOutSearchOptionSectionVisible(true);
				setPasswordOptionSectionVisible(true);
				setVaultSettingOptionDisableVisible(false);
				setVaultSettingOptionNonsharedVisible(false);
				break;
			case 2:
				setOptionDefaultVisible(false);
				setVaultSettingOptionEnableVisible(false);
				setCheckOutSearchOptionSectionVisible(false);
				setPasswordOptionSectionVisible(true);
				setVaultSettingOptionDisableVisible(true);
				setVaultSettingOptionNonsharedVisible(false);
				break;
			case 3:
			    setOptionDefaultVisible(false);
			    setVaultSettingOptionEnableVisible(false);
			    setCheckOutSearchOptionSectionVisible(false);
			    setPasswordOptionSectionVisible(false);
			    setVaultSettingOptionDisableVisible(false);
			    setVaultSettingOptionNonsharedVisible(true);
			    break;
		}
	 }
	 
	 public int getVaultSettingOption(){
		 return _vaultSettingOption;
	 }
	 /**
	  * These predicates read the stored index, not the list model, so they reflect the last
	  * setVaultSettingOption call.
	  */
	 public boolean isVaultSettingOptionUseDefault(){
		 return getVaultSettingOption() == 0;
	 }
	 
	 public boolean isVaultSettingOptionNonShared(){
	     return getVaultSettingOption() == 3;
	 }
	 
	 public boolean isVaultSettingOptionUserDefined(){
		 return getVaultSettingOption() == 1;
	 }
	 
	 /**
	  * True for index 2, the same index that getPreselectedAccessModeOptionLabelKey maps to
	  * VAULT_SETTING_DISABLE.
	  */
	 public boolean isVaultSettingOptionViewPassword(){
		 return getVaultSettingOption() == 2;
	 }
	 
	 

}

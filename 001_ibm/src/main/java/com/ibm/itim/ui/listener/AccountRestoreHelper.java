package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.SystemProperties;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UITextResources;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Collects the accounts being restored that need a password and builds the page text for them. All
 * lists are filled once, in the constructor; mustSetPassword then chooses which of them the
 * getters return.
 */
public class AccountRestoreHelper {

	private static final Logger LOGGER = Logger
			.getLogger(AccountRestoreHelper.class.getPackage().getName());

	private boolean _passwordSyncEnabled;

	private boolean _passwordEditEnabled;

	private boolean _showGeneratedPassword;

	private boolean _passwordRequired;

	private boolean _syncPasswordExists;

	private List<Account> _passwordAccountList;

	private List<String> _passwordAccountTextList;

	private List<String> _nonPersonalAccountTextList;

	private boolean _nonPersonalExists;

	private List<Account> _nonPersonalAccountList;

	private boolean _needFilterPersonal = false;

	private boolean _isExcludeServiceName = false;

	private SessionWrapper _wrapper;

	private Locale _locale;

	private List<Account> _accountList;

	private Person _owner;

	private Service _service;

	private int _mode;

	public AccountRestoreHelper(SessionWrapper wrapper, Locale locale,
			List<Account> accountList, Person owner, int mode)
			throws ITIMUIException {
		_wrapper = wrapper;
		_locale = locale;
		_accountList = accountList;
		_owner = owner;
		_mode = mode;

		// Mode 3 drops the service name from account display text. This must be set before
		// loadPasswordProperties, because the scan there already builds the display strings.
		if (mode == 3) {
			_isExcludeServiceName = true;
		}

		loadPasswordProperties();
		// The service is taken from the first account only when more than one account is given;
		// otherwise it stays null until setService is called.
		if (_accountList != null && _accountList.size() > 1) {
			// Retrieve the service from the first account in the list
			// (all accounts should be on the same service)
			Account firstAccount = _accountList.get(0);
			_service = firstAccount.getService();
		}
	}

	/**
	 * Set the service on which the password rules apply
	 * 
	 * @param service
	 *            password rules apply on. Cannot be null.
	 */
	public void setService(Service service) throws ITIMUIException {
		if (service == null) {
			throw new IllegalArgumentException();
		}

		_service = service;
	}

	/**
	 * Return a list of accounts which the password is required;
	 * 
	 * @return list of accounts for which password is required
	 */
	public List<Account> getPasswordAccountList() {
		if (_needFilterPersonal) {
			return _nonPersonalAccountList;
		} else {
			return _passwordAccountList;
		}
	}

	public boolean isPasswordEditEnabled() {
		return _passwordEditEnabled;
	}

	public boolean isPasswordSyncEnabled() {
		return _passwordSyncEnabled;
	}

	public boolean isShowGeneratedPassword() {
		return _showGeneratedPassword;
	}

	public boolean isPasswordRequired() {
		return _passwordRequired;
	}

	public boolean doesNonPersonalPasswordExists() {
		return _nonPersonalExists;
	}

	public boolean isSyncPasswordExists() {
		return _syncPasswordExists;
	}

	/**
	 * Whether the create password fields should be displayed on the restore
	 * accounts page
	 * 
	 * @return true if the create password fields should be displayed, false
	 *         otherwise
	 */
	public boolean allowCreatePassword() {
		// Calling this also runs mustSetPassword, including its switch to the non-personal lists.
		return isPasswordEditEnabled() && mustSetPassword();
	}

	/**
	 * Reports whether a password must be set for restored accounts
	 * 
	 * @return true when password must be set for at least one account
	 */
	public boolean mustSetPassword() {

		boolean promptPassword = false;

		// if passwords are required
		if (isPasswordRequired()) {

			// if password synchronization isn't used for any accounts
			if (!isPasswordSyncEnabled()) {
				promptPassword = true;

				// otherwise, if password synchronization is used
				// for some accounts
			} else {

				// if no sync-password exists, prompt
				if (!isSyncPasswordExists()) {
					promptPassword = true;

				} else if ((doesNonPersonalPasswordExists())) {
					// there is at least one non-personal account and
					// we must prompt for a password
					promptPassword = true;
					// After this, getPasswordAccountList and getPasswordInstructionArgs return
					// only the non-personal accounts, so call mustSetPassword before those
					// getters.
					_needFilterPersonal = true;
				}
			}
		}

		return promptPassword;
	}

	/**
	 * Get password instruction key
	 * 
	 * @return instruction key to be used for accounts which require password
	 */
	public String getPasswordInstructionKey() {

		String messageKey = null;
		messageKey = "RESTORE_ACCOUNT_FOR_OTHER_PASSWORD";
		return messageKey;
	}

	/**
	 * Get password instruction message arguments
	 * 
	 * @return String array containing the message arguments
	 */
	public String[] getPasswordInstructionArgs() {

		String[] messageArgs = null;
		List<String> accountTextList = _passwordAccountTextList;
		if (_needFilterPersonal) {
			accountTextList = _nonPersonalAccountTextList;
		}
		// Modes 2 and 3 build the same arguments; any other mode returns null.
		switch (_mode) {
		case 2:
			messageArgs = new String[] { _owner.getName(),
					JspUtils.createBulletListHTML(accountTextList) };
			break;
		case 3:
			messageArgs = new String[] { _owner.getName(),
					JspUtils.createBulletListHTML(accountTextList) };
			break;
		default:
			break;
		}
		return messageArgs;
	}

	private void loadPasswordProperties() throws ITIMUIException {
		AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();

		ItimSystem system = factory.getSystemInstance(_wrapper.getSession());
		SystemProperties systemProps = system.getSystemProperties();
		_passwordSyncEnabled = systemProps.isPwdSyncAllowed();
		_passwordEditEnabled = systemProps.isPwdEditAllowed();
		_showGeneratedPassword = systemProps.isShowGenPwd();
		// The four lists must exist before isPasswordRequiredOnRestore runs below, since it
		// appends to them.
		_passwordAccountList = new LinkedList<Account>();
		_passwordAccountTextList = new LinkedList<String>();
		_nonPersonalAccountList = new LinkedList<Account>();
		_nonPersonalAccountTextList = new LinkedList<String>();
		_passwordRequired = isPasswordRequiredOnRestore();
		// Requires a non-null owner.
		_syncPasswordExists = _owner.hasSyncPassword();
	}

	/**
	 * Checks the list of accounts and determines if any of them required
	 * password
	 * 
	 * @return true if one or more of the accounts require password
	 */
	private boolean isPasswordRequiredOnRestore() throws ITIMUIException {

		// A null account list is rejected here, so the constructor throws IllegalStateException
		// for it.
		if (_accountList == null) {
			throw new IllegalStateException();
		}

		boolean isRequired = false;
		_nonPersonalExists = false;

		Iterator<Account> it = _accountList.iterator();
		while (it.hasNext()) {

			Account account = it.next();
			// Only inactive accounts that need a password on restore count. Hidden-password
			// accounts still make a password required but are left out of every list.
			if (!account.isActive() && account.isPasswordRequiredOnRestore()) {
				if (!account.isHidePasswordAccount()) {
					String ownershipType = account.getOwnershipType().getName();
					// need to check if individual account is excluded from
					// synchronization
					if (!ownershipType.equalsIgnoreCase("Individual")
							|| account.isExcludeFromSynchPassword()) {
						// add non-personal account
						_nonPersonalAccountList.add(account);
						_nonPersonalAccountTextList
								.add(getAccountDisplayText(account));
						_nonPersonalExists = true;
					}
					// add to all accounts list
					_passwordAccountList.add(account);
					_passwordAccountTextList
							.add(getAccountDisplayText(account));
				}
				isRequired = true;
			}
		}

		return isRequired;
	}

	@SuppressWarnings("unused")
	private boolean isNonPersonalPasswordRequired() throws ITIMUIException {
		if (_accountList == null) {
			throw new IllegalStateException();
		}

		boolean isNonPersonal = false;

		Iterator<Account> it = _accountList.iterator();
		while (it.hasNext()) {

			Account account = it.next();
			String ownershipType = account.getOwnershipType().getName();

			if (!account.isActive()
					&& account.isPasswordRequiredOnRestore()
					&& (!ownershipType.equalsIgnoreCase("Individual") || account
							.isExcludeFromSynchPassword())
					&& !account.isHidePasswordAccount()) {
				isNonPersonal = true;
				_nonPersonalAccountList.add(account);
				_nonPersonalAccountTextList.add(getAccountDisplayText(account));
			}
		}

		return isNonPersonal;
	}

	/**
	 * Returns the localized display text for an account, which may include the
	 * service name (when it is defined) in addition to the account user's ID
	 * 
	 * @param account
	 * @return localized String containing account user ID and optionally the
	 *         service name
	 */
	public String getAccountDisplayText(Account account) {

		String serviceName = null;
		String accountDisplayText = account.getUserId();

		// If the service cannot be read, the warning is logged and the bare user ID is returned.
		try {
			serviceName = account.getService().getName();
		} catch (ITIMUIException e) {
			LOGGER.log(Level.WARNING, "ERROR_ACCOUNT_RETRIEVE", e);
		}

		if (serviceName != null && !_isExcludeServiceName) {
			accountDisplayText = NLSUtils.getLocalizedString(_locale,
					UITextResources.class.getName(), "ACCOUNT_ON_SERVICE",
					new String[] { account.getUserId(), serviceName });
		}

		return accountDisplayText;
	}

	/**
	 * Creates message arguments containing the display text of accounts that
	 * shouldn't be parametrized with a password
	 * 
	 * @param hidePasswordAccounts
	 *            - list of accounts that shouldn't have a password
	 * @return message arguments containing account text
	 */
	public String[] getHidePasswordMessageArgs(List<Account> hidePasswordAccounts) {

		List<String> accountTextList = new ArrayList<String>(hidePasswordAccounts.size());

		for (Account account : hidePasswordAccounts) {
			accountTextList.add(getAccountDisplayText(account));
		}

		// A single argument holding all accounts as one HTML bullet list.
		String[] messageArgs = { JspUtils.createBulletListHTML(accountTextList) };

		return messageArgs;
	}
}

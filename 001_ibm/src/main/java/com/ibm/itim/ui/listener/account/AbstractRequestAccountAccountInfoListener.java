package com.ibm.itim.ui.listener.account;

import com.ibm.itim.apps.identity.InvalidPasswordException;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.ui.api.AccessChanges;
import com.ibm.itim.ui.api.AccessDefinition;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.PasswordPolicy;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.customizer.WidgetFactory;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.view.ScheduleConfirmationWithInputView;
import com.ibm.itim.ui.view.ScheduleFragmentView;
import com.ibm.itim.ui.view.SchedulePageWithInputView;
import com.ibm.itim.ui.view.account.AbstractRequestAccountView;
import com.ibm.itim.ui.view.account.CreatePasswordView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

/**
 * 
 * This is an abstract class that handles the commands on the
 * wizard page.
 * 
 */
public abstract class AbstractRequestAccountAccountInfoListener extends
		ITIMListener {

	public static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2007 "
			+ "The source code for this program is not published or otherwise divested of its trade secrets, "
			+ "irrespective of what has been deposited with the U.S. Copyright Office.";

	private static final Logger LOGGER = Logger
			.getLogger(AbstractRequestAccountAccountInfoListener.class
					.getPackage().getName());

	protected AbstractRequestAccountView _view;

	protected String _generatedPassword;

	private boolean _onPasswordPage;

	private boolean _onSchedulePage;

	private boolean _saveFormValues;

	private Account _account;

	private Date scheduleDate = null;

	private String account_ownershipType = null;
	
	private boolean _onConfirmPage;

	public static final String TEXT_AREA_ID = "justification_text_area";
	
	/**
	 * Command name for submit action when submitting now
	 */

	public static final String COMMAND_SUBMIT_NOW = "OK_";

	/**
	 * Command name for submit action when scheduling the request
	 */
	public static final String COMMAND_SCHEDULE_FOR_LATER = "OK_SCHEDULE";

	private static final String COMMAND_SCHEDULE_SUBMIT = "OK";
	
	/**
	 * Command name for final request submission from confirmation page.
	 */
	public static final String COMMAND_CONFIRM_SUBMIT = "SUBMIT";

	/**
	 * Command name for forwarding to the page corresponding to the wizard's
	 * next step.
	 */
	public static final String COMMAND_CONTINUE = "CONTINUE";

	/**
	 * Constructs the listener
	 * 
	 * @param view
	 */
	protected AbstractRequestAccountAccountInfoListener(AbstractRequestAccountView view) {
		this._view = view;
		this._onPasswordPage = false;
		this._onSchedulePage = false;
		// Form values are saved by default. setSaveFormValues can turn this off.
		this._saveFormValues = true;
		this._onConfirmPage = false;
	}

	/**
	 * Sets up the success page for the requested account.
	 * 
	 * @param account
	 *            The Account that the wizard is attempting to provision.
	 */
	abstract protected void setupSuccessPage(Locale locale, Account account)
			throws ITIMUIException;

	/**
	 * Return to a previous page.
	 * 
	 * @param ce
	 *            the command event.
	 */
	abstract protected void returnToPreviousPage(CommandEvent ce);

	@Override
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);

		String commandName = ce.getCommandName();
		LOGGER.finest("Command event: " + commandName);

		// When the view gives no ownership type, "Individual" is used.
		account_ownershipType = this._view.getOwnershipType();
		if (account_ownershipType == null) {
			account_ownershipType = "Individual";
		}

		if (COMMAND_SUBMIT_NOW.equals(commandName)) {
			Account account = null;

			try {		
				// Put account attributes from the form into the Account object.
				setAccountAttributes((WComponent) ce.getSource(), account_ownershipType, this._view
						.getAccountCategory());
				//create the account
				account = createAccount(ce);
			} catch (ITIMUIException e) {
				// When the user ID is taken, createAccount has already put the error on the page
				// and may have set the forward to the account information page. Forwarding to the
				// error page here would override that.
				if (!"ERROR_ACCOUNT_USER_ID_TAKEN".equals(e
						.getMessageKey())) {
					forwardToErrorPage(ce, e);
				}
			}
			if (null != account) {
				try {
					this.setupSuccessPage(locale, account);
					setForward(ce, "/jsp/common/success.jsp");
				} catch (ITIMUIException e) {
					this.forwardToErrorPage(ce, e);
				}
			}
		} else if (COMMAND_CONFIRM_SUBMIT.equals(commandName)
				|| COMMAND_SCHEDULE_SUBMIT.equals(commandName)) {
			Account account = null;

			try {
				account = createAccount(ce);
			} catch (ITIMUIException e) {
				if (!"ERROR_ACCOUNT_USER_ID_TAKEN".equals(e
						.getMessageKey())) {
					forwardToErrorPage(ce, e);
				}
			}
			if (null != account) {
				try {
					this.setupSuccessPage(locale, account);
					setForward(ce, "/jsp/common/success.jsp");
				} catch (ITIMUIException e) {
					this.forwardToErrorPage(ce, e);
				}
			}
		} else if (COMMAND_SCHEDULE_FOR_LATER.equals(commandName)) {
			try {
				//put account attributes from the form into the Account object.
				setAccountAttributes((WComponent) ce.getSource(), account_ownershipType, this._view
						.getAccountCategory());
				
				// These flags tell createAccount where to read the schedule date and justification
				// from, and displayCreateError where to show errors.
				_onPasswordPage = false;
				_onSchedulePage = true;
				if (_view.getScheduleView() == null) {
					this._view.setupScheduleView();
				}
				setForward(ce, this._view.getScheduleView().getUrl());
			} catch (ITIMUIException e) {
				this.forwardToErrorPage(ce, e);
			}
		} else if (COMMAND_CONTINUE.equals(commandName)) {
			try {
				//put account attributes from the form into the Account object.
				setAccountAttributes((WComponent) ce.getSource(), account_ownershipType, this._view
						.getAccountCategory());
				// Continue goes to the password page when password creation is allowed. Otherwise
				// it goes to the confirmation page.
				_onSchedulePage = false;
				if (this._view.allowCreatePassword()) {
					_onPasswordPage = true;
					setForward(ce, this._view.getCreatePasswordView().getUrl());
				} else {
					_onConfirmPage = true;
					setForward(ce, this._view.getConfirmView().getUrl());
				}
				
			} catch (ITIMUIException e) {
				this.forwardToErrorPage(ce, e);
			}
		} else if (commandName.equals("cancel")) {

			// Cancel on the password page goes back to the custom form. From any other page the
			// subclass decides where to go.
			if (this._onPasswordPage) {
				_onPasswordPage = false;
				setForward(ce, this._view.getCustomFormView().getUrl());
			} else {
				this.returnToPreviousPage(ce);
			}
		}

	}
	
	/**
	 * Gets the scheduled date as it appears in the user's client time zone.
	 * 
	 * @return a String expressing the scheduled date
	 */
	protected String getScheduledDateString() {

		// scheduleDate is set only in createAccount, so it is null until a request has been
		// submitted.
		return JspUtils.getDateInClientTimeZone(scheduleDate, sessionWrapper
				.getSession(), locale);
	}

	/**
	 * Create the account to be requested.
	 * 
	 * @param ce
	 *            The CommandEvent passed in.
	 * 
	 * @throws ITIMUIException
	 * 
	 * @return The Account that is to be created.
	 */
	protected Account createAccount(CommandEvent ce) throws ITIMUIException {

		Account accountCreated = null;
		boolean passwordError = false;
		String justification = null;

		WComponent component = (WComponent) ce.getSource();

		// Operator precedence groups this as (no later page shown) OR (form not viewable AND
		// password creation allowed). In every other case the Account built when the user left the
		// form page is reused as is, because the form components are no longer on the current
		// page.
		if ((!_onPasswordPage && !_onSchedulePage && !_onConfirmPage)
				|| !this._view.isFormViewable()
				&& this._view.allowCreatePassword()) {

			account_ownershipType = this._view.getOwnershipType();
			if (account_ownershipType == null) {
				account_ownershipType = "Individual";
			}
			setAccountAttributes(component, account_ownershipType, this._view
					.getAccountCategory());
		}

		// A password must be set and is not taken from the form
		if (this._view.mustSetPassword() && !this._view.isPasswordFieldOnForm()) {
			String password = getAccountPassword(component);

			// A null password means it could not be obtained. Any failure message was added to the
			// page by the method that produced it.
			if (password != null) {
				// Set the account's password.
				_account.setPassword(password);
			} else {
				passwordError = true;
			}
		} else if (this._view.mustSetPassword()
				&& this._view.isPasswordFieldOnForm() && !_account.hasPassword()) {
			// The password field is on the form but no password is on the
			// account, so explicitly make the password blank
			_account.setPassword("");
		}

		// Submit now always uses the current time, replacing any date chosen earlier.
		if (ce.getCommandName().equals(COMMAND_SUBMIT_NOW)) {
			
			scheduleDate = new Date();
			
		} else if (_onPasswordPage == true) {

			// On the password page, the schedule and the justification come from objects stored in
			// the session rather than from the event's page.
			ScheduleFragmentView scheduleView = (ScheduleFragmentView) sessionWrapper
					.getAttribute(ScheduleFragmentView.ID);
			scheduleDate = scheduleView.getScheduleDate((WButton) ce
					.getSource());
			AWPage page = (AWPage) sessionWrapper
					.getAttribute("pagename.create_password");
			justification = getJustification(page);
		} else if (_onSchedulePage == true) {
			SchedulePageWithInputView scheduleView = (SchedulePageWithInputView) sessionWrapper
					.getAttribute(SchedulePageWithInputView.ID);
			scheduleDate = scheduleView.getSubmittedDate((WButton) ce
					.getSource());
			justification = scheduleView.getInput();
		} else if (_onConfirmPage == true) {
			ScheduleConfirmationWithInputView confirmView = (ScheduleConfirmationWithInputView) sessionWrapper
					.getAttribute(ScheduleConfirmationWithInputView.ID);
			justification = confirmView.getInput();
			
		}
		// Only a missing date is replaced with now. On the confirmation page scheduleDate is not
		// reassigned, so it keeps whatever this listener last stored.
		if (scheduleDate == null) {
			scheduleDate = new Date(); // defaults to now
		}

		try {
			// Create the account.
			if (!passwordError) {
				_account.create(this._view.getService(), this._view.getPerson(), 
						account_ownershipType, scheduleDate, justification);
				accountCreated = _account;
			}
		} catch (ITIMUIRecoverableException e) {

			/*
			 * If the user id is taken, show the error and return to the
			 * account information page. Otherwise display the error on the
			 * page the request was submitted from.
			 */
			if ("ERROR_ACCOUNT_USER_ID_TAKEN".equals(e
					.getMessageKey())) {
				AccountFormHelper helper = new AccountFormHelper(this._view,
						sessionWrapper, locale);

				if (helper.displayUserIdError(e, ce, component)) {
					_onPasswordPage = false;
					setForward(ce, this._view.getAccountInfoUrl());
				}
				// The exception is rethrown so that commandPerformed can recognise the message key
				// and skip the generic error page. The forward is changed only when the helper
				// reports that it displayed the error.
				throw e;
			} else {
				// Show a simpler message if the exception was caused by a failure to satisfy the combined
				// service and person password policy.
				if ((e.getCause() instanceof InvalidPasswordException) &&
					this._view.isPasswordSyncEnabled() && this._view.isSyncPasswordExists()) {
					
					// The cause is replaced with a message that lists the combined person and
					// service policy. The exception comes back with the generic create-account key
					// if the policy lookup fails, and as null if the lookup returns no policy.
					ITIMUIRecoverableException syncException = createSyncPasswordException(e.getCause());
					if (syncException != null) {
						e = syncException;
					}
				}
				displayCreateError(e, component);
			}
		}
		return accountCreated;
	}
	
	/**
	 * Creates the password policy exception based on the person's combined policy.
	 *
	 * @param cause the cause of the exception
	 * @return the exception to display
	 * @throws ITIMUIException
	 */
	private ITIMUIRecoverableException createSyncPasswordException(Throwable cause) throws ITIMUIException {
		PasswordPolicy combinedPolicy=null;
		ITIMUIRecoverableException e=null;
		
		try {
			combinedPolicy=(this._view.getPerson()).
				getCombinedPasswordPolicyForAccountRequest(this._view.getService());
		} catch (ITIMUIException ex) {
			e= new ITIMUIRecoverableException("ERROR_CREATE_ACCOUNT", ex);
		}
		
		if (combinedPolicy!=null) {
			StringBuffer buffer = new StringBuffer("<br><br><table border=\"1\" dir=\"");
			// The table's dir attribute follows the locale's text direction.
			if (NLSUtils.getComponentOrientation(locale).isLeftToRight()) { //This line determines the orientation.
				  //The ltr and rtl values are enumerated values, so they are not translated.
				  buffer.append("ltr\" class=\"");
			 }
				else {	  
				  buffer.append("rtl\" class=\"");
			 }
			 	buffer.append("mb1");
			 	buffer.append("\"/><tr><th>");
				buffer.append(NLSUtils.getText(locale, "PASSWORD_RULE"));
				buffer.append("</th><th>");
				buffer.append(NLSUtils.getText(locale, "SETTING"));
				buffer.append("</th></tr>");
			
			Object value;
			Map ruleMap=combinedPolicy.getRuleMap(this.locale);
	
			for (Iterator it= ruleMap.keySet().iterator(); it.hasNext();) {
				String textKey=(String)it.next();
				value= ruleMap.get(textKey);
				
				//if the value is a negative integer, an empty string,
				//or false, move on to the next key
				if ((value instanceof Integer && ((Integer)value).intValue()<0)||
						(value instanceof String && ((String)value).length()==0)||
						(value instanceof Boolean && Boolean.FALSE.equals(value))) {
					continue;
				}
				
				//add a row for the rule
				buffer.append("<tr><td>");
				buffer.append(NLSUtils.getText(locale, textKey));
				buffer.append("</td><td>");
				
				if (value instanceof Boolean) {
					buffer.append(NLSUtils.getText(locale, "TRUE"));
				}
				else {
					buffer.append(this.escapeValueForHTML(value.toString()));
				}
				buffer.append("</td></tr>");
				
			}
				
			buffer.append("</table>");	
			 
			// The argument is HTML built here, so it must not be escaped again. Only the
			// individual rule values are escaped, in escapeValueForHTML.
			String detailMessage=NLSUtils.getLocalizedStringWithoutEscaping(locale, 
					UIMessageResources.class.getName(), 
					"ERROR_SYNC_PASSWORD_INVALID_FOR_REQUEST", 
					new String[] {buffer.toString()});
			e=new ITIMUIRecoverableException(detailMessage, cause);
			
		}
		return e;
	}

	private String escapeValueForHTML(String value) {
		// The value is escaped first, then every space becomes &nbsp;, so that the browser does
		// not collapse runs of spaces in the table cell. For example, "a  b" becomes
		// "a&nbsp;&nbsp;b".
		StringBuffer buffer= new StringBuffer(NLSUtils.escapeCharacters(value));
		
		// spaces are written as &nbsp; so the browser keeps them
		return buffer.toString().replaceAll(" ", "&nbsp;");
	}

	/**
	 * Displays the given error message on the page the request was submitted from.
	 * 
	 * @param e
	 *            the exception
	 * @param component
	 *            the component
	 */
	private void displayCreateError(ITIMUIException e, WComponent component) {
		MessageInfo causeMessage = exceptionHelper.getCauseMessageInfo(e);

		CreatePasswordView passwordView = this._view.getCreatePasswordView();
		// The error goes to the first place that applies: the create password page, then the
		// schedule page, then the custom form step, and finally the filter message box if the page
		// has one.
		if (passwordView != null) {
			// if the create password page was shown before submission
			// display the error message on the create password page.
			AWPage page = component.getAWPage();
			WMessageBox messageBox = (WMessageBox) page.findComponentById(this._view
					.getCreatePasswordView().getErrorMessageBoxId());
			messageBox
					.addMessage(exceptionHelper.getMessageInfo(e));
			if (null != causeMessage) {
				messageBox.addMessage(causeMessage);
			}
			if (component instanceof WWizard) {
				WWizard wizard = (WWizard) component;
				// This moves the wizard to its last step. With 3 steps the index becomes 2.
				wizard.setCurrentStepIndex(wizard.getStepCount() - 1);
			}
		} else if (_onSchedulePage){
			AWPage page = component.getAWPage();
			WMessageBox messageBox = (WMessageBox) super.findMessageBox(page);
			messageBox.addMessage(exceptionHelper.getMessageInfo(e));
			if (null != causeMessage) {
				messageBox.addMessage(causeMessage);
			}
		}else if (this._view.isFormViewable()) {
			// if the request-account-form page was shown before submission
			// display the error message on the request-account-form page, in place of the last one.
			PSUtils.removeMessageFromCustomForm(component, this._view.getAccountInfoStepIndex());
			PSUtils.addMessageToCustomForm(PSUtils.createCustomMessageInfo(exceptionHelper
					.getMessageInfo(e), locale), component, this._view
					.getAccountInfoStepIndex());
			if (null != causeMessage) {
				PSUtils.addMessageToCustomForm(
						PSUtils.createCustomMessageInfo(causeMessage, locale), component,
						this._view.getAccountInfoStepIndex());
			}
		} else {
			WMessageBox messageBox = (WMessageBox) component.getAWPage()
					.findComponentById("messagebox.filter");
			if (null != messageBox) {
				this.addMessageInfoForException(e, messageBox, this.locale);
			}
		}
	}

	/**
	 * Create an Account object based on the information found on the
	 * given component.
	 * 
	 * @param component
	 *            The component with all the necessary fields.
	 * 
	 * @param ownershipType
	 *            The ownership type for the account.
	 * 
	 * @param accountCategory
	 *            The category of the account.
	 * 
	 * @throws ITIMUIException
	 */
	protected void setAccountAttributes(WComponent component,
			String ownershipType, String accountCategory) throws ITIMUIException {
		// A new Account is created on every call, so values set earlier are dropped. When
		// _saveFormValues is false, the account carries no form values, ownership type or
		// category.
		_account = this.modelFactory.createAccount(sessionWrapper
				.getSession(), this._view.getService().getAccountProfileName());
		if (_saveFormValues) {

			// Get custom fields to be written
			Map customFields = WidgetFactory.retrieveWritableCustomFields(
					component, false);
			Iterator iter = customFields.values().iterator();

			// Put appropriate attributes into the Account data bean.
			while (iter.hasNext()) {
				AttributeValue attVal = (AttributeValue) iter.next();
				String attName = attVal.getName();
				// a password on the form is ignored when no password must be set
				if ("erpassword".equals(attName) && !_view.mustSetPassword()) {
					this._view.setPasswordIgnored(true);
				} else {
					_account.setAttribute(attName, attVal.getValues());
				}
			}

			// Set the ownership type of the account (based on the ownershipType
			// parameter.
			_account.setAttribute("eraccountownershiptype",
					ownershipType);

			// Set the category of the account (based on the accountCategory
			// parameter.
			if (accountCategory != null) {
				_account.setAttribute("eraccountcategory",
						accountCategory);
			}

		}

	}

	/**
	 * Get the password for the account being requested.
	 * 
	 * @param component
	 *            The wizard component that is the context of the command event.
	 * 
	 * @return The password for the account.
	 */
	protected String getAccountPassword(WComponent component) {

		String password = null;
		if (_view.isPasswordEditEnabled()) {
			password = getAccountPasswordFromUser(component);
		} else {
			password = generateAccountPassword(component);
		}

		return password;
	}

	protected String getAccountPasswordFromUser(WComponent component) {

		String password = null;
		// Get the appropriate text field for the password.
		CreatePasswordView createPasswordView = this._view.getCreatePasswordView();
		// Clearing _generatedPassword keeps the success message from showing a password that was
		// not used.
		if (createPasswordView.isEnterPasswordOptionSelected()) {
			AWPage page = component.getAWPage();
			WTextEntry passwordEntry = (WTextEntry) page
					.findComponentById("PASSWORD");
			password = passwordEntry.getText();
			_generatedPassword = null;
			LOGGER.finest("Using password entered.");
		} else {
			try {
				HashMap attributesMap = new HashMap();
				String userId = _account.getUserId();

				attributesMap.put("uid", userId);
				attributesMap.put("ACCOUNT_ATTRIBUTES", _account
						.getAttributes());

				Person person = this._view.getPerson();
				if (person != null) {
					password = this._view.getService().generatePassword(person,
							attributesMap);
				} else {
					password = this._view.getService().generatePassword();
				}

				// The generated password is kept so that getGeneratedPasswordMessageArg can show
				// it on the success page.
				_generatedPassword = password;
				LOGGER.finest("Using password generated.");
			} catch (ITIMUIException e) {
				LOGGER.finest("Password generation failed; displaying error.");
				AWPage page = component.getAWPage();
				WMessageBox errorBox = (WMessageBox) page
						.findComponentById(createPasswordView
								.getErrorMessageBoxId());
				errorBox
						.addMessage(exceptionHelper.getMessageInfo(e));
				// get the cause of this exception
				MessageInfo causeMessage = exceptionHelper
						.getCauseMessageInfo(e);
				if (causeMessage != null) {
					// add the cause to the error message.
					errorBox.addMessage(causeMessage);
				}
			}
		}

		return password;
	}

	/**
	 * Generate a password for the account being requested.
	 * 
	 * @param component
	 *            The wizard component that is the context of the command event.
	 * 
	 * @return The password for the account.
	 */
	protected String generateAccountPassword(WComponent component) {
		String password = null;
		try {
			HashMap attributesMap = new HashMap();
			String userId = _account.getUserId();

			attributesMap.put("uid", userId);
			attributesMap.put("ACCOUNT_ATTRIBUTES", _account.getAttributes());

			Person person = this._view.getPerson();
			if (person != null) {
				String personName = person.getName();
				// Only this path adds the person's name to the attributes passed to password
				// generation.
				attributesMap.put("name", personName);

				password = this._view.getService().generatePassword(person,
						attributesMap);
			} else {
				password = this._view.getService().generatePassword();
			}

			_generatedPassword = password;
			LOGGER.finest("Generated password.");

		} catch (ITIMUIException e) {
			LOGGER.finest("Password generation failed; displaying error.");

			// Add message to message box to notify the user why there is
			// an error.
			PSUtils.addMessageToCustomForm(PSUtils.createCustomMessageInfo(exceptionHelper.getMessageInfo(e), locale),
					component, this._view.getAccountInfoStepIndex());
			MessageInfo causeMessage = exceptionHelper.getCauseMessageInfo(e);

			if (causeMessage != null) {
				PSUtils.addMessageToCustomForm(PSUtils.createCustomMessageInfo(causeMessage, locale),
						component, this._view.getAccountInfoStepIndex());
			}

		}

		return password;
	}

	public void setSaveFormValues(boolean saveFormValues) {
		this._saveFormValues = saveFormValues;

	}
	
	public void setOnPasswordPage(boolean onPasswordPage) {

		this._onPasswordPage = onPasswordPage;

	}

	/**
	 * get the part of the success message indicating the generated password,
	 * if the password was generated. If the password was not generated, provide
	 * blank string.
	 * @return String indicating the generated password, or blank string if no
	 * password was generated.
	 */
	protected String getGeneratedPasswordMessageArg() {
		String generatedPasswordMessageArg = null;
		
		if (this._view.isShowGeneratedPassword() && _generatedPassword != null) {
			// The monospace markup is written back into the field itself, and the field is then
			// passed as the message argument.
			_generatedPassword = "<span style=\"font-family:Courier; font-size:16px\">"
							+ _generatedPassword + "</span>";
			generatedPasswordMessageArg = NLSUtils.getLocalizedString(locale,
					UISuccessResources.class.getName(),
					"REQUEST_ACCOUNT_GEN_PASSWORD",
					_generatedPassword);
		} else {
			//blank out the message arg if the password wasn't generated
			generatedPasswordMessageArg = "";
		}
		return generatedPasswordMessageArg;
	}
	
	
	/**
	 * get the part of the success message listing the access that was
	 * requested. If no access items were requested, provide blank string.
	 * @param account to inspect for requested access
	 * @param numberOfBreaks number of break elements to add in the embedded HTML representation
	 * @return String indicating the requested access items, or blank string if no items were requested.
	 * @throws ITIMUIException on error retrieving access names from account
	 */
	protected String getRequestedAccessMessageArg(Account account, int numberOfBreaks) throws ITIMUIException {
		String requestedAccessMessageArg = null;
		
		List<String> accessNames = getRequestedAccessNames(account);
		
		// A null or empty list gives an empty string, so the success message has no access
		// section.
		if (accessNames == null || accessNames.size() == 0) {
			requestedAccessMessageArg = "";
		} else {
		
			StringBuffer successMessageArgBuffer = new StringBuffer();
			
			// A numberOfBreaks of zero or less adds no line breaks.
			for (int i = 0; i < numberOfBreaks; i++) {
				successMessageArgBuffer.append("<br>"); //$NON-NLS-1$
			}
			
			// Up to 10 names are listed as bullets. Above that, only the count is shown: 12 names
			// give the text for "12".
			if (accessNames.size() <= 10) {
				String bulletListHTML = JspUtils.createBulletListHTML(accessNames);
				
				String localizedString = NLSUtils.getLocalizedString(locale,
						UISuccessResources.class.getName(),
						"REQUESTED_ACCESS_ITEMS", bulletListHTML);
				successMessageArgBuffer.append(localizedString);
			} else {
				String accessNamesSize = String.valueOf(accessNames.size());
				
				String localizedString = NLSUtils.getLocalizedString(locale,
						UISuccessResources.class.getName(),
						"REQUESTED_ACCESS_NUMBER", accessNamesSize);
				successMessageArgBuffer.append(localizedString);
			}
			requestedAccessMessageArg = successMessageArgBuffer.toString();
		}
		return requestedAccessMessageArg;
	}
	
	/**
	 * Gets the list of group/entitlement names requested by the user.
	 * @param account the account to get the requested access for
	 * @return List<String> the group names requested
	 * @throws ITIMUIException
	 */
	protected List<String> getRequestedAccessNames(Account account) throws ITIMUIException {
		
		List<String> requestedAccessNames = new ArrayList<String>();

		AttributeValues attributes = account.getAttributes();
		Collection attributeValues= attributes.values();
		
		Map permissionMap = this._view.getCustomFormView().getPermissionMap();
		Service service = this._view.getService();
		
		AccessChanges accessChanges = account.getAccessChanges(attributeValues, permissionMap, service, false);
		
		if (accessChanges != null) {
			Collection<AccessDefinition> newAccess = accessChanges.getNewAccess();
			if (newAccess != null) {
				for (AccessDefinition accessDefinition : newAccess) {
					// Null entries and access that is not enabled are left out of the list.
					if (accessDefinition != null && accessDefinition.isAccessEnabled()) {
						requestedAccessNames.add(accessDefinition.getName());
					}
				}
			}
		}
		
		return requestedAccessNames;
	}
	
	protected String getJustification(AWPage page) {
		String justification = null;
		// The result is null when there is no page or when the page has no justification text
		// area.
		if (page != null) {
			WTextArea justification_text_area = (WTextArea) page
					.findComponentById(TEXT_AREA_ID);
			if (justification_text_area != null) {
				justification = (String) justification_text_area
						.getCurrentValue();
			}
		}
		return justification;
	}

}

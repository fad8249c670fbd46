package com.ibm.itim.ui.view.pim;

import com.ibm.itim.dataservices.model.pim.CredentialSetting;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.pim.CredConnectPwdSettingListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Locale;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Provides a view that gets user's inputs about credential connect:
 * <BR>   . Should ITIM change the password on the target when user performs cred connect
 */
public class CredConnectPasswordSettingView extends AbstractPageView {
	/**
	 * Session based ID to access this view.
	 */
	public static final String SESSION_ID = "cred.connect.password.setting.view";

	/**
	 * URL
	 */
	public static final String URL = "/jsp/pim/cred_connect_pwd_setting.jsp";

	/**
	 * The page name.
	 */
	private static final String PAGE_NAME = "credConnectPasswordSetting";

	/**
	 * Id of the submit listener
	 */
	private static final String ID_SUBMIT_LISTENER = "cred.connect.pwd.option.idSubmitListener";

	/**
	 * Id of the cancel listener.
	 */
	private static final String ID_CANCEL_LISTENER = "cred.connect.pwd.option.idCancelListener";

	/**
	 * MessageBox ID
	 */
	private static final String ID_MESSAGEBOX = "idMessageboxCredConnectPwdSetting";

	/**
	 * Id for the required validator
	 */
	private static final String ID_REQUIRED_VALIDATOR = "idRequiredValidator";

	/**
	 * Id of password setting radiobutton
	 */
	public static final String FIELD_ID_CRED_CONNECT_PWDSETTING = "fieldIdCredConnectPwdSetting";

	/**
	 * id of list model
	 */
	private static final String ID_PWD_OPTION_LIST_MODEL = "ID_PWD_OPTION_LIST_MODEL";

	/**
	 * help key
	 */
	private static final String HELP_KEY = "credConnectPasswordSetting";

	/** Trace variables */
	private static final String CLASS_NAME = CredConnectPasswordSettingView.class.getName();
	private Logger _logger = Logger.getLogger(CredConnectPasswordSettingView.class.getPackage().getName());

	/**
	 * The credential which has lease to be checked out
	 */
	private Credential _cred = null;

	/**
	 * The account which has the lease to be checked out
	 */
	private Account _account = null;

	/**
	 * The back url
	 */
	private String _backUrl = "";

	/**
	 * The index of the password settings option for the credential to be checked out
	 */
	private int _currentPwdSettingIndex = 0;

	/**
	 * The justification input for the credential checkout
	 */
	private String _justification = "";

	/**
	 * Constructor
	 * @param wrapper  SessionWrapper obj
	 * @param locale User's locale
	 * @param cred Credential obj that to be checked out
	 * @param account The account which has the lease to be checked out
	 * @param backUrl The url to go back
	 */
	public CredConnectPasswordSettingView(SessionWrapper wrapper, Locale locale, Credential cred, Account account,
			String backUrl) {
		super(wrapper, locale);

		// Rejects a missing credential or account at construction, so the getters never return
		// null.
		if (cred == null)
			throw new IllegalArgumentException("cred cannot be null");
		if (account == null)
			throw new IllegalArgumentException("account cannot be null");

		_cred = cred;
		_account = account;
		// Must be set before initialize, which builds the cancel listener from it.
		_backUrl = backUrl;

		// Set the page heading and instructions
		super.setTitle("SHARED_ACCESS_MODULE", "MANAGE_CV", "CRED_CONNECT_PASSWORD_SETTING");
		super.setInstructionKey("CREDENTIAL_CONNECT_PWD_SETTING");

		// Runs last because it needs _backUrl and passes this view to the submit listener.
		initialize();
	}

	/**
	 * Initialize the PasswordSettingView
	 */
	private void initialize() {
		// create a Vector with the password setting options
		Vector<String> vs_options = new Vector<String>();

		// The list position is the option index: 0 is reset password and 1 is do not change.
		vs_options.add(NLSUtils.getText(_locale, "RESET_PASSWD"));
		vs_options.add(NLSUtils.getText(_locale, "DO_NOT_CHANGE_PASSWD"));
		DefaultExtendedListModel vs_optionsListModel = new DefaultExtendedListModel(vs_options);
		// Stored in the session under the same id getIdForPwdSettingOptionListModel returns, which
		// lets the page find it.
		setPwdSettingOptionsListModel(vs_optionsListModel);

		setSubmitListener(new CredConnectPwdSettingListener(this));
		setCancelListener(new BackListener(_backUrl, 0));
	}

	/**
	 * Set item into the session
	 */
	@Override
	public void set() {
		// Registers this view under a fixed key, replacing any earlier instance in the session.
		_wrapper.setAttribute(SESSION_ID, this);
	}

	/**
	 * Return the view's name
	 * @return name of the  view
	 */
	@Override
	public String getPageName() {
		return this.PAGE_NAME;
	}

	/**
	 * Return name of the submit button
	 * @return name of the submit button
	 */
	public String getSubmitButtonName() {
		return "SUBMIT";
	}

	@Override
	public String getUrl() {
		return this.URL;
	}

	/**
	 * Access credential to be checked out in this view
	 * @return The credential
	 */
	public Credential getCredential() {
		return _cred;
	}

	/**
	 * Access account which has lease to be checked out in this view
	 * @return The account
	 */
	public Account getAccount() {
		return _account;
	}

	/**
	 * Returns Id for the submit listener
	 */
	@Override
	public String getSubmitListenerId() {
		return ID_SUBMIT_LISTENER;
	}

	/**
	 * Sets the submit command listener for the view.
	 * @param listener a submit listener
	 */
	@Override
	public void setSubmitListener(ICommandListener listener) {
		// The id is a constant, so a later view of this class replaces the stored listener.
		_wrapper.setAttribute(getSubmitListenerId(), listener);
	}

	/**
	 * Access the id of the listmodel for all password setting option which is rendered
	 * as a list menu.
	 * @return String, the list model id
	 */
	public String getIdForPwdSettingOptionListModel() {
		return ID_PWD_OPTION_LIST_MODEL;
	}

	/**
	 * Get the help key
	 * @return String
	 */
	@Override
	public String getHelpKey() {
		return HELP_KEY;
	}

	/**
	 * 
	 * @return The id of password setting button group
	 */
	public String getIdForPwdSettingButtonGroup() {
		return FIELD_ID_CRED_CONNECT_PWDSETTING;
	}

	/**
	 * Return the  Id for password setting justification
	 **/
	public String getIdForJustification() {
		return "id_cred_connect_justification";
	}

	/**
	 * Get the message key for justification label in JSP.
	 * @return label string
	 */
	public String getLabelKeyForJustification() {
		return "JUSTIFICATION";
	}

	/**
	 * Get the value of justification
	 * @return String value
	 */
	public String getJustification() {
		// Nothing in this class assigns it, so it stays empty.
		return _justification;
	}

	/**
	 * Sets the render model of a list for password settings.
	 * @param optionModel password setting list model
	 */
	private void setPwdSettingOptionsListModel(DefaultExtendedListModel optionModel) {
		_wrapper.setAttribute(ID_PWD_OPTION_LIST_MODEL, optionModel);
	}

	/**
	 * Returns Id for the cancel command listener.
	 * @return Id of the cancel command listener
	 */
	@Override
	public String getCancelListenerId() {
		return ID_CANCEL_LISTENER;
	}

	/**
	 * Sets the cancel command listener for the view.
	 * @param listener the cancel command listener.
	 */
	@Override
	public void setCancelListener(ICommandListener listener) {
		_wrapper.setAttribute(getCancelListenerId(), listener);
	}

	/** 
	 * Return the Id for the message box
	 */
	public String getIdForMessageBox() {
		return ID_MESSAGEBOX;
	}

	/**
	 * Return the Id for the required validator
	 * @return String the name of the validator
	 */
	public String getRequiredValidatorId() {
		return ID_REQUIRED_VALIDATOR;
	}

	/**
	 * Obtains the current password setting list index.
	 * @return the current password setting option list index.
	 */
	public int getCurrentPasswordSettingIndex() {
		// No code here changes it, so it stays 0, which selects the reset password option.
		return _currentPwdSettingIndex;
	}

	/**
	 * Return the  Id for the check box to indicate whether ITIM should change
	 * the password on the target when performs checkin
	 **/
	public String getIdForChangePwdOnCheckinCheckBox() {
		return "cred.connect.change.pwd.on.checkin";
	}

	/**
	 * Whether the credential uses its own settings and is exclusive
	 */
	public boolean isCredentialExclusive() {
		final String methodName = "isCredentialExclusive";
		boolean isExclusive = false;
		try {
			// A credential that uses global settings is never reported as exclusive.
			if (_cred != null && !_cred.getUseGlobalSettings()) {
				CredentialSetting credSetting = _cred.getCredentialSetting();
				if (credSetting != null)
					isExclusive = credSetting.isExclusive();
			}
		} catch (ITIMUIException e) {
			// A failure is logged and the credential is reported as not exclusive.
			_logger
					.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessageKey(), e.getMessageVariables());
		}
		return isExclusive;
	}

	/**
	 * An empty string means no custom script runs on submit.
	 */
	public String getJavascriptSubmit() {
		// Placeholder for a custom js submit
		return "";
	}
}

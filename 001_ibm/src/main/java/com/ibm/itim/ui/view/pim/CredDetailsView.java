/*
 * Holds the state behind the credential details JSP: the credential, whether its fields may be
 * changed, and flags that show or hide the business unit search, the service UID browse and the
 * vault setting option. The constructor builds the title from a portfolio, a task and a title key,
 * sets a CredDetailsListener as submit listener and the given BackListener as cancel listener, and
 * registers the SSO mapping list model in _sessionObjectsMap. Whether a field is writable depends
 * on the readOnly flag together with the optional CredentialAttributeAccess. set() stores the view
 * in the session under ID, and removeAllMessages finds the page stored under the page name to
 * clear its message boxes.
 */
package com.ibm.itim.ui.view.pim;

import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.api.pim.CredentialAttributeAccess;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.pim.CredDetailsListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Locale;

/**
 * The page of a credential of the vault, to add one (with its password and business unit) or to
 * see and change one; read-only when the user may not change it.
 */
public class CredDetailsView extends AbstractPageView {
	private static final long serialVersionUID = 1L;

	public static final String ID = "view.cred.details";

	private Credential credential;
	private final CredentialAttributeAccess access;
	/**
	 * When true, no field is writable, whatever the attribute access allows.
	 */
	private final boolean readOnly;
	/**
	 * False when the page adds a credential, which is why isForAdd returns its negation.
	 */
	private final boolean forModify;
	/**
	 * These three start true, so the business unit search, the service UID browse and the vault
	 * setting option stay shown until a caller turns them off.
	 */
	private boolean enabledBUSearch = true;
	private boolean enabledServiceUid = true;
	private boolean vaultSettingOptionVisible = true;
	private final DefaultExtendedListModel ssoMappingModel = new DefaultExtendedListModel();

	public CredDetailsView(SessionWrapper wrapper, Locale locale, String portfolioKey, String taskKey, String titleKey,
			Credential credential, BackListener backListener, CredentialAttributeAccess access, boolean readOnly,
			boolean forModify) {
		super(wrapper, locale);
		this.credential = credential;
		this.access = access;
		this.readOnly = readOnly;
		this.forModify = forModify;
		// The portfolio, task and title texts are joined by NLSUtils.getArrowed in that order,
		// portfolio first.
		setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, portfolioKey), NLSUtils.getTitle(locale, taskKey),
				NLSUtils.getTitle(locale, titleKey)));
		setSubmitListener(new CredDetailsListener(this));
		setBackListenerId(backListener);
		// Registered under this key so the page can reach the SSO mapping model;
		// getSSOMappingModel returns the same instance.
		_sessionObjectsMap.put("listmodel.cred_details.sso_mapping", ssoMappingModel);
	}

	public Credential getCredential() {
		return credential;
	}

	public void setCredential(Credential credential) {
		this.credential = credential;
	}

	/** Whether the page adds a new credential (else it shows or changes one). */
	public boolean isForAdd() {
		return !forModify;
	}

	/** Whether the field of the attribute can be changed on the page. */
	public boolean isWritable(String attr) {
		// With readOnly false and no access object, every attribute is writable; with readOnly
		// true, the result is false for any attribute, even one the access object would allow.
		return !readOnly && (access == null || access.isWritable(attr));
	}

	public void setBackListenerId(BackListener listener) {
		// The back listener serves as the page's cancel listener.
		setCancelListener(listener);
	}

	public void setEnabledBUSearch(boolean enabled) {
		enabledBUSearch = enabled;
	}

	public boolean isEnabledBUSearch() {
		return enabledBUSearch;
	}

	public void setEnabledServiceUid(boolean enabled) {
		enabledServiceUid = enabled;
	}

	public boolean isEnabledServiceUid() {
		return enabledServiceUid;
	}

	public void setVaultSettingOptionVisible(boolean visible) {
		vaultSettingOptionVisible = visible;
	}

	public boolean isVaultSettingOptionVisible() {
		return vaultSettingOptionVisible;
	}

	public DefaultExtendedListModel getSSOMappingModel() {
		return ssoMappingModel;
	}

	/** Clears the messages of the page's message boxes. */
	public void removeAllMessages() {
		// When no page is stored under the page name yet, neither box is found and nothing is
		// cleared.
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
		// Both the page's own message box and its general one are cleared; a box the page does not
		// hold is skipped.
		for (String id : new String[] { getIdForMessageBox(), getIdForMessageBoxGeneral() }) {
			WMessageBox box = page == null ? null : (WMessageBox) page.findComponentById(id);
			if (box != null) {
				box.removeAllMessages();
			}
		}
	}

	public String getSubmitActionName() {
		return "command.cred_details.submit";
	}

	public String getCancelActionName() {
		return "command.cred_details.cancel";
	}

	public String getNotebookGeneralBusinessUnitBrowseId() {
		return "command.cred_details.browse_business_unit";
	}

	public String getCredDetailServiceUidBrowseId() {
		return "command.cred_details.browse_service_uid";
	}

	public String getHelpKeyForBuSearchPage() {
		return "credentialBusinessUnitSearch";
	}

	public String getIdForUserId() {
		return "textentry.cred_details.user_id";
	}

	public String getIdForPassword() {
		return "textentry.cred_details.password";
	}

	public String getIdForConfirmPassword() {
		return "textentry.cred_details.confirm_password";
	}

	public String getIdForDescription() {
		return "textarea.cred_details.description";
	}

	public String getIdForJustification() {
		return "textarea.cred_details.justification";
	}

	public String getIdForCredBU() {
		return "textentry.cred_details.business_unit";
	}

	public String getIdForMessageBox() {
		return "messagebox.cred_details";
	}

	public String getIdForMessageBoxGeneral() {
		return "messagebox.cred_details.general";
	}

	public String getUrl() {
		return "/jsp/pim/cred_details.jsp";
	}

	public String getPageName() {
		return "page.cred_details";
	}

	public void set() {
		super.set();
		// Stored under ID so that other code can find this view in the session.
		_wrapper.setAttribute(ID, this);
	}
}

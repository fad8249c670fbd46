/*
 * Backs the credential details JSP for one credential fixed at construction, with a
 * CredentialDetailsListener as submit listener and the description field under ID_DESCRIPTION.
 */
package com.ibm.itim.ui.view.pim;

import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.pim.CredentialDetailsListener;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.Locale;

/** The page that changes a credential's description and its checkout settings. */
public class CredentialDetailsView extends AbstractPageView {
	private static final long serialVersionUID = 1L;

	public static final String URL = "/jsp/pim/credential_details.jsp";
	public static final String ID_DESCRIPTION = "credential.description";

	private final Credential credential;

	public CredentialDetailsView(SessionWrapper wrapper, Locale locale, Credential credential) {
		super(wrapper, locale);
		this.credential = credential;
		setSubmitListener(new CredentialDetailsListener(this));
	}

	public Credential getSelectedCredential() {
		return credential;
	}

	public String getIdForDescription() {
		return ID_DESCRIPTION;
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return "pagename.credential_details";
	}

	/** Whether the credential's setting lets its password be viewed. */
	public boolean isPasswordViewable() {
		// False when the credential has no setting, and also when isPasswordViewable returns null
		// or FALSE; only Boolean.TRUE gives true.
		return credential.getCredentialSetting() != null
				&& Boolean.TRUE.equals(credential.getCredentialSetting().isPasswordViewable());
	}
}

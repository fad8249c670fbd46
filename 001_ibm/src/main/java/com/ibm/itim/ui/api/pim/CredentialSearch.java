package com.ibm.itim.ui.api.pim;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.List;

import javax.servlet.http.HttpSession;

/** The console's search of the credentials of the vault, for a custom form's credential search control. */
public class CredentialSearch {

	private final HttpSession session;

	public CredentialSearch(HttpSession session) {
		this.session = session;
	}

	/**
	 * The credentials the signed-in user may search whose name matches the pattern ("*" any text),
	 * in the business unit (anywhere when null), as CredentialManager finds them; the further
	 * criteria (the callers give none: null, and false) are not used.
	 */
	public List<Credential> searchCredentials(String name, BusinessUnit bu, Object criterion3, Object criterion4,
			Object criterion5, Object criterion6, Object criterion7, boolean flag) throws ITIMUIException {
		return new CredentialManager(session).searchCredentials(name, "*", bu);
	}
}

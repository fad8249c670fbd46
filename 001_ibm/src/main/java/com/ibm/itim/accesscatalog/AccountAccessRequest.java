package com.ibm.itim.accesscatalog;

import com.ibm.itim.accesscatalog.validation.ManagedServiceAccessRequest;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.Locale;

/**
 * A request for access on a service that carries the attributes of the account it goes through:
 * its user id (eruid) and password (erpassword) are among them; and the requester's locale, for
 * the form's messages.
 */
public abstract class AccountAccessRequest extends ManagedServiceAccessRequest {

	private static final long serialVersionUID = 1L;

	private final AttributeValues acctAttributes;
	private final Locale locale;

	protected AccountAccessRequest(DistinguishedName serviceDN, AttributeValues acctAttributes, Locale locale) {
		super(serviceDN);
		this.acctAttributes = acctAttributes == null ? new AttributeValues() : acctAttributes;
		this.locale = locale;
	}

	public Locale getLocale() {
		return locale;
	}

	public AttributeValues getAcctAttributes() {
		return acctAttributes;
	}

	public String getUid() {
		return value("eruid");
	}

	public String getPassword() {
		return value("erpassword");
	}

	private String value(String name) {
		AttributeValue av = acctAttributes.get(name);
		return av == null ? null : av.getString();
	}
}

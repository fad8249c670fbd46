package com.ibm.itim.accesscatalog;

import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.Locale;

/** A request for access on a service through a new account with the given attributes. */
public class NewAccountAccessRequest extends AccountAccessRequest {

	private static final long serialVersionUID = 1L;

	public NewAccountAccessRequest(DistinguishedName serviceDN, AttributeValues acctAttributes, Locale locale) {
		super(serviceDN, acctAttributes, locale);
	}
}

package com.ibm.itim.remoteservices.exception;

/** A value a remote services request refuses (for example a reconciliation filter that is no LDAP filter). */
public class RemoteServicesIllegalArgumentException extends IllegalArgumentException {

	private static final long serialVersionUID = 1L;

	public RemoteServicesIllegalArgumentException(String value, Throwable cause) {
		super(value, cause);
	}
}

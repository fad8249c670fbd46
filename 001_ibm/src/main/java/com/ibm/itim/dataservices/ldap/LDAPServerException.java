package com.ibm.itim.dataservices.ldap;

import com.ibm.itim.exception.ITIMException;

import javax.naming.NamingException;

/**
 * The directory server could not be reached. The naming exception that told of it is kept as the
 * root exception.
 */
public class LDAPServerException extends ITIMException {
    private static final long serialVersionUID = 1L;

    public LDAPServerException(NamingException cause) {
        super("com.ibm.itim.dataservices.ldap.SERVER_NOT_AVAILABLE", new Object[] { cause.getMessage() }, cause);
    }

    public Exception getRootException() {
        return (Exception) getCause();
    }
}

/*
 * Exception thrown by the IProvisioningAuthority methods. Both constructors pass a message and its
 * token values to ITIMException, and one of them also passes the underlying cause.
 */
package com.ibm.itim.accesscatalog.entitlement;

import com.ibm.itim.exception.ITIMException;

public class ProvisioningAuthorizationException extends ITIMException {

    private static final long serialVersionUID = -6959175471664906293L;

    public ProvisioningAuthorizationException(String msg, Object[] tokenValues, Throwable cause) {
        super(msg, tokenValues, cause);
    }

    public ProvisioningAuthorizationException(String msg, Object[] tokenValues) {
        super(msg, tokenValues);
    }
}

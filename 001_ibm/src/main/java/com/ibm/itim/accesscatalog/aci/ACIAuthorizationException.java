/*
 * Exception type that passes a message, its token values and, optionally, a causing throwable
 * straight to ITIMException without changing them.
 */
package com.ibm.itim.accesscatalog.aci;

import com.ibm.itim.exception.ITIMException;

public class ACIAuthorizationException extends ITIMException {
    private static final long serialVersionUID = -6351418827478468723L;

    /**
     * Use this form when wrapping another failure, so the original throwable stays attached as the
     * cause.
     */
    public ACIAuthorizationException(final String msg, final Object[] tokenValues, final Throwable cause) {
        super(msg, tokenValues, cause);
    }

    public ACIAuthorizationException(final String msg, final Object[] tokenValues) {
        super(msg, tokenValues);
    }
}

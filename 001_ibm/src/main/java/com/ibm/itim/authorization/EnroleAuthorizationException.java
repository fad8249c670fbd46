package com.ibm.itim.authorization;

import com.ibm.itim.exception.ITIMException;

/** The user may not do what was asked. */
public class EnroleAuthorizationException extends ITIMException {
    private static final long serialVersionUID = 1L;

    public EnroleAuthorizationException() {
        super("com.ibm.itim.authorization.OPERATION_NOT_ALLOWED", null);
    }
}

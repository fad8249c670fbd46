package com.ibm.itim.apps;

import com.ibm.itim.exception.ITIMException;

/**
 * A sign-in failed: unknown user, wrong password or wrong answers, or an account that may not sign
 * in. It is not an ApplicationException: callers catch it apart from those.
 */
public class ITIMFailedLoginException extends ITIMException {

    private static final long serialVersionUID = 1L;

    public ITIMFailedLoginException(String messageId) {
        super(messageId, null);
    }
}

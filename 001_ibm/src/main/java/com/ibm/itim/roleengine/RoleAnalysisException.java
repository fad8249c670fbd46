package com.ibm.itim.roleengine;

import com.ibm.itim.exception.ITIMException;

/**
 * A change or question about the role model that the role engine refuses.
 */
public class RoleAnalysisException extends ITIMException {

    private static final long serialVersionUID = 1L;

    public RoleAnalysisException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }
}

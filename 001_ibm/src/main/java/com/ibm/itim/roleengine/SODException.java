package com.ibm.itim.roleengine;

/**
 * Refuses an inheritance that would violate a separation of duty rule.
 */
public class SODException extends RoleAnalysisException {

    private static final long serialVersionUID = 1L;

    public SODException(String messageId, String[] args) {
        super(messageId, args);
    }
}

package com.ibm.itim.roleengine;

/**
 * Refuses an inheritance that the role model already implies.
 */
public class RedundantReferenceException extends RoleAnalysisException {

    private static final long serialVersionUID = 1L;

    public RedundantReferenceException(String messageId, String[] args) {
        super(messageId, args);
    }
}

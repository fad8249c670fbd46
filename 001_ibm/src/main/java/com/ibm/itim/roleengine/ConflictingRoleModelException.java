package com.ibm.itim.roleengine;

/**
 * Refuses an inheritance that would make a cycle in the role model.
 */
public class ConflictingRoleModelException extends RoleAnalysisException {

    private static final long serialVersionUID = 1L;

    public ConflictingRoleModelException(String messageId, String[] args) {
        super(messageId, args);
    }
}

/*
 * Defines string keys for workflow work-item failures, work-item audit events and activity timeout
 * outcomes. Every value is the prefix "com.ibm.itim.workflow." joined to the constant's own name,
 * so each key equals the fully qualified name of its field. Because the fields are interface
 * constants, they are implicitly static and final, and implementing classes can use them
 * unqualified.
 */
package com.ibm.itim.workflow;

/**
 * Message keys for workflow messages.
 */
public interface WorkflowTMSConstants
{
    /**
     * The concatenation joins two literals, so it is a compile-time constant and can be used in
     * switch cases and annotations.
     */
    public static final String WORKITEM_DOES_NOT_EXIST_I = "com.ibm.itim.workflow."
        + "WORKITEM_DOES_NOT_EXIST_I";

    public static final String WORKITEM_DB_NOT_AVAILABLE_E = "com.ibm.itim.workflow."
        + "WORKITEM_DB_NOT_AVAILABLE_E";

    public static final String WORKITEM_OWNER_LIST_NOT_FOUND_E = "com.ibm.itim.workflow."
        + "WORKITEM_OWNER_LIST_NOT_FOUND_E";

    /**
     * The lock and unlock "not owner" keys come as a pair, so code handling one operation usually
     * needs its counterpart.
     */
    public static final String WORKITEM_LOCK_FAIL_NOT_OWNER_E = "com.ibm.itim.workflow."
        + "WORKITEM_LOCK_FAIL_NOT_OWNER_E";

    public static final String WORKITEM_UNLOCK_FAIL_NOT_OWNER_E = "com.ibm.itim.workflow."
        + "WORKITEM_UNLOCK_FAIL_NOT_OWNER_E";

    public static final String WORKITEM_UNLOCK_FAIL_ITEMUNLOCKED_I = "com.ibm.itim.workflow."
        + "WORKITEM_UNLOCK_FAIL_ITEMUNLOCKED_I";

    public static final String WORKITEM_DELEGATE_FAIL_NEWUSER_NOT_OWNER_E = "com.ibm.itim.workflow."
        + "WORKITEM_DELEGATE_FAIL_NEWUSER_NOT_OWNER_E";

    public static final String WORKITEM_DELEGATE_FAIL_LOCKED_E = "com.ibm.itim.workflow."
        + "WORKITEM_DELEGATE_FAIL_LOCKED_E";

    public static final String WORKITEM_COMPLETE_FAIL_NOT_OWNER_E = "com.ibm.itim.workflow."
        + "WORKITEM_COMPLETE_FAIL_NOT_OWNER_E";

    public static final String WORKITEM_DEFER_FAIL_NOT_OWNER_E = "com.ibm.itim.workflow."
        + "WORKITEM_DEFER_FAIL_NOT_OWNER_E";

    public static final String WORKITEM_DEFER_TIME_TOO_BIG_W = "com.ibm.itim.workflow."
        + "WORKITEM_DEFER_TIME_TOO_BIG_W";

    /**
     * The defer keys, from here through WORKITEM_DEFER_FAIL_LOCKED_E, each name a separate defer
     * failure case, so callers can report the specific reason.
     */
    public static final String WORKITEM_DEFER_FAIL_ALREADY_PROCESSED_E = "com.ibm.itim.workflow."
        + "WORKITEM_DEFER_FAIL_ALREADY_PROCESSED_E";

    public static final String WORKITEM_DEFER_FAIL_UNSUPPORTED_E = "com.ibm.itim.workflow."
        + "WORKITEM_DEFER_FAIL_UNSUPPORTED_E";

    public static final String WORKITEM_DEFER_FAIL_GENERAL_E = "com.ibm.itim.workflow."
        + "WORKITEM_DEFER_FAIL_GENERAL_E";

    public static final String WORKITEM_DEFER_FAIL_LOCKED_E = "com.ibm.itim.workflow."
        + "WORKITEM_DEFER_FAIL_LOCKED_E";

    /**
     * Differs from WORKITEM_DOES_NOT_EXIST_I only in its suffix; both keys are defined and must
     * stay distinct strings.
     */
    public static final String WORKITEM_DOES_NOT_EXIST_E = "com.ibm.itim.workflow."
        + "WORKITEM_DOES_NOT_EXIST_E";

    // audit event keys
    // lock
    public static final String WORKITEM_LOCK_AUDIT_I = "com.ibm.itim.workflow."
        + "WORKITEM_LOCK_AUDIT_I";

    // unlock
    public static final String WORKITEM_UNLOCK_AUDIT_I = "com.ibm.itim.workflow."
        + "WORKITEM_UNLOCK_AUDIT_I";

    // delegate
    public static final String WORKITEM_DELEGATE_AUDIT_I = "com.ibm.itim.workflow."
        + "WORKITEM_DELEGATE_AUDIT_I";

    // defer
    public static final String WORKITEM_DEFER_AUDIT_I = "com.ibm.itim.workflow."
        + "WORKITEM_DEFER_AUDIT_I";

    // system approval
    public static final String AUTOMATIC_APPROVAL_AUDIT_I = "com.ibm.itim.workflow."
    	+ "AUTOMATIC_APPROVAL_AUDIT_I";

    // custom self approval
    public static final String CUSTOM_SELF_APPROVAL = "com.ibm.itim.workflow."
    	+ "CUSTOM_SELF_APPROVAL";
    
    // audit
    public static final String PARTICIPANT_HAS_NO_EMAIL_AUDIT_I = "com.ibm.itim.workflow."
        + "PARTICIPANT_HAS_NO_EMAIL_AUDIT_I";

    /**
     * When adding a key, keep the prefix and make the suffix match the field name, or lookups by
     * field name will no longer line up.
     */
    public static final String FAILURE_TO_GET_NOTIFICATION_TEMPLATE_E = "com.ibm.itim.workflow."
        + "FAILURE_TO_GET_NOTIFICATION_TEMPLATE_E";

    // activity timeout outcomes
    public static final String ACTIVITY_TIMEOUT_ABORTED = "com.ibm.itim.workflow."
        + "ACTIVITY_TIMEOUT_ABORTED";

    /**
     * Pairs with ACTIVITY_TIMEOUT_ABORTED as the two timeout outcomes defined here.
     */
    public static final String ACTIVITY_TIMEOUT_CONTINUE = "com.ibm.itim.workflow."
        + "ACTIVITY_TIMEOUT_CONTINUE";

}

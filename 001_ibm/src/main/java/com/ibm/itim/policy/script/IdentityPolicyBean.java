package com.ibm.itim.policy.script;

import com.ibm.itim.script.ScriptEvaluationException;

/**
 * The IdentityPolicy bean of identity policy scripts.
 */
public interface IdentityPolicyBean {

    /** Whether an account with the user id exists (on the service, or on any service). */
    Boolean userIDExists(String uid, boolean checkAllServices, boolean checkRecycleBin) throws ScriptEvaluationException;

    /** The next free number to append to the prefix, or -1 when the bare prefix is free. */
    Integer getNextCount(String prefix) throws ScriptEvaluationException;

    /** The value of the attribute, resolving references (manager, secretary) to names. */
    String resolveAttribute(String key, String value) throws ScriptEvaluationException;
}

package com.ibm.itim.policy.script;

import com.ibm.itim.script.ScriptInterface;

/**
 * What an identity policy script is given: the person, the service and the user class name.
 */
public interface IdentityPolicyScriptInterface extends ScriptInterface {

    Object getSubject();

    Object getService();

    String getUserClassName();
}

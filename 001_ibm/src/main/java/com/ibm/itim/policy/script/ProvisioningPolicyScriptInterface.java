package com.ibm.itim.policy.script;

import com.ibm.itim.script.ScriptInterface;

import java.util.Map;

/**
 * What a provisioning policy script is given: the entitlement parameters and the reason of the
 * evaluation.
 */
public interface ProvisioningPolicyScriptInterface extends ScriptInterface {

    Map getParameters();

    int getReason();
}

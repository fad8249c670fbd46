package com.ibm.itim.policy.script;

import com.ibm.itim.policy.script.impl.IdentityPolicyBeanImpl;
import com.ibm.itim.script.ScriptContextDAO;

/**
 * Creates the beans of the policy script extensions.
 */
public class PolicyBeanFactory {

    public static IdentityPolicyBean createIdentityPolicyBean(ScriptContextDAO dao) {
        return new IdentityPolicyBeanImpl(dao);
    }
}

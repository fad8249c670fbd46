/*
 * Gives scripts read access to the result of a separation of duty rule. Each getter casts the held
 * javaObject back to IRuleResult through result() and returns that result's value, including the
 * violation and hit maps, without copying anything here.
 */
package com.ibm.itim.script.wrappers.generic;

import com.ibm.itim.policy.sod.IRuleResult;
import com.ibm.itim.script.wrappers.ObjectWrapperImpl;

import java.util.Map;
import java.util.Set;

/**
 * Script wrapper for the result of a separation of duty rule.
 */
public class IRuleResultWrapper extends ObjectWrapperImpl {

    public IRuleResultWrapper(IRuleResult result) {
        super(result);
    }

    private IRuleResult result() {
        return (IRuleResult) javaObject;
    }

    public boolean isViolated() { return result().isViolated(); }
    public String getRuleId() { return result().getRuleId(); }
    public String getRuleName() { return result().getRuleName(); }
    public Map<String, Set<String>> getViolations() { return result().getViolations(); }
    public Map<String, Integer> getHits() { return result().getHits(); }
}

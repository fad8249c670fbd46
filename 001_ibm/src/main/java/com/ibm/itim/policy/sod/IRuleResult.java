package com.ibm.itim.policy.sod;

import java.util.Map;
import java.util.Set;

/**
 * The result of evaluating one separation of duty rule against a set of roles.
 */
public interface IRuleResult {

    /** True when more of the rule's roles are held than its cardinality allows. */
    public boolean isViolated();

    public String getRuleId();

    public String getRuleName();

    /** The rule's role ids versus the held roles that matched each. */
    public Map<String, Set<String>> getViolations();

    /** The rule's role ids versus the number of matches. */
    public Map<String, Integer> getHits();
}

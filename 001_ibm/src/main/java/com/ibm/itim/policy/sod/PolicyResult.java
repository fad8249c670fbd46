/*
 * Gathers the rule evaluation results for one separation of duty policy and identifies itself by
 * the policy's DN string. The DN and name are read once in the constructor, and rule results are
 * added one at a time into a set. getFormattedResultInfo renders the violated rules as an HTML
 * fragment.
 */
package com.ibm.itim.policy.sod;

import com.ibm.itim.dataservices.model.policy.SeparationOfDutyPolicy;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public class PolicyResult implements IPolicyResult, Serializable
{

    /** Serial version */
    private static final long serialVersionUID = -5214821342498093416L;
    private SeparationOfDutyPolicy policy = null;
    private String policyId = null;
    private String policyName = null;
    private HashSet<IRuleResult> ruleResults = null;

    /**
     * The policy must not be null, since its DN and name are read here.
     */
    public PolicyResult(SeparationOfDutyPolicy policy)
    {
        ruleResults = new HashSet<IRuleResult>();
        this.policy = policy;
        policyId = policy.getDistinguishedName().getAsString();
        policyName = policy.getName();
    }

    public String getPolicyId()
    {
        return policyId;
    }

    public String getPolicyName()
    {
        return policyName;
    }

    public void addRuleResults(IRuleResult results)
    {
        // Results that are equal under their own equals are kept only once.
        ruleResults.add(results);
    }

    public Collection<IRuleResult> getRuleResults()
    {
        // Returns the live set, not a copy, so changes made through it alter this result.
        return ruleResults;
    }

    public Object getImpl()
    {
        return policy;
    }

    public int hashCode()
    {
        return policyId.hashCode();
    }

    /**
     * Equality uses only the policy DN, so two results for the same policy match even with
     * different rule results; this agrees with hashCode.
     */
    public boolean equals(Object that)
    {
        if (that instanceof PolicyResult) {
            return policyId.equals(((PolicyResult) that).policyId);
        } else {
            return false;
        }
    }

    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(policyId);
        sb.append("::");
        sb.append(policyName);
        sb.append("\n");
        sb.append(ruleResults);

        return sb.toString();
    }

    /**
     * Lists only violated rules, in the set's iteration order; for policy P with violated rule R1
     * and one rule not violated, the result is <b><ul><li>P: R1</li></ul></b>, and with none
     * violated it is <b><ul></ul></b>.
     */
    public String getFormattedResultInfo()
    {
        StringBuffer policy_rule_name = new StringBuffer();
        policy_rule_name.append("<b><ul>"); //$NON-NLS-1$

        for (Iterator<IRuleResult> iterator = ruleResults.iterator(); iterator.hasNext();)
        {
            IRuleResult rr = iterator.next();
            if (rr.isViolated())
            {
                policy_rule_name.append("<li>"); //$NON-NLS-1$
                policy_rule_name.append(this.getPolicyName() + ": " + rr.getRuleName()); //$NON-NLS-1$
                policy_rule_name.append("</li>"); //$NON-NLS-1$
            }
        }
        policy_rule_name.append("</ul></b>"); //$NON-NLS-1$
        return policy_rule_name.toString();
    }
}

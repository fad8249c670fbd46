package com.ibm.itim.policy.sod;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.policy.SeparationOfDutyPolicy;
import com.ibm.itim.dataservices.model.policy.SeparationOfDutyRule;
import com.ibm.itim.dataservices.model.policy.SeparationOfDutyRuleEntity;
import com.ibm.itim.dataservices.model.policy.SeparationOfDutyRuleSearch;
import com.ibm.itim.exception.ITIMException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Evaluates the separation of duty rules against a set of roles: each rule whose roles (with
 * their descendant roles) take in any of the roles gives a RuleResult, violated when more of the
 * rule's roles are held than its cardinality allows.
 */
public class SeparationOfDutyPolicyAuthority {

    /**
     * The results of the rules that name any of the roles, violated or not.
     */
    public Collection<IRuleResult> evaluate(Collection<String> roleDNs) throws ApplicationException {
        Collection<IRuleResult> results = new ArrayList<IRuleResult>();
        try {
            for (Object entity : new SeparationOfDutyRuleSearch().searchByRole(roleDNs, false).toCollection()) {
                SeparationOfDutyRule rule = (SeparationOfDutyRule) ((SeparationOfDutyRuleEntity) entity)
                        .getDirectoryObject();
                results.add(new RuleResult(rule, roleDNs));
            }
        } catch (ITIMException e) {
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        }
        return results;
    }

    /**
     * The results for the person's roles, one PolicyResult a policy.
     * 
     * @param violatedOnly true to keep only the violated rules (and the policies that have one)
     */
    public static Collection<IPolicyResult> evaluatePerson(Person person, boolean violatedOnly)
            throws ApplicationException {
        Collection<String> roleDNs = new HashSet<String>();
        for (Object role : person.getRoles()) {
            roleDNs.add(role.toString());
        }
        Map<String, PolicyResult> byPolicy = new LinkedHashMap<String, PolicyResult>();
        try {
            for (IRuleResult result : new SeparationOfDutyPolicyAuthority().evaluate(roleDNs)) {
                if (violatedOnly && !result.isViolated()) {
                    continue;
                }
                DirectoryObjectEntity policy = ((RuleResult) result).getImplEntity().getParent();
                String policyId = policy.getDistinguishedName().getAsString();
                if (byPolicy.get(policyId) == null) {
                    byPolicy.put(policyId, new PolicyResult((SeparationOfDutyPolicy) policy.getDirectoryObject()));
                }
                byPolicy.get(policyId).addRuleResults(result);
            }
        } catch (ApplicationException e) {
            throw e;
        } catch (ITIMException e) {
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        }
        return new ArrayList<IPolicyResult>(byPolicy.values());
    }
}

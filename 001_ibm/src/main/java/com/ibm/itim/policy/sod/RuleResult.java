package com.ibm.itim.policy.sod;

import com.ibm.itim.dataservices.model.policy.SeparationOfDutyRule;
import com.ibm.itim.dataservices.model.policy.SeparationOfDutyRuleEntity;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The result of evaluating a rule
 */
public class RuleResult implements IRuleResult, Serializable
{
    /** version for java serialization */
    private static final long serialVersionUID = 6053596844105707374L;

    /** The SoD rules that was evaluated */
    private SeparationOfDutyRule rule;

    /** The rule role ids versus the set of person role dns matching that rule role */
    HashMap<String, Set<String>> ruleRoleIdvPersonRoleId = new HashMap<String, Set<String>>();

    /** The rule role ids and their hit counts */
    private final Map<String, Integer> hits = new HashMap<String, Integer>()
    {
        private static final long serialVersionUID = -1737530011372237184L;
        
        // Prints one "(roleId)=count" per entry, separated by newlines, with no trailing newline.
        @Override
        public String toString()
        {
            StringBuilder buf = new StringBuilder();
            Iterator<Map.Entry<String, Integer>> i = entrySet().iterator();
            boolean hasNext = i.hasNext();
            while (hasNext) {
                Map.Entry<String, Integer> e = i.next();
                String key = e.getKey();
                Integer value = e.getValue();
                buf.append("("); //$NON-NLS-1$
                buf.append(key);
                buf.append(")"); //$NON-NLS-1$ 
                buf.append("="); //$NON-NLS-1$
                buf.append(value);
                hasNext = i.hasNext();
                if (hasNext)
                    buf.append("\n"); //$NON-NLS-1$
            }
            return buf.toString();  
        }
    };

    /** The sum of all the separation of duty rule role hits */
    private int total = -1;

    /**
     * Construct a new rule evaluation result by checking the roles of a person
     * against the given rule
     *
     * @param rule
     *            The criteria model rule corresponding to the rule result
     * @param personRoles
     *            The roles of the person being evaluated
     */
    public RuleResult(SeparationOfDutyRule rule, Collection<String> personRoles)
    {
        // rule must be assigned before the loop because check reads it. A null personRoles throws
        // at the for-each.
        this.rule = rule;
        for (String dn : personRoles)
        {
            check( dn );
        }
    }

    /**
     * Checks if the specified role matches any roles of the rule and
     * records the hits
     *
     * @param dn
     *            the dn of the person role to check
     */
    private void check(String dn)
    {
        // The rule's role map is fetched again for every person role checked.
        Map<String, Set<String>> roleMap = rule.getActualRolesMap();
        for (String roleId : roleMap.keySet())
        {
            Set<String> explodedRoleSet = roleMap.get(roleId);

            // A DN matches if the set holds it exactly or holds its lowercase form, so sets stored
            // in lowercase match regardless of case. dn must be non-null. A null set for a rule
            // role means that role never matches.
            if ((explodedRoleSet != null) && (explodedRoleSet.contains(dn) || explodedRoleSet.contains(dn.toLowerCase())))
            {
                // Sets are created lazily, so only rule roles with at least one match appear as
                // keys.
                Set<String> personRoleIds = ruleRoleIdvPersonRoleId.get(roleId);

                if (personRoleIds == null)
                {
                    personRoleIds = new HashSet<String>();
                    ruleRoleIdvPersonRoleId.put(roleId, personRoleIds);
                }

                // Being a set, the same person DN is recorded once per rule role even if passed
                // twice.
                personRoleIds.add(dn);

                Integer hitCount = hits.get(roleId);
                int count;
                if (hitCount == null)
                {
                    count = 1;
                }
                else
                {
                    count = hitCount++;
                }
                hitCount = count;
                hits.put(roleId, hitCount);
            }
        }
    }

    /**
     * Returns whether the rule result is a violation based on the hit map threshold
     */
    public boolean isViolated()
    {
        //  A violation occurs if the number of hits exceeds the cardinality
        //  defined in the separation of duty rule. This check is performed per person.
        if (total == -1)
        {
            // -1 marks "not yet summed". The sum is computed once and cached. This holds only
            // because hits change solely during construction.
            total = 0;

            for (int hitCount : hits.values())
            {
                total += hitCount;
            }
        }

        // Strictly greater: with cardinality 2, a total of 2 is not a violation and 3 is.
        return (total > rule.getCardinality());
    }

    /**
     * Returns the string representation of the id of the rule
     */
    public String getRuleId()
    {
        return rule.getDistinguishedName().getAsString();
    }

    /**
     * Returns the rule implementation of the rule result
     */
    public SeparationOfDutyRule getImpl()
    {
        return rule;
    }

    /**
     * Returns the serializable implementation of the rule result
     */
    public SeparationOfDutyRuleEntity getImplEntity()
    {
        // A new entity is built on every call.
        return new SeparationOfDutyRuleEntity(rule);
    }

    /**
     * Returns the name of the rule
     */
    public String getRuleName()
    {
        return rule.getName();
    }

    /**
     * Returns the map of violation rules, rule role ids versus person role ids
     */
    public Map<String, Set<String>> getViolations()
    {
        // A read-only view that still reflects the live map, not a snapshot.
        return (Collections.unmodifiableMap(ruleRoleIdvPersonRoleId));
    }
    /**
     * Returns the map of hits on the rule according to the rule role ids
     */
    public Map<String, Integer> getHits()
    {
        return (Collections.unmodifiableMap(hits));
    }

    /**
     * Returns the hash code of the underlying rule
     */
    public int hashCode()
    {
        // Identity comes from the rule alone, so results for the same rule are equal whatever
        // person roles were checked.
        return rule.hashCode();
    }

    /**
     * Checks if two rule results are the same by comparing the rule
     * implementations if the given object is a RuleResult
     */
    public boolean equals(Object that)
    {
        if (that instanceof RuleResult) {
            return rule.equals(((RuleResult) that).rule);
        } else {
            return false;
        }
    }

    /**
     * Turns the rule and role hits into a string
     */
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("\n-[ " + rule.getName() + " ]--[ " + rule.getCardinality()+" ]-------------------------------< "); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append("Violation:"); //$NON-NLS-1$
        // Calling isViolated here also fills the cached total.
        sb.append(isViolated());
        
        sb.append("\n-[ Hits ]----------------------\n"); //$NON-NLS-1$
        sb.append(hits);
        sb.append("\n-[ Rule Role::Person Role ]----\n"); //$NON-NLS-1$
        for (String id : ruleRoleIdvPersonRoleId.keySet())
        {    
            // Keys come from the map itself, so get never returns null here.
            sb.append(id + "::" + ruleRoleIdvPersonRoleId.get(id).toString() ); //$NON-NLS-1$ 
            sb.append("\n"); //$NON-NLS-1$  
        }
        sb.append("\n"); //$NON-NLS-1$ 
        
        return sb.toString();
    }
}

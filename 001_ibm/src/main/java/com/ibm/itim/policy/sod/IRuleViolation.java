package com.ibm.itim.policy.sod;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

/**
 * A separation of duty rule found violated for a person.
 */
public interface IRuleViolation extends Serializable {

    /** The database id of the evaluated policy. */
    public long getPolicyId();

    /** The database id of the person. */
    public long getPersonId();

    /** The database id of the rule. */
    public long getRuleId();

    public String getPersonDn();

    public String getPersonBusinessUnit();

    public String getPersonName();

    public String getPolicyDn();

    public String getRuleName();

    /** The rule's role ids versus the person's roles that matched each. */
    public Map<String, Set<String>> getRuleRoleIdvPersonRoleId();
}

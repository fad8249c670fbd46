package com.ibm.itim.policy.sod;

import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * The encapsulation of a rule violation thrown when a separation of duty rule
 * was been determined to be violated for a specific person.  Identifying data
 * about the roles that are violating the rule is also provided.
 */
public class RuleViolation implements IRuleViolation
{
    /** Serial version UID for java serialization */
    private static final long serialVersionUID = 5998226511465621138L;

    /** The database id of the corresponding evaluated policy */
    private long policyId;

    /** The database id of the corresponding ITIM person being evaluated */
    private long personId;

    /** The database id of the corresponding rule evaluated */
    private long ruleId;

    /** The distinguished name of the policy being evaluated */
    private String policyDn;

    /** The name of the violation person */
    private String personName;

    /** The business unit of the violation person */
    private String personBusinessUnit;

    /** The ITIM distinguished name of the violation person */
    private String personDn;

    /** The name of the violation rule */
    private String ruleName;

    /** The description of the violation rule */
    private String ruleDescription;

    /** The cardinality of the violation rule */
    private int ruleCardinality;

    /**
     * Not set by the constructor. Stays null until setRuleRoleIdvPersonRoleId is called and is
     * then held by reference.
     */
    private Map<String,Set<String>> ruleRoleIdvPersonRoleId;

    private long violationId;

    private Date caughtOnDate;

    /**
     * Parameter order is policyId, ruleId, personId, which differs from the field order. Since all
     * three are long, swapping them compiles without error and silently mixes up rule and person
     * ids.
     */
    public RuleViolation( long policyId, long ruleId, long personId, String personName,
                          String personBusinessUnit, String personDn, String policyDn, String ruleName,
                          String ruleDescription, int ruleCardinality, long violationId,
                          Date caughtOnDate ){
        this.policyId = policyId;
        this.ruleId = ruleId;
        this.personId = personId;
        this.personName = personName;
        this.personBusinessUnit = personBusinessUnit;
        this.personDn = personDn;
        this.policyDn = policyDn;
        this.ruleName = ruleName;
        this.ruleDescription = ruleDescription;
        this.ruleCardinality = ruleCardinality;
        this.violationId = violationId;
        this.caughtOnDate = caughtOnDate;
    }
    /**
     * {@inheritDoc}
     */
    public long getPolicyId(){
        return policyId;
    }
    /**
     * {@inheritDoc}
     */
    public long getPersonId(){
        return personId;
    }

    /**
     * {@inheritDoc}
     */
    public long getRuleId(){
        return ruleId;
    }

    /**
     * {@inheritDoc}
     */
    public String getPersonDn(){
        return personDn;
    }

    /**
     * {@inheritDoc}
     */
    public String getPersonBusinessUnit(){
        return personBusinessUnit;
    }

    /**
     * {@inheritDoc}
     */
    public String getPersonName(){
        return personName;
    }

    /**
     * {@inheritDoc}
     */
    public String getPolicyDn(){
        return policyDn;
    }

    public int getRuleCardinality(){
        return ruleCardinality;
    }

    public String getRuleDescription(){
        return ruleDescription;
    }

    /**
     * {@inheritDoc}
     */
    public String getRuleName(){
        return ruleName;
    }

    /**
     * {@inheritDoc}
     */
    public Map<String,Set<String>> getRuleRoleIdvPersonRoleId(){
        // Returns the held map itself, or null if never set.
        return ruleRoleIdvPersonRoleId;
    }

    public void setRuleRoleIdvPersonRoleId( Map<String,Set<String>> ruleRoleIdvPersonRoleId ){
        this.ruleRoleIdvPersonRoleId = ruleRoleIdvPersonRoleId;
    }

    public long getViolationId(){
        return violationId;
    }

    /**
     * Returns the stored Date object itself, so changing it changes this violation.
     */
    public Date getCaughtOnDate(){
        return caughtOnDate;
    }

    /**
     * {@inheritDoc}
     */
    public String toString(){
        // The output leaves out policyId, ruleId, personId and violationId. A null role map prints
        // as "null".
        StringBuilder sb = new StringBuilder();

        sb.append( "[" ); //$NON-NLS-1$
        sb.append( personName );
        sb.append( "," ); //$NON-NLS-1$
        sb.append( personBusinessUnit );
        sb.append( "," ); //$NON-NLS-1$
        sb.append( personDn );
        sb.append( "," ); //$NON-NLS-1$
        sb.append( policyDn );
        sb.append( "," ); //$NON-NLS-1$
        sb.append( ruleName );
        sb.append( "," ); //$NON-NLS-1$
        sb.append( ruleDescription );
        sb.append( "," ); //$NON-NLS-1$
        sb.append( ruleCardinality );
        sb.append( "," ); //$NON-NLS-1$
        sb.append( ruleRoleIdvPersonRoleId );
        sb.append( "," ); //$NON-NLS-1$
        sb.append( caughtOnDate );
        sb.append( "]" ); //$NON-NLS-1$

        return sb.toString();
    }
}

package com.ibm.itim.policy.sod;

import java.util.Date;

/**
 * This component represents all of the information describing an exemption
 * against a separation of duty rule.
 */
public class RuleExemption implements IRuleExemption
{
    /** Serial version UID for java serialization */
    private static final long serialVersionUID = -9185282453397997819L;

    /** The ITIM id of the person exempted */
    private long personId;

    /** The global id of the rule exempted */
    private long ruleId;

    /** The name of the exemption officer */
    private String approverName;

    /** The business unit of the exemption officer */
    private String approverBu;

    /** The DN of the exemption officer */
    private String approverDn;

    /** The date the exemption was approved */
    private Date approvalDate;

    /** The justification for the exemption */
    private String justification;

    /** The current state of the exemption */
    private String exemptionStatus;

    /** The corresponding violation of the exemption */
    private IRuleViolation violation;

    /**
     * Constructor to initialize the exemption information
     * @param personId The ITIM id of the person exempted
     * @param ruleId The global id of the rule exempted
     * @param approverName The name of the exemption officer
     * @param approverBu The business unit of the exemption officer
     * @param approverDn The DN of the exemption officer
     * @param approvalDate The date the exemption was approved
     * @param exemptionStatus The current state of the exemption
     * @param justification The justification for the exemption
     */
    public RuleExemption( long personId, long ruleId, String approverName, String approverBu,
                          String approverDn, Date approvalDate, String exemptionStatus,
                          String justification )
    {
        // All values are kept as given, with the Date held by reference. The violation is not set
        // here and stays null until setViolation is called.
        this.personId = personId;
        this.ruleId = ruleId;
        this.approverName = approverName;
        this.approverBu = approverBu;
        this.approverDn = approverDn;
        this.approvalDate = approvalDate;
        this.exemptionStatus = exemptionStatus;
        this.justification = justification;
    }

    /**
     * {@inheritDoc}
     */
    public long getPersonId()
    {
        return personId;
    }

    /**
     * {@inheritDoc}
     */
    public long getRuleId()
    {
        return ruleId;
    }

    /**
     * Returns the date the exemption was approved
     */
    public Date getApprovalDate()
    {
        // Returns the stored Date object itself, so changing it changes this exemption.
        return approvalDate;
    }

    /**
     * Returns the DN of the exemption officer
     */
    public String getApproverDn()
    {
        return approverDn;
    }

    /**
     * Returns the name of the exemption officer
     */
    public String getApproverName()
    {
        return approverName;
    }

    /**
     * Returns the business unit of the exemption officer
     */
    public String getApproverBu()
    {
        return approverBu;
    }

    /**
     * Returns the current state of the exemption
     */
    public String getExemptionStatus()
    {
        return exemptionStatus;
    }

    /**
     * Returns the justification for the exemption
     */
    public String getJustification()
    {
        return justification;
    }

    /**
     * {@inheritDoc}
     */
    public IRuleViolation getViolation()
    {
        // Null unless setViolation has been called.
        return violation;
    }

    /**
     * Set the rule violation corresponding to this exemption
     * @param violation The corresponding violation against a rule that is
     * currently exempted
     */
    public void setViolation( IRuleViolation violation )
    {
        this.violation = violation;
    }

    /**
     * {@inheritDoc}
     */
    public String toString()
    {
        // Output looks like "[12,34,name,dn,date,status,justification,violation]". The approver
        // business unit is not included, and null fields print as "null".
        StringBuilder sb = new StringBuilder();

        sb.append( "[" ); //$NON-NLS-1$
        sb.append( personId );
        sb.append( "," ); //$NON-NLS-1$
        sb.append( ruleId );
        sb.append( "," ); //$NON-NLS-1$
        sb.append( approverName );
        sb.append( "," ); //$NON-NLS-1$
        sb.append( approverDn );
        sb.append( "," ); //$NON-NLS-1$
        sb.append( approvalDate );
        sb.append( "," ); //$NON-NLS-1$
        sb.append( exemptionStatus );
        sb.append( "," ); //$NON-NLS-1$
        sb.append( justification );
        sb.append( "," ); //$NON-NLS-1$
        sb.append( violation );
        sb.append( "]" ); //$NON-NLS-1$

        return sb.toString();
    }
}

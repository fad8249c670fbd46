package com.ibm.passwordrules;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.Date;
import java.util.List;

/**
 * Describes an accessor used to obtain run time information and context
 * relating to the validation of a new password. Typically this would only be
 * required for behavioral password rules.
 */
public interface ValidationInfo {

    /**
     * May be used to retrieve objects registered with this Validation childs
     * must have access to whatever context they need
     */
    public Object getContext(String key);

    /**
     * History of previous passwords.
     */
    public List getPasswordHistory();

    /** Returns the userID of the user being constrained. */
    public String getUserID();

    /** Returns the common name of the user being constrained. */
    public String getUserName();

    /** Returns the LDAP DN of the user being constrained. */
    public DistinguishedName getUserDN();

    /**
     * Return the date of the last password change for the user being
     * constrained.
     */
    public Date getLastPasswordChangedDate();

    /**
     * Returns the DN of the callee that made the last password change for this
     * account thus supporting password change agents over the standard self
     * service check.
     */
    public DistinguishedName getLastPasswordChangedBy();

    /**
     * Returns the DN of the current requester of the password change thus
     * enabling password change agents over the standard self service check.
     */
    public DistinguishedName getRequesterDN();

    /**
     * Returns the ownership type of the person account. The ownership type is
     * one of the three values -- individual, device, system.
     */
    public String getOwnershipType();
}

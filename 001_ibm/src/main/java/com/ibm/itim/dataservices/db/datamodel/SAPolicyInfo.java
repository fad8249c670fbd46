/*
 * Holds one policy's stored attributes as a serializable value: its id, DN, business unit DN,
 * scope, enabled flag, name, and two string collections for description and eruri. The id and DN
 * are set only by the constructor, since no setters exist for them; the other fields can be
 * replaced later. The collections are kept and returned by reference, so a change a caller makes
 * to one is seen by every holder of it.
 */
package com.ibm.itim.dataservices.db.datamodel;

import java.io.Serializable;
import java.util.Collection;

public class SAPolicyInfo implements Serializable
{
    private static final long serialVersionUID = -3744972088671403590L;

    public static final long ID_NOT_ASSIGNED = -1;

    /**
     * The constructor always overwrites this, so ID_NOT_ASSIGNED remains only when the caller
     * passes it.
     */
    private long id = ID_NOT_ASSIGNED;

    private String dn;

    private String buDN;

    private int scope;

    private boolean isEnabled;

    private String policy_name;

    private Collection<String> description;

    private Collection<String> eruri;

    public SAPolicyInfo(long policyID, String policyDN, String buDN, int scope,
            boolean isEnabled, String policy_name,
            Collection<String> description, Collection<String> eruri)
    {
        this.id = policyID;
        this.dn = policyDN;
        this.buDN = buDN;
        this.scope = scope;
        this.isEnabled = isEnabled;
        this.policy_name = policy_name;
        // Stores the caller's collection itself without copying. Null is accepted here and by the
        // setters.
        this.description = description;
        this.eruri = eruri;
    }

    public String getDN()
    {
        return dn;
    }

    public long getId()
    {
        return id;
    }

    public String getBuDN()
    {
        return buDN;
    }

    public void setBuDN(String buDN)
    {
        this.buDN = buDN;
    }

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getPolicyName() {
        return policy_name;
    }

    public void setPolicyName(String policy_name) {
        this.policy_name = policy_name;
    }

    public Collection<String> getDescription() {
        return description;
    }

    public void setDescription(Collection<String> description) {
        this.description = description;
    }

    public Collection<String> getEruri() {
        return eruri;
    }

    public void setEruri(Collection<String> eruri) {
        this.eruri = eruri;
    }

}

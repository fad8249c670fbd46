/*
 * Wraps an existing Account with one access entitlement and a copy of its owner's DN and name,
 * giving a per-access view for recertification status. The access getters delegate to the
 * entitlement. The last-certified getters pass getAccessId() to the account's per-access lookups,
 * so all of these need a non-null entitlement. Two compliance values exist side by side: this
 * object's own field, read and written by getCompliance and setCompliance, and the account's
 * value, set through setAccountCompliance.
 */
package com.ibm.itim.workflowextensions;

import com.ibm.itim.apps.provisioning.access.UserAccessRecertStatus;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.access.AccessEntitlement;

import java.util.Date;

public class UserAccessAccount extends Account implements UserAccessRecertStatus
{

    private static final long serialVersionUID = -1337778001139664488L;
    private AccessEntitlement accessEntitlement = null;
    private int compliance = 0;
    private DistinguishedName ownerDN = null;
    private String ownerName = null;

    @SuppressWarnings("unused")
    private UserAccessAccount()
    {

    }

    /**
     * With a null owner, ownerDN and ownerName stay null and their getters return null.
     */
    public UserAccessAccount(Account acct, Person owner, AccessEntitlement accessEntitlement)
    {
        super(acct);
        this.accessEntitlement = accessEntitlement;
        if (owner != null){
        	this.ownerDN = owner.getDistinguishedName();
        	this.ownerName = owner.getName();
        }
    }
    
    public DistinguishedName getOwnerDN() { return ownerDN; }

    public String getOwnerName() { return ownerName; }
    
    public String getAccessId() {
        return accessEntitlement.getAccessId();
    }
    
    public String getAccessName() {
        return accessEntitlement.getAccessName();
    }
    
    public String getAccessType() {
        return accessEntitlement.getAccessType();
    }
    
    public String getServiceName() {
        // Reaches through the entitlement to its resource entitlement and service, and returns
        // that service's toString() as the name.
        return accessEntitlement.getResourceEntitlement().getService().toString();
    }
    
    public AccessEntitlement getAccessEntitlement() {
        return accessEntitlement;
    }
    
    public int getCompliance()
    {
        return compliance;
    }
    public void setCompliance(int complianceFlag)
    {
        compliance = complianceFlag;
    }
    
    /**
     * Goes to Account's setter on purpose, because setCompliance is overridden here to change only
     * the local field.
     */
    public void setAccountCompliance(int compliance) {
        super.setCompliance(compliance);
    }
    public Date getLastCertifiedDate() {
        return super.getLastCertifiedDate(getAccessId());
    }
    
    public String getLastCertifiedAction() {
        return super.getLastRecertificationAction(getAccessId());
    }
    
    public Date getLastCertifiedActionDate() {
        return super.getLastRecertificationActionDate(getAccessId());
    }

    public String getAccessDescription() {
        return accessEntitlement.getAccessDescription();
    }
    
    public DistinguishedName getAccountDN() {
        return super.getDistinguishedName();
    }
}

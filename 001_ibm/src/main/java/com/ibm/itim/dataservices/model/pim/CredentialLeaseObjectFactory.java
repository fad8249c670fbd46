/*
 * Turns LDAP entries into credential lease entities. createObject wraps each entry's DN and
 * attribute values in a CredentialLease, passing an empty string as the second argument.
 * getCredentialLeaseEntity then picks the entity form: when both the tenant DN and the profile
 * locator are set, the lease is tagged with the tenant and the entity receives both; otherwise a
 * plain entity is built from the lease alone.
 */
package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.IProfileLocator;
import com.ibm.itim.dataservices.result.ObjectFactory;

class CredentialLeaseObjectFactory implements ObjectFactory {

    private DistinguishedName _tenantDN = null;
    private IProfileLocator _profileLocator = null;


    /**
     * No arg constructor
     */
    CredentialLeaseObjectFactory() {
    }

    /**
     * Constructor with a tenant context
     * @param tenantDN
     * @param profileLocator
     */
    CredentialLeaseObjectFactory(DistinguishedName tenantDN, IProfileLocator profileLocator) {
        this._tenantDN = tenantDN;
        this._profileLocator = profileLocator;
    }

    @Override
    public Object createObject(LDAPObject ldapObj) {
        
        //credential lease
        DistinguishedName newDN = new DistinguishedName(ldapObj.getDN());
        CredentialLease lease = new CredentialLease(newDN, "", ldapObj.getAttributeValues());
        return this.getCredentialLeaseEntity(lease);
    }

    /**
     * If only one of the two tenant values was supplied, both are ignored and the plain entity is
     * returned.
     */
    private CredentialLeaseEntity getCredentialLeaseEntity(CredentialLease lease) {
        if ((this._tenantDN != null) && (this._profileLocator != null)) {
            lease.setTenantDN(this._tenantDN);
            return new CredentialLeaseEntity(lease, this._tenantDN, this._profileLocator);
        }
        return new CredentialLeaseEntity(lease);
    }

}

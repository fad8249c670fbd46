/*
 * Turns a directory entry into a HostSelectionPolicyEntity, or into null when the entry's object
 * classes lack erHostSelectionPolicy.
 */
package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.ldap.LdapUtil;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.result.ObjectFactory;

/** Makes the entity of a service selection policy entry (none of another entry). */
class HostSelectionPolicyObjectFactory implements ObjectFactory {

    public Object createObject(LDAPObject ldapObj) {
        // Other entries yield null rather than an exception.
        if (!LdapUtil.containsIgnoreCase(ldapObj.getObjectClasses(), "erHostSelectionPolicy")) {
            return null;
        }
        // A missing erpolicyitemname gives the policy the name "" instead of failing.
        AttributeValue name = ldapObj.getAttribute("erpolicyitemname");
        return new HostSelectionPolicyEntity(new HostSelectionPolicy(new DistinguishedName(ldapObj.getDN()),
                name == null ? "" : name.getString(), ldapObj.getAttributeValues()));
    }
}

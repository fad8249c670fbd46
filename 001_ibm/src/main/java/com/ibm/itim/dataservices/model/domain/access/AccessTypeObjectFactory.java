package com.ibm.itim.dataservices.model.domain.access;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.result.ObjectFactory;

import java.util.Locale;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;

/**
 * Makes the access type of an erAccessType entry: its name (erobjectprofilename), description and
 * parent type (the entry above, when that is an access type too, that is, named by
 * erobjectprofilename). The directory holds one text per type, so every locale reads the same.
 */
class AccessTypeObjectFactory implements ObjectFactory {

    AccessTypeObjectFactory() {
    }

    AccessTypeObjectFactory(Locale locale) {
    }

    public Object createObject(LDAPObject ldapObj) {
        AttributeValue name = ldapObj.getAttribute(ObjectProfile.OBJ_PROFILE_ATTR_NAME);
        AttributeValue description = ldapObj.getAttribute("description");
        String parentDN = null;
        try {
            LdapName dn = new LdapName(ldapObj.getDN());
            LdapName parent = (LdapName) dn.getPrefix(dn.size() - 1);
            if (parent.size() > 0
                    && ObjectProfile.OBJ_PROFILE_ATTR_NAME.equalsIgnoreCase(parent.getRdn(parent.size() - 1).getType())) {
                parentDN = parent.toString();
            }
        } catch (InvalidNameException e) {
            throw new IllegalArgumentException(ldapObj.getDN(), e);
        }
        return new AccessType(name == null ? "" : name.getString(), parentDN, ldapObj.getDN(),
                description == null ? null : description.getString());
    }
}

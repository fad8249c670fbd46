/*
 * Turns each directory search result into an ObjectProfileEntity, wrapping the entry's DN,
 * attributes and profile name in a DirectoryObject.
 */
package com.ibm.itim.dataservices.model;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.result.ObjectFactory;

/** Makes the entity of a profile entry of the directory. */
class ObjectProfileObjectFactory implements ObjectFactory {

    public Object createObject(LDAPObject ldapObj) {
        // A missing erobjectprofilename gives an empty name rather than null.
        AttributeValue name = ldapObj.getAttribute(ObjectProfile.OBJ_PROFILE_ATTR_NAME);
        return new ObjectProfileEntity(new DirectoryObject(new DistinguishedName(ldapObj.getDN()), null,
                name == null ? "" : name.getString(), ldapObj.getAttributeValues(), null));
    }
}

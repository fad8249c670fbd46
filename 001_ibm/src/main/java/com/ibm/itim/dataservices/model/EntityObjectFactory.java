package com.ibm.itim.dataservices.model;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.result.ObjectFactory;

import java.util.Collection;

/**
 * Makes the entity of a directory entry of a category (or of the category of its object classes,
 * when none is given), with the profile of the category that its object classes name. An entry
 * that no profile knows gives no entity (null).
 */
public abstract class EntityObjectFactory implements ObjectFactory {
    private final String category;

    protected EntityObjectFactory(String category) {
        this.category = category;
    }

    public Object createObject(LDAPObject ldapObj) {
        DistinguishedName dn = new DistinguishedName(ldapObj.getDN());
        Collection classes = ldapObj.getObjectClasses();
        String cat = category;
        if (cat == null) {
            try {
                cat = ModelMetaData.getInstance().getEntityCategory(classes);
            } catch (ModelIntegrityException e) {
                return null;
            }
        }
        ObjectProfile profile = cat == null ? null : ProfileLocator.getProfileByClass(ModelDataHelper.getTenantDN(dn),
                cat, classes);
        if (profile == null) {
            return null;
        }
        AttributeValue av = ldapObj.getAttribute(profile.getNameAttribute());
        return create(profile, dn, av == null ? "" : av.getString(), ldapObj.getAttributeValues());
    }

    /** The entity of the entry dn, of the profile, named name, with the attribute values. */
    protected abstract Object create(ObjectProfile profile, DistinguishedName dn, String name, AttributeValues values);
}

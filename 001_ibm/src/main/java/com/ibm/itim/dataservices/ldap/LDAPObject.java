package com.ibm.itim.dataservices.ldap;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A directory entry as read from the directory: its name and its attribute values.
 */
public class LDAPObject {
    private final String dn;
    private final AttributeValues values;

    public LDAPObject(String dn, AttributeValues values) {
        this.dn = dn;
        this.values = values;
    }

    /** An entry named by the relative name rdn below the parent DN parentDN. */
    public LDAPObject(String parentDN, String rdn, Collection values) {
        this(parentDN == null || parentDN.length() == 0 ? rdn : rdn + "," + parentDN, new AttributeValues(values));
    }

    public String getDN() {
        return dn;
    }

    public AttributeValue getAttribute(String name) {
        return values.get(name);
    }

    public AttributeValues getAttributeValues() {
        return values;
    }

    public Collection getObjectClasses() {
        AttributeValue oc = values.get(Dao.ATTRDEF_OBJCLASS);
        return oc == null ? new ArrayList() : new ArrayList(oc.getValues());
    }
}

/*
 * Holds one found entry as three values fixed at construction: its DN, its object classes and its
 * attribute values. The getters hand back the very objects that were passed in, and none of them
 * is copied.
 */
package com.ibm.itim.remoteservices.provider;

import com.ibm.itim.common.AttributeValues;

import java.util.Collection;

/**
 * One entry found on a managed service: its name, object classes and attributes.
 */
public class SearchResult {

    private final String dn;

    private final Collection objectClasses;

    private final AttributeValues attributeValues;

    public SearchResult(String dn, Collection objectClasses, AttributeValues attributeValues) {
        this.dn = dn;
        this.objectClasses = objectClasses;
        this.attributeValues = attributeValues;
    }

    public String getDN() {
        return dn;
    }

    public Collection getObjectClasses() {
        return objectClasses;
    }

    public AttributeValues getAttributeValues() {
        return attributeValues;
    }
}

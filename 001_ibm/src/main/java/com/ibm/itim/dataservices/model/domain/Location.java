/*
 * Carries location data as a business unit with no fields or behavior of its own; both
 * constructors hand their arguments straight to BusinessUnit.
 */
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.Map;

/** The data of a location. */
public class Location extends BusinessUnit {
    private static final long serialVersionUID = 1L;

    public Location(String profileName) {
        super(profileName);
    }

    public Location(DistinguishedName dn, String profileName, String name, AttributeValues attributes, Map attrsMap) {
        super(dn, profileName, name, attributes, attrsMap);
    }
}

/*
 * Holds an organizational unit's data as a kind of business unit. Both constructors pass their
 * arguments straight to BusinessUnit: one for a new unit by profile name, one for an entry read
 * with its name and attributes.
 */
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.Map;

/** The data of an organizational unit. */
public class OrganizationalUnit extends BusinessUnit {
    private static final long serialVersionUID = 1L;

    public OrganizationalUnit(String profileName) {
        super(profileName);
    }

    public OrganizationalUnit(DistinguishedName dn, String profileName, String name, AttributeValues attributes, Map attrsMap) {
        super(dn, profileName, name, attributes, attrsMap);
    }
}

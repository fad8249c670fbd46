/*
 * Carries a role's directory data; every constructor only hands its arguments to DirectoryObject
 * and adds nothing of its own.
 */
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.Map;

/** The data of an organizational role. */
public class Role extends DirectoryObject {
    private static final long serialVersionUID = 1L;
    /**
     * The directory attribute errolename, kept as a constant so callers need not spell it out.
     */
    public static final String ROLE_ATTR_NAME = "errolename";

    public Role(DirectoryObject other) {
        super(other);
    }

    public Role(String profileName) {
        super(profileName);
    }

    public Role(DistinguishedName dn, String profileName, String name, AttributeValues attributes, Map attrsMap) {
        super(dn, profileName, name, attributes, attrsMap);
    }
}

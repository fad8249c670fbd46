/*
 * Holds organization data as an organizational container. It adds only the constant "o", the LDAP
 * attribute that names an organization, and both constructors defer to the container's.
 */
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.Map;

/** The data of an organization (the top container of a tenant's tree). */
public class Organization extends OrganizationalContainer {
    private static final long serialVersionUID = 1L;
    public static final String ORG_ATTR_NAME = "o";

    public Organization(String profileName) {
        super(profileName);
    }

    public Organization(DistinguishedName dn, String profileName, String name, AttributeValues attributes, Map attrsMap) {
        super(dn, profileName, name, attributes, attrsMap);
    }
}

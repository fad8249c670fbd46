package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.Map;

/** The data of a business unit: an organizational unit or a location. */
public class BusinessUnit extends OrganizationalContainer {
    private static final long serialVersionUID = 1L;

    public BusinessUnit(String profileName) {
        super(profileName);
    }

    public BusinessUnit(DistinguishedName dn, String profileName, String name, AttributeValues attributes, Map attrsMap) {
        super(dn, profileName, name, attributes, attrsMap);
    }
}

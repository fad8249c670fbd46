package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.Map;

/** The data of a tenant (the top of a directory tree, "ou=&lt;id&gt;" below the suffix). */
public class DirectorySystem extends OrganizationalContainer {
    private static final long serialVersionUID = 1L;

    public DirectorySystem(DistinguishedName dn, String profileName, String name, AttributeValues attributes, Map attrsMap) {
        super(dn, profileName, name, attributes, attrsMap);
    }

    /** False only when the tenant's erisactive says so. */
    public boolean isActive() {
        AttributeValue av = getAttribute("erisactive");
        return av == null || av.getSingleValue() == null || !"false".equalsIgnoreCase(av.getString());
    }

    /** The tenant's action on accounts that break policy (ernoncomplianceaction), 0 when unset. */
    public int getNonComplianceAction() {
        AttributeValue av = getAttribute("ernoncomplianceaction");
        return av == null || av.getSingleValue() == null ? 0 : Integer.parseInt(av.getString().trim());
    }
}

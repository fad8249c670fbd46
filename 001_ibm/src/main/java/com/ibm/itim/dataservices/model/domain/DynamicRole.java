package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.Map;

/**
 * The data of a dynamic role: its members are the people its definition (an LDAP filter, in
 * erjavascript) selects, in its own container (scope 1) or also below it (scope 2, erscope).
 */
public class DynamicRole extends Role {
    private static final long serialVersionUID = 1L;

    public static final String PROFILE_NAME = "DynamicRole";
    static final String ATTR_DEFINITION = "erjavascript";
    static final String ATTR_SCOPE = "erscope";

    public DynamicRole() {
        super(PROFILE_NAME);
    }

    public DynamicRole(DistinguishedName dn, String profileName, String name, AttributeValues attributes, Map attrsMap) {
        super(dn, profileName, name, attributes, attrsMap);
    }

    public int getScope() {
        AttributeValue av = getAttribute(ATTR_SCOPE);
        return av == null ? 1 : Integer.parseInt(av.getString().trim());
    }

    public String getDefinition() {
        AttributeValue av = getAttribute(ATTR_DEFINITION);
        return av == null ? null : av.getString();
    }
}

package com.ibm.itim.dataservices.model.domain.access;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.Map;

/** The data of an access: an entitlement (a group, a role, a service) offered for request. */
public class AccessDefinition extends DirectoryObject {
    private static final long serialVersionUID = 1L;

    public AccessDefinition(DistinguishedName dn, String profileName, String name, AttributeValues attributes,
            Map attrsMap) {
        super(dn, profileName, name, attributes, attrsMap);
    }

    /** The owner of the access (its owner value), null when it has none. */
    public DistinguishedName getAccessOwner() {
        AttributeValue av = getAttribute("owner");
        return av == null ? null : new DistinguishedName(av.getString());
    }
}

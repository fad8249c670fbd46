package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.Map;

/** The data of a group of a service (an erGroupItem entry below the service; erparent names the service). */
public class Group extends DirectoryObject {
    private static final long serialVersionUID = 1L;

    public static final String PROFILE_NAME = "Group";

    public Group() {
        super(PROFILE_NAME);
        setAttribute(new AttributeValue("objectclass", GroupSearch.OBJECT_CLASS));
    }

    public Group(String profileName, AttributeValues attributes) {
        super(null, profileName, attributes.get("ergroupname") == null ? null : attributes.get("ergroupname")
                .getString(), attributes, null);
    }

    Group(DistinguishedName dn, String profileName, String name, AttributeValues attributes, Map attrsMap) {
        super(dn, profileName, name, attributes, attrsMap);
    }
}

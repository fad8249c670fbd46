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

    /**
     * The access type, under the name the access data reads it by (erobjectprofilename, as a role's), is the group's
     * eraccesscategory: the group's own erobjectprofilename names its profile.
     */
    public AttributeValue getAttribute(String name) {
        return ACCESS_TYPE.equalsIgnoreCase(name) ? renamed(name, super.getAttribute("eraccesscategory")) : super.getAttribute(name);
    }

    /** Sets the attribute's values; the access type (erobjectprofilename) into eraccesscategory. */
    public void setAttribute(AttributeValue value) {
        super.setAttribute(ACCESS_TYPE.equalsIgnoreCase(value.getName()) ? renamed("eraccesscategory", value) : value);
    }

    private static final String ACCESS_TYPE = "erobjectprofilename";

    private static AttributeValue renamed(String name, AttributeValue value) {
        return value == null ? null : new AttributeValue(name, value.getValues());
    }
}

package com.ibm.itim.dataservices.model.domain.access;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;

/** A group of a service offered as access: the group's entry, with its access attributes. */
public class Group extends DirectoryObject {
    private static final long serialVersionUID = 1L;

    public Group(DirectoryObject access) {
        super(access);
    }

    /** The service the group belongs to (its erparent, else the entry it lies below). */
    public DistinguishedName getService() {
        AttributeValue parent = getAttribute("erparent");
        if (parent != null && parent.getString() != null) {
            return new DistinguishedName(parent.getString());
        }
        String dn = getDistinguishedName().getAsString();
        return new DistinguishedName(dn.substring(dn.indexOf(',') + 1));
    }
}

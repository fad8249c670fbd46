package com.ibm.itim.dataservices.model.system;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.Map;

/** The data of a group of the program's users (an erSystemRole entry). */
public class SystemRole extends DirectoryObject {
    private static final long serialVersionUID = 1L;

    public SystemRole(DistinguishedName dn, String profileName, String name, AttributeValues attributes, Map attrsMap) {
        super(dn, profileName, name, attributes, attrsMap);
    }

    /** The id of the view the members see (ercategory), 0 when unset. */
    public int getCategory() {
        AttributeValue av = getAttribute("ercategory");
        return av == null || av.getSingleValue() == null ? 0 : Integer.parseInt(av.getString().trim());
    }
}

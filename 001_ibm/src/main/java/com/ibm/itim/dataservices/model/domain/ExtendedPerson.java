/*
 * Adds to person data a single read of the eraccountownershiptype attribute, giving its string
 * value, or null when the entry lacks it.
 */
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.Map;

/** A person with the ownership type (eraccountownershiptype) an account adopted for it should get. */
public class ExtendedPerson extends Person {
    private static final long serialVersionUID = 1L;

    public ExtendedPerson(DistinguishedName dn, String profileName, String name, AttributeValues attributes,
            Map attrsMap) {
        super(dn, profileName, name, attributes, attrsMap);
    }

    public String getOwnershipType() {
        AttributeValue av = getAttribute("eraccountownershiptype");
        // Null means no ownership type is stored; no default is supplied here.
        return av == null ? null : av.getString();
    }
}

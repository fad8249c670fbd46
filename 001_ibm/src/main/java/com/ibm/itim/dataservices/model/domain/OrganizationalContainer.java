/*
 * Holds the data of a container of the organization tree, passing every constructor's arguments to
 * DirectoryObject.
 */
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.Map;

/** The data of a container of the organization tree. */
public class OrganizationalContainer extends DirectoryObject {
    private static final long serialVersionUID = 1L;

    public OrganizationalContainer() {
        // The cast selects the profile-name constructor; a bare null would also fit the
        // constructor that takes another object, as Person's copy constructor uses, so the call
        // would be ambiguous.
        super((String) null);
    }

    public OrganizationalContainer(String profileName) {
        super(profileName);
    }

    public OrganizationalContainer(DistinguishedName dn, String profileName, String name, AttributeValues attributes, Map attrsMap) {
        super(dn, profileName, name, attributes, attrsMap);
    }
}

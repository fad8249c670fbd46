package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;

/**
 * The data of a service selection policy: the script that chooses the service an account of a
 * kind of service (eruserclass, erobjectprofilename) is created on.
 */
public class HostSelectionPolicy extends DirectoryObject {
    private static final long serialVersionUID = 1L;

    public static final String PROFILE_NAME = "HostSelectionPolicy";

    public HostSelectionPolicy(DistinguishedName dn, String name, AttributeValues attributes) {
        super(dn, PROFILE_NAME, name, attributes, null);
    }
}

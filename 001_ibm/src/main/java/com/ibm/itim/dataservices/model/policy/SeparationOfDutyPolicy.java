package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;

/**
 * The data of a separation of duty policy: the entry its rules (SeparationOfDutyRule) lie below.
 */
public class SeparationOfDutyPolicy extends DirectoryObject {
    private static final long serialVersionUID = 1L;

    public static final String PROFILE_NAME = "SeparationOfDutyPolicy";

    public SeparationOfDutyPolicy(DistinguishedName dn, String name, AttributeValues attributes) {
        super(dn, PROFILE_NAME, name, attributes, null);
    }
}

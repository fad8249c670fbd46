package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObject;

/** The data of an adoption policy: the script that finds the owner of an orphan account of a service. */
public class AdoptionPolicy extends DirectoryObject {
    private static final long serialVersionUID = 1L;

    public static final String PROFILE_NAME = "AdoptionPolicy";

    public AdoptionPolicy(DirectoryObject other) {
        super(other);
    }

    /** The script (erjavascript) that finds the owner; null when the policy has none. */
    public String getRule() {
        AttributeValue av = getAttribute("erjavascript");
        return av == null ? null : av.getString();
    }
}

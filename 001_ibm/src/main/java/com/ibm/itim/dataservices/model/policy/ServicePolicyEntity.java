package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ObjectProfile;

/** A policy that applies to services (of a kind, or named). */
public class ServicePolicyEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    public ServicePolicyEntity(ObjectProfile profile, DirectoryObject policy) {
        super(profile, policy);
    }
}

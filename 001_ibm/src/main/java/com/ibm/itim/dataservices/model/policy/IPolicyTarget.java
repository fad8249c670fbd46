package com.ibm.itim.dataservices.model.policy;

import java.io.Serializable;

/** What a policy is aimed at (services, groups, roles), in its directory string form. */
public interface IPolicyTarget extends Serializable {

    /** The target as it is kept in the directory. */
    String convertToLDAPString();
}

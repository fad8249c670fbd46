/*
 * Gives administrative domains their own entity type over OrganizationalContainerEntity;
 * AdminDomainSearch.lookup checks for this type with instanceof, and both constructors only
 * delegate.
 */
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.ObjectProfile;

/** An administrative domain of the directory. */
public class AdminDomainEntity extends OrganizationalContainerEntity {
    private static final long serialVersionUID = 1L;

    public AdminDomainEntity(AdminDomain object) {
        super(object);
    }

    public AdminDomainEntity(ObjectProfile profile, AdminDomain object) {
        super(profile, object);
    }
}

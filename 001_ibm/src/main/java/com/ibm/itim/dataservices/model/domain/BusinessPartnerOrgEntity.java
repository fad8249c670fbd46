/*
 * Gives business partner organizations their own entity type over OrganizationalContainerEntity;
 * BusinessPartnerOrgSearch.lookup checks for it with instanceof before returning, and both
 * constructors only delegate.
 */
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.ObjectProfile;

/** A business partner organization of the directory. */
public class BusinessPartnerOrgEntity extends OrganizationalContainerEntity {
    private static final long serialVersionUID = 1L;

    public BusinessPartnerOrgEntity(BusinessPartnerOrg object) {
        super(object);
    }

    public BusinessPartnerOrgEntity(ObjectProfile profile, BusinessPartnerOrg object) {
        super(profile, object);
    }
}

package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.ObjectProfile;

/** A business partner person (an erBPPersonItem entry) of the directory. */
public class BusinessPartnerEntity extends PersonEntity {
    private static final long serialVersionUID = 1L;

    public BusinessPartnerEntity(ObjectProfile profile, Person person) {
        super(profile, person);
    }
}

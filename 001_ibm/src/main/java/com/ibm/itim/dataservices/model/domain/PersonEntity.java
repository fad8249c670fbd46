package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ObjectProfile;

/** A person of the directory. */
public class PersonEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    public PersonEntity(Person person) {
        super(person);
    }

    public PersonEntity(ObjectProfile profile, Person person) {
        super(profile, person);
    }
}

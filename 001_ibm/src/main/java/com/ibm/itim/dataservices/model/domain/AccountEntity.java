package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ObjectProfile;

/** An account of the directory. */
public class AccountEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    public AccountEntity(Account object) {
        super(object);
    }

    public AccountEntity(ObjectProfile profile, Account object) {
        super(profile, object);
    }
}

package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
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

    /** The person (named by the "owner" attribute) who owns the account, or null for an orphan. */
    public PersonEntity getOwner() throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
        AttributeValue owner = getDirectoryObject().getAttribute("owner");
        return owner == null ? null : new PersonSearch().lookup(new DistinguishedName(owner.getString()));
    }

    /** The service the account is on. */
    public ServiceEntity getService() throws ModelCommunicationException, ObjectNotFoundException {
        return new ServiceSearch().lookup(((Account) getDirectoryObject()).getServiceDN());
    }
}

package com.ibm.itim.dataservices.model.system;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

/** A user of the program itself, owned by a person. */
public class SystemUserEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    static final String ATTR_DELEGATE = "erdelegate";

    public SystemUserEntity(SystemUser object) {
        super(object);
    }

    public SystemUserEntity(ObjectProfile profile, SystemUser object) {
        super(profile, object);
    }

    /** Whether the user is a member of the group of the system's administrators. */
    public boolean isSystemAdmin() throws ModelCommunicationException, ModelIntegrityException {
        for (DistinguishedName role : ((SystemUser) getDirectoryObject()).getRoles()) {
            try {
                LdapName name = new LdapName(role.getAsString());
                Rdn rdn = name.getRdn(name.size() - 1);
                if ("erglobalid".equalsIgnoreCase(rdn.getType())
                        && SystemRoleEntity.ADMINISTRATORS_ID.equals(String.valueOf(rdn.getValue()))) {
                    return true;
                }
            } catch (InvalidNameException e) {
                throw new ModelIntegrityException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND", new Object[] {
                        "erroles", getDistinguishedName() }, e);
            }
        }
        return false;
    }

    /**
     * The person (named by the "owner" attribute) who owns this user, or null when there is none;
     * an owner that is not in the directory is an integrity fault.
     */
    public PersonEntity getOwner() throws ModelCommunicationException, ModelIntegrityException {
        AttributeValue owner = getDirectoryObject().getAttribute("owner");
        try {
            return owner == null ? null : new PersonSearch().lookup(new DistinguishedName(owner.getString()));
        } catch (ObjectNotFoundException e) {
            throw new ModelIntegrityException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND", new Object[] {
                    "owner", getDistinguishedName() }, e);
        }
    }

    /** The user's delegations (Delegate each). */
    public Collection getDelegates() {
        Collection delegates = new ArrayList();
        AttributeValue av = getDirectoryObject().getAttribute(ATTR_DELEGATE);
        for (Iterator it = av == null ? new ArrayList().iterator() : av.getValues().iterator(); it.hasNext();) {
            delegates.add(new Delegate(it.next().toString()));
        }
        return delegates;
    }

    /** The system roles (SystemRoleEntity each) the user is a member of; a role not in the directory is an integrity fault. */
    public Collection getRoles() throws ModelCommunicationException, ModelIntegrityException {
        Collection roles = new ArrayList();
        SystemRoleSearch search = new SystemRoleSearch();
        for (DistinguishedName role : ((SystemUser) getDirectoryObject()).getRoles()) {
            try {
                roles.add(search.lookup(role));
            } catch (ObjectNotFoundException e) {
                throw new ModelIntegrityException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND", new Object[] {
                        "erroles", getDistinguishedName() }, e);
            }
        }
        return roles;
    }
}

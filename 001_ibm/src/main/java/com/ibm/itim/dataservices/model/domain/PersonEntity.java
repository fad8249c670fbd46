/*
 * Wraps a person's data as a directory entity and resolves its relationships: the organization
 * from the person's name through the naming authority, and roles from the erroles names held in
 * the data. Membership checks and assignment cleanup read erroles locally without searching, while
 * getRoles looks each name up. Of the methods here, cleanupRoleAssignmentData is the only one that
 * writes to the directory.
 */
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.ldap.filter.LdapFilterInterpreter;
import com.ibm.itim.dataservices.ldap.filter.TIMEvaluationContext;
import com.ibm.itim.dataservices.ldap.filter.model.FilterEvaluationException;
import com.ibm.itim.dataservices.ldap.filter.parser.LdapFilterRecognitionException;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/** A person of the directory. */
public class PersonEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    public PersonEntity(Person person) {
        super(person);
    }

    public PersonEntity(ObjectProfile profile, Person person) {
        super(profile, person);
    }

    /** The organization the person lies in. */
    public OrganizationEntity getOrganization() throws ModelCommunicationException, ModelIntegrityException {
        DistinguishedName org = DITLayoutManager.getInstance().getLayout().getNamingAuthority().getOrganizationDN(
                getDistinguishedName());
        try {
            // This is a container lookup rather than an organization lookup, so an entry that is
            // not an organization fails the instanceof check and ends in the integrity exception
            // below.
            Object entity = org == null ? null : new OrganizationalContainerSearch().lookup(org);
            if (entity instanceof OrganizationEntity) {
                return (OrganizationEntity) entity;
            }
        } catch (ObjectNotFoundException e) {
            // reported below
        }
        throw new ModelIntegrityException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND", new Object[] {
                "organization", getDistinguishedName() }, null);
    }

    /** The roles the person is a member of (DynamicRoleEntity for a dynamic role, else RoleEntity). */
    public Collection getRoles() throws ModelCommunicationException, ModelIntegrityException {
        Collection roles = new ArrayList();
        for (Iterator it = ((Person) getDirectoryObject()).getRoles().iterator(); it.hasNext();) {
            DistinguishedName dn = (DistinguishedName) it.next();
            try {
                try {
                    // Each name is tried first as a dynamic role and as a plain role only when
                    // that finds nothing. A name that neither lookup finds fails the whole call
                    // with an integrity exception naming erroles.
                    roles.add(new DynamicRoleSearch().lookup(dn));
                } catch (ObjectNotFoundException e) {
                    roles.add(new RoleSearch().lookup(dn));
                }
            } catch (ObjectNotFoundException e) {
                throw new ModelIntegrityException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND", new Object[] {
                        "erroles", getDistinguishedName() }, e);
            }
        }
        return roles;
    }

    /** Whether the person's erroles holds the role's name. */
    public boolean isMemberOfRole(RoleEntity role) throws ModelCommunicationException {
        // Compares names locally against erroles with no directory read; the match depends on
        // DistinguishedName.equals.
        return ((Person) getDirectoryObject()).getRoles().contains(role.getDistinguishedName());
    }

    /** Whether the person's data matches the LDAP filter (ObjectNotFoundException for a filter that is not valid). */
    public boolean isComparableTo(String filter) throws ObjectNotFoundException {
        try {
            // The filter is evaluated in memory against this entity rather than through a
            // directory search.
            return new LdapFilterInterpreter(filter).match(new TIMEvaluationContext(this));
        } catch (LdapFilterRecognitionException | FilterEvaluationException e) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.INVALID_FILTER", new Object[] { filter }, e);
        }
    }

    /** Drops the role assignment data (erroleassignments values) that names none of the person's roles. */
    public void cleanupRoleAssignmentData() throws ModelCommunicationException, ObjectNotFoundException {
        com.ibm.itim.common.AttributeValue av = getDirectoryObject().getAttribute("erroleassignments");
        if (av == null) {
            return;
        }
        Collection roles = ((Person) getDirectoryObject()).getRoles();
        Collection drop = new ArrayList();
        // A value is kept when it contains, ignoring case, the name of any of the person's roles:
        // a value holding cn=admin,ou=roles is kept when erroles lists CN=Admin,ou=roles.
        for (Object v : av.getValues()) {
            boolean named = false;
            for (Object role : roles) {
                named |= v.toString().toLowerCase().contains(((DistinguishedName) role).getAsString().toLowerCase());
            }
            if (!named) {
                drop.add(v);
            }
        }
        // With nothing to drop, the method returns without writing.
        if (drop.isEmpty()) {
            return;
        }
        // Only the unmatched values are removed before update writes the entity; a person with no
        // roles loses every assignment value.
        getDirectoryObject().removeAttribute(new com.ibm.itim.common.AttributeValue("erroleassignments", drop));
        update();
    }
}

/*
 * Wraps a container's data as a directory entity and works out its place in the tree from its
 * distinguished name, through the naming authority of the current directory layout. The logical
 * name context built here is what the search classes use to scope searches from a container.
 * Writes get a Dao per call, close it in finally, and map LDAP and JNDI failures to model
 * exceptions; update and moveOrgTree follow the same pattern.
 */
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.dit.NamingAuthority;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LDAPServerException;

import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.ldap.LdapName;

/** A container of the organization tree. */
public class OrganizationalContainerEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    public OrganizationalContainerEntity(OrganizationalContainer object) {
        super(object);
    }

    public OrganizationalContainerEntity(ObjectProfile profile, OrganizationalContainer object) {
        super(profile, object);
    }

    /** The logical name of the container: its tenant, its organization and, below that, itself. */
    public CompoundDN getLogicalNameContext() {
        NamingAuthority namer = DITLayoutManager.getInstance().getLayout().getNamingAuthority();
        DistinguishedName dn = getDistinguishedName();
        // The tenant starts the context, so callers that read its first element, such as
        // PersonSearch, get the tenant.
        CompoundDN context = new CompoundDN(namer.getTenantDN(dn));
        DistinguishedName org = namer.getOrganizationDN(dn);
        // A name outside any organization yields a context holding the tenant alone.
        if (org != null) {
            context.append(org);
            // For an organization itself the second append is skipped so it is not listed twice:
            // with tenant T, organization O and unit U below O, U gives T,O,U while O gives T,O.
            if (!org.equals(dn)) {
                context.append(dn);
            }
        }
        return context;
    }

    /** The organization the container lies in. */
    public OrganizationEntity getOrganization() throws ModelCommunicationException, ModelIntegrityException {
        // The organization is found from the name alone and then read. A missing organization
        // name, a failed lookup or an entry that is a container but not an organization all end in
        // the same integrity exception.
        DistinguishedName org = DITLayoutManager.getInstance().getLayout().getNamingAuthority().getOrganizationDN(
                getDistinguishedName());
        try {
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

    /** Writes the changes made to the container given (the data of this entity's entry) to the entry. */
    public void update(OrganizationalContainer container) throws ModelCommunicationException, ObjectNotFoundException {
        // Declared outside the try so that finally can close it whichever step fails.
        Dao dao = null;
        try {
            dao = Dao.getInstance();
            // Only the recorded changes are sent. They are cleared after the write succeeds, so a
            // failed write leaves them in place to be sent again.
            dao.changeAttributes(getDistinguishedName().getAsString(), container.getChanges().values());
            container.clearChanges();
        } catch (LDAPServerException e) {
            throw new ModelCommunicationException("com.ibm.itim.dataservices.ldap.SERVER_NOT_AVAILABLE", e);
        } catch (NameNotFoundException e) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND",
                    new Object[] { getDistinguishedName() }, e);
        } catch (NamingException e) {
            throw new ModelCommunicationException("com.ibm.itim.dataservices.JNDI_OPERATION_ERROR",
                    new Object[] { getDistinguishedName(), e.getMessage() }, e);
        } finally {
            close(dao);
        }
    }

    /** Whether entries of the tenant (people, roles, containers, ...) name the container their parent (erparent). */
    public boolean hasDependencies() throws ModelCommunicationException, ObjectNotFoundException {
        // Searches the whole tenant subtree for any entry whose erparent names this container, not
        // just the entries beneath it.
        DistinguishedName tenant = DITLayoutManager.getInstance().getLayout().getNamingAuthority()
                .getTenantDN(getDistinguishedName());
        SearchParameters params = new SearchParameters();
        params.setScope(SearchParameters.SUBTREE_SCOPE);
        // One match answers the question, so the size limit stops the search at the first hit.
        params.setSizeLimit(1);
        try {
            return !new DirectoryObjectSearch().fetch(tenant, FilterFactory.create("erparent",
                    getDistinguishedName().getAsString()), params).isEmpty();
        } catch (PartialResultsException e) {
            // Partial results are taken as proof that a dependent exists rather than treated as an
            // error.
            return true;
        }
    }

    /** The container this one lies in (its erparent), or, for one that names none, the tenant. */
    public OrganizationalContainerEntity getParentContainer() throws ModelCommunicationException,
            ModelIntegrityException {
        DirectoryObjectEntity parent = getParent();
        if (parent != null) {
            // The cast relies on a container's parent being a container.
            return (OrganizationalContainerEntity) parent;
        }
        // With no parent, an entity is built in memory from the tenant's name only, with no
        // profile, name or attributes. It is not read from the directory.
        DistinguishedName tenant = DITLayoutManager.getInstance().getLayout().getNamingAuthority()
                .getTenantDN(getDistinguishedName());
        return new OrganizationalContainerEntity(new OrganizationalContainer(tenant, null, null,
                new AttributeValues(), null));
    }

    /** Moves the container, with everything below it, under the container given. */
    public void moveOrgTree(OrganizationalContainer newParent) throws ModelCommunicationException, ObjectNotFoundException {
        DistinguishedName dn = getDistinguishedName();
        Dao dao = null;
        try {
            LdapName name = new LdapName(dn.getAsString());
            LdapName moved = new LdapName(newParent.getDistinguishedName().getAsString());
            // Appends this entry's leaf RDN to the new parent's name: ou=A,o=X moved under
            // ou=B,o=X becomes ou=A,ou=B,o=X.
            moved.add(name.getRdn(name.size() - 1));
            dao = Dao.getInstance();
            dao.rename(dn.getAsString(), moved.toString());
            // The in-memory name changes only after rename succeeds, so on failure the entity
            // keeps its old name.
            getDirectoryObject().setDistinguishedName(new DistinguishedName(moved.toString()));
        } catch (LDAPServerException e) {
            throw new ModelCommunicationException("com.ibm.itim.dataservices.ldap.SERVER_NOT_AVAILABLE", e);
        } catch (NameNotFoundException e) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { dn }, e);
        } catch (NamingException e) {
            throw new ModelCommunicationException("com.ibm.itim.dataservices.JNDI_OPERATION_ERROR",
                    new Object[] { dn, e.getMessage() }, e);
        } finally {
            close(dao);
        }
    }
}

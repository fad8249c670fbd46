package com.ibm.itim.sdo.store.itim.model.roots;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainer;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch;

/**
 * An organizational container of the directory (tenant, organization, unit...) as a data object
 * of the directory store: its name, type (profile), description and the container it is in.
 */
public class ITIMOrganizationContainer {

    private final OrganizationalContainer container;

    public ITIMOrganizationContainer(OrganizationalContainer container) {
        this.container = container;
    }

    public String getName() {
        return container.getName();
    }

    public String getType() {
        return container.getProfileName();
    }

    public String getDescription() {
        AttributeValue description = container.getAttribute("description");
        return description == null ? null : description.getString();
    }

    /** The container this one is in, as a data object (the export criteria read it so); null for a tenant. */
    public commonj.sdo.DataObject getContainer() throws ModelCommunicationException, ObjectNotFoundException {
        AttributeValue parent = container.getAttribute("erparent");
        if (parent == null) {
            return null;
        }
        return new com.ibm.itim.sdo.impl.BasicDataObject(new ITIMOrganizationContainer((OrganizationalContainer) new OrganizationalContainerSearch()
                .lookup(new DistinguishedName(parent.getString())).getDirectoryObject()));
    }

    public boolean equals(Object o) {
        return o instanceof ITIMOrganizationContainer
                && container.getDistinguishedName().equals(((ITIMOrganizationContainer) o).container.getDistinguishedName());
    }

    public int hashCode() {
        return container.getDistinguishedName().hashCode();
    }

    /**
     * The organizational roles of this container, the objects an export writes: a tenant's, all its roles; another
     * container's, the roles that lie in it (their erparent names it).
     */
    public java.util.List getRoles() throws ModelCommunicationException, ObjectNotFoundException,
            com.ibm.itim.dataservices.model.PartialResultsException {
        java.util.List result = new java.util.ArrayList();
        com.ibm.itim.dataservices.model.SearchResults results = new com.ibm.itim.dataservices.model.domain.RoleSearch().searchByFilter(
                new com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity(container).getLogicalNameContext(),
                "(errolename=*)", new com.ibm.itim.dataservices.model.SearchParameters());
        try {
            for (com.ibm.itim.dataservices.model.SearchResultsIterator it = results.iterator(); it.hasNext();) {
                com.ibm.itim.dataservices.model.domain.RoleEntity role = (com.ibm.itim.dataservices.model.domain.RoleEntity) it.next();
                AttributeValue parent = role.getDirectoryObject().getAttribute("erparent");
                if (!container.getDistinguishedName().equals(container.getTenantDN())
                        && (parent == null || !new DistinguishedName(parent.getString()).equals(container.getDistinguishedName()))) {
                    continue;
                }
                result.add(new com.ibm.itim.sdo.store.itim.model.ITIMRole((com.ibm.itim.dataservices.model.domain.Role) role.getDirectoryObject()));
            }
        } finally {
            results.close();
        }
        return result;
    }

    /** The directory name of the container (where imported objects are added). */
    public DistinguishedName containerDN() {
        return container.getDistinguishedName();
    }
}

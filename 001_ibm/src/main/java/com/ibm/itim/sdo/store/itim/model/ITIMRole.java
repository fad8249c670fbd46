package com.ibm.itim.sdo.store.itim.model;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainer;
import com.ibm.itim.dataservices.model.domain.Role;
import com.ibm.itim.dataservices.model.domain.RoleEntity;
import com.ibm.itim.sdo.impl.BasicDataObject;
import com.ibm.itim.sdo.store.itim.model.roots.ITIMOrganizationContainer;

import commonj.sdo.DataObject;

/**
 * A role of the directory as a data object of the directory store: its name, type (profile),
 * description and the container (business unit) it is in.
 */
public class ITIMRole {

    private final Role role;

    public ITIMRole(Role role) {
        this.role = role;
    }

    public String getName() {
        return role.getName();
    }

    public String getType() {
        return role.getProfileName();
    }

    public String getDescription() {
        AttributeValue description = role.getAttribute("description");
        return description == null ? null : description.getString();
    }

    /**
     * The business unit the role is in (the one its erparent names), as a data object (the export
     * criteria read it so); null for a role that names none.
     */
    public DataObject getContainer() throws ModelCommunicationException, ModelIntegrityException {
        DirectoryObjectEntity parent = new RoleEntity(role).getParent();
        return parent == null ? null
                : new BasicDataObject(new ITIMOrganizationContainer((OrganizationalContainer) parent.getDirectoryObject()));
    }

    public boolean equals(Object o) {
        return o instanceof ITIMRole && role.getDistinguishedName().equals(((ITIMRole) o).role.getDistinguishedName());
    }

    public int hashCode() {
        return role.getDistinguishedName().hashCode();
    }
}

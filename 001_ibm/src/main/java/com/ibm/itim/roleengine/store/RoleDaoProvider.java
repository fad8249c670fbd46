package com.ibm.itim.roleengine.store;

import com.ibm.itim.roleengine.DataModelCommunicationException;
import com.ibm.itim.roleengine.artifact.Edge;
import com.ibm.itim.roleengine.datamodel.Role;

import java.sql.Connection;
import java.util.Set;

/**
 * The store of the role model's inheritances; an edge runs from a role (source) to the role it
 * inherits from (sink).
 */
public interface RoleDaoProvider {

    public void addInheritance(Role source, Role sink) throws DataModelCommunicationException;

    public void removeInheritance(Role source, Role sink) throws DataModelCommunicationException;

    public void removeRoleGraph(Set<Edge<Role>> aGraph) throws DataModelCommunicationException;

    public Set<Edge<Role>> getAllRoleInhertiances() throws DataModelCommunicationException;

    public Set<Role> getImmediateAscendents(Role source) throws DataModelCommunicationException;

    public Set<Role> getImmediateDescendents(Role sink) throws DataModelCommunicationException;

    /** Adds every edge of the graph. */
    public void insertRoleGraph(Set<Edge<Role>> aGraph) throws DataModelCommunicationException;

    /** Removes every inheritance. */
    public void removeAllRoleInhertiances() throws DataModelCommunicationException;

    /** The connection the store works on until cleanUp; null for a pooled connection each call. */
    public void setConnection(Connection con);

    /** Lets go of the connection set by setConnection. */
    public void cleanUp();
}

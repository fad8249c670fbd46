/*
 * Declares the operations that change and read the role model's inheritances, with r1 the
 * descendent and r2 the ascendent; every one can fail with a store communication error or a role
 * analysis error.
 */
package com.ibm.itim.roleengine;

import com.ibm.itim.roleengine.datamodel.Role;

import java.util.Set;

/**
 * Adds and removes inheritances of the role model: r1 (the descendent) inherits from r2 (the
 * ascendent).
 */
public interface RoleModelManager {

    public boolean addInheritance(Role r1, Role r2)
            throws DataModelCommunicationException, RoleAnalysisException;

    public void deleteInheritance(Role r1, Role r2)
            throws DataModelCommunicationException, RoleAnalysisException;

    public void deleteAllAscendents(Role descendent)
            throws DataModelCommunicationException, RoleAnalysisException;

    /**
     * Declared void, so a refused inheritance can only be reported by throwing a
     * RoleAnalysisException, such as an SODException.
     */
    public void validateNewInheritance(Role r1, Role r2)
            throws DataModelCommunicationException, RoleAnalysisException;

    public SearchResults<Role> getRelatedRoles(Role curRole)
            throws DataModelCommunicationException, RoleAnalysisException;

    /**
     * Gives only direct neighbours as a plain set, where getRelatedRoles gives search results that
     * carry a status.
     */
    public Set<Role> getImmediateAscendents(Role source)
            throws DataModelCommunicationException, RoleAnalysisException;

    public Set<Role> getImmediateDescendents(Role sink)
            throws DataModelCommunicationException, RoleAnalysisException;
}

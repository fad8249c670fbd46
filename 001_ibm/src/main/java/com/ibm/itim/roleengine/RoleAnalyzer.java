package com.ibm.itim.roleengine;

import com.ibm.itim.roleengine.datamodel.Role;

import java.util.Set;

/**
 * Answers questions about the role model: the roles a role is authorized for (itself and the
 * roles it inherits from), the roles that inherit from it, and whether a new inheritance would
 * make a cycle or repeat one the model already implies.
 */
public interface RoleAnalyzer {

    public boolean checkCycle(Role decRole, Role ascRole)
            throws DataModelCommunicationException, RoleAnalysisException;

    public boolean checkRedundency(Role decRole, Role ascRole)
            throws DataModelCommunicationException, RoleAnalysisException;

    public SearchResults<Role> getAuthorizedRoles(Role aRole)
            throws DataModelCommunicationException, RoleAnalysisException;

    public SearchResults<Role> getAuthorizedRoles(Set<Role> assginedRoles)
            throws DataModelCommunicationException, RoleAnalysisException;

    public SearchResults<Role> getDescendantRoles(Role aRole)
            throws DataModelCommunicationException, RoleAnalysisException;

    public SearchResults<Role> getDescendantRoles(Set<Role> roleSet)
            throws DataModelCommunicationException, RoleAnalysisException;

    public SearchResults<Role> getRelatedRoles(Role curRole)
            throws DataModelCommunicationException, RoleAnalysisException;

    public SearchResults<Role> getRelatedRoles(Set<Role> roleSet)
            throws DataModelCommunicationException, RoleAnalysisException;
}

package com.ibm.itim.dataservices.util;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.RoleAssignmentAttribute;
import com.ibm.itim.dataservices.model.domain.RoleEntity;
import com.ibm.itim.dataservices.model.domain.RoleSearch;
import com.ibm.itim.role.RoleAuthorityException;
import com.ibm.itim.role.RoleHierarchyChangeAuthority;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

/**
 * Resolves role entities and assignment attributes along the role inheritance hierarchy.
 */
public class RoleHelper {
	private static RoleHelper m_roleHelper = null;

	private RoleHelper() {
	}

	public static RoleHelper gInstance() {
		// Created on the first call; the same instance is returned afterwards.
		if (m_roleHelper == null) m_roleHelper = new RoleHelper();

		return m_roleHelper;
	}

	/**
	 * Returns all assignment attributes of parent roles specified by their dn
	 * 
	 * @param roleDNs the parent roles DNs
	 * @return Set the derived attributes from parent roles
	 */
	public Set<RoleAssignmentAttribute> getAssignmentAttributes(Set<DistinguishedName> roleDNs)
			throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
		Set<RoleAssignmentAttribute> allAssignmentAttrs = new HashSet<RoleAssignmentAttribute>();

		RoleSearch roleSearch = new RoleSearch();
		// Each DN costs one directory lookup. Attributes from several roles are merged by set
		// equality, roles without attributes add nothing, and an empty input gives an empty set.
		for (DistinguishedName roleDN : roleDNs) {
			// get the role entity 
			RoleEntity roleEntity = roleSearch.lookup(roleDN);

			// get assignment attributes of the role
			Set<RoleAssignmentAttribute> assignmentAttrs = roleEntity.getAssignmentAttributes();
			if (assignmentAttrs != null) {
				allAssignmentAttrs.addAll(assignmentAttrs);
			}
		}

		return allAssignmentAttrs;
	}

	/**
	 * Returns assignment attribute names of parent roles
	 * 
	 * @param assignmentAttributes Set of all assignment attributes of all parent roles
	 * @return Set the derived attribute names from parent roles
	 */
	public Set<String> getAssignmentAttributeNames(Set<RoleAssignmentAttribute> assignmentAttributes) {
		if (assignmentAttributes == null) return new HashSet<String>(0);

		Set<String> assignAttrNames = new HashSet<String>(assignmentAttributes.size());
		for (RoleAssignmentAttribute assignAttr : assignmentAttributes) {
			assignAttrNames.add(assignAttr.getName());
		}

		return assignAttrNames;
	}

	public Collection<RoleEntity> getAllParentRoles(DistinguishedName roleDN) throws RoleAuthorityException,
			ModelCommunicationException, ObjectNotFoundException {
		// get all of the parent roles DNs from the role inheritance hierarchy
		Collection<RoleEntity> parentRoles = new Vector<RoleEntity>();
		Set<DistinguishedName> allParentDNs = getAllInheritedRoleDNs(roleDN);
		RoleSearch roleSearch = new RoleSearch();
		for (DistinguishedName parentRoleDN : allParentDNs) {
			// The inherited set can include the role itself, which is skipped so that only parents
			// are returned.
			if (roleDN.equals(parentRoleDN)) continue;
			RoleEntity parentRoleEntity = roleSearch.lookup(parentRoleDN);
			parentRoles.add(parentRoleEntity);
		}

		return parentRoles;
	}

	private Set<DistinguishedName> getAllInheritedRoleDNs(DistinguishedName roleDN) throws RoleAuthorityException {
		RoleHierarchyChangeAuthority authority = new RoleHierarchyChangeAuthority();

		@SuppressWarnings("unchecked")
		Collection<DistinguishedName> allParentDNs = authority.getAllInheritedRoles(roleDN);
		// Copying into a HashSet drops duplicate DNs, so each parent is looked up only once.
		return new HashSet<DistinguishedName>(allParentDNs);
	}

}

package com.ibm.itim.authorization;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.system.SystemUser;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Abstract Class AbstractAccessRightsFinder contains the some common utility methods used by the
 * Access Rights Finder.
 * 
 */
abstract class AbstractAccessRightsFinder implements IAccessRightsFinderStrategy {

	// protected field will allow descendents to implement their own setter and
	// getters.
	protected Map<DistinguishedName, Collection<DistinguishedName>> roleNames = null;
	protected RelationshipResolver relationshipResolver; 
	

	AccessRightsPrincipalRelationshipMatcher principalRelationshipMatcher = null; 
	IFilteredTargetEntityMatcher filterMatcher = null;

	protected AbstractAccessRightsFinder(RelationshipResolver relationshipResolver, 
			IFilteredTargetEntityMatcher filterMatcher) {

		super();
		roleNames = null;
		this.relationshipResolver = relationshipResolver;
		// The matcher uses the same resolver passed to this constructor.
		principalRelationshipMatcher = new AccessRightsPrincipalRelationshipMatcher(relationshipResolver); 
		this.filterMatcher = filterMatcher;
	}

	/**
	 * Returns a new map holding only this user's DN and role DNs when roleNames is null or has no
	 * entry for that DN. Otherwise the map is empty. roleNames itself is never changed here.
	 * systemUser must be non-null, and its directory object must be a SystemUser.
	 */
	protected Map<DistinguishedName, Collection<DistinguishedName>> getSystemRoleNames(SystemUserEntity systemUser) {
		Map<DistinguishedName, Collection<DistinguishedName>> systemRoleNames = new HashMap<DistinguishedName, Collection<DistinguishedName>>();

		DistinguishedName dn = systemUser.getDistinguishedName();

		if (roleNames == null) {

			// Only do whole role lookup if role name map was never initialized.

			Collection<DistinguishedName> roleDNs = ((SystemUser) systemUser
					.getDirectoryObject()).getRoles();
			systemRoleNames.put(dn, roleDNs);
		} else if (!roleNames.containsKey(dn)) {

			Collection<DistinguishedName> roleDNs = ((SystemUser) systemUser
					.getDirectoryObject()).getRoles();
			systemRoleNames.put(dn, roleDNs);
		}

		return systemRoleNames;

	}

}

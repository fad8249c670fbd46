/*
 * Answers access catalog authorization questions for one system user. It looks up the directory
 * entity behind a catalog item and asks an AccessAuthority whether the user may perform an
 * operation on it. Roles need write on the requestee's erroles. Services need add, or delete for a
 * revoke, of an account of the profile's account class under the requestee. Other items need
 * search on the entity. Failures other than an ACIAuthorizationException are wrapped into one with
 * the FAILED key, and every check looks the entity up again.
 */
package com.ibm.itim.accesscatalog.aci;

import com.ibm.itim.accesscatalog.AccessAssignmentItem;
import com.ibm.itim.accesscatalog.AccessAssignmentItemWithPermissions;
import com.ibm.itim.accesscatalog.AccessCatalogItem;
import com.ibm.itim.authorization.AccessAuthority;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ServiceProfile;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.GroupSearch;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.domain.RoleSearch;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The access catalog's ACI checks for one system user, answered by the access control lists
 * (AccessAuthority): a role is granted or revoked by writing the person's erroles, a service by
 * adding or deleting an account of its class, a group is offered when the user may search it.
 */
public class AccessACICheckImpl implements IAccessACICheck {

	/**
	 * Message key for every wrapped failure; its single argument is String.valueOf the target, so
	 * a null target shows as "null".
	 */
	private static final String FAILED = "com.ibm.itim.accesscatalog.aci.ACI_CHECK_FAILED";

	private final SystemUserEntity user;

	private final AccessAuthority authority = new AccessAuthority();

	private AccessACICheckImpl(SystemUserEntity user) {
		this.user = user;
	}

	/**
	 * Returns a new instance on each call, so no answers are shared between callers.
	 */
	public static AccessACICheckImpl getInstance(SystemUserEntity user) {
		return new AccessACICheckImpl(user);
	}

	public boolean isAccessItemAuthorized(PersonEntity scope, AccessCatalogItem item) throws ACIAuthorizationException {
		// The scope is not used: whether an item may be shown depends only on the user's search
		// right on its entity.
		return isAccessSearchAuthorized(item);
	}

	public boolean isAccessRequestAuthorized(PersonEntity requestee, AccessCatalogItem item) throws ACIAuthorizationException {
		try {
			switch (item.getEntityType()) {
			case ROLE:
				return authority.isAttributeOperationAllowed(user, requestee, "erroles", "w");
			case SERVICE:
				return isCreateAccountAllowed(requestee, (ServiceEntity) entity(item));
			default:
				// Any type other than role or service, which entity looks up as a group, needs
				// only the search right.
				return authority.isClassOperationAllowed(user, entity(item), "search");
			}
		} catch (ACIAuthorizationException e) {
			throw e;
		} catch (Exception e) {
			throw failed(item, e);
		}
	}

	public boolean isAccessSearchAuthorized(AccessCatalogItem item) throws ACIAuthorizationException {
		try {
			return authority.isClassOperationAllowed(user, entity(item), "search");
		} catch (Exception e) {
			throw failed(item, e);
		}
	}

	public boolean isCreateAccountAllowed(PersonEntity scope, ServiceEntity accountProfile) throws ACIAuthorizationException {
		try {
			return authority.isClassOperationAllowed(user, scope, accountClass(accountProfile), "add");
		} catch (Exception e) {
			throw failed(accountProfile.getDirectoryObject().getName(), e);
		}
	}

	public Collection<String> getDisallowedAccountAttributes(PersonEntity scope, ServiceEntity accountProfile,
			AttributeValues values, String requestedAttribute) throws ACIAuthorizationException {
		Collection<String> disallowed = new ArrayList<String>();
		try {
			// Without a profile there is no account class, so no attribute is checked and the
			// result is empty.
			String accountClass = accountProfile == null ? null : accountClass(accountProfile);
			for (Iterator<?> it = values.iterator(); it.hasNext();) {
				String name = ((AttributeValue) it.next()).getName();
				// A requested attribute narrows the check to that one name, compared without case:
				// for values cn and mail with requestedAttribute MAIL, only mail is checked.
				if (requestedAttribute != null && !requestedAttribute.equalsIgnoreCase(name))
					continue;
				if (accountClass != null && !authority.isAttributeOperationAllowed(user, scope, accountClass, name, "w"))
					disallowed.add(name);
			}
		} catch (Exception e) {
			throw failed(requestedAttribute, e);
		}
		return disallowed;
	}

	public boolean isViewGroupForAccountAllowed(AccountEntity account) throws ACIAuthorizationException {
		try {
			return authority.isClassOperationAllowed(user, account, "search");
		} catch (Exception e) {
			throw failed(account.getDistinguishedName(), e);
		}
	}

	public boolean isViewServiceForAccountAllowed(AccountEntity account) throws ACIAuthorizationException {
		try {
			return authority.isClassOperationAllowed(user, account.getService(), "search");
		} catch (Exception e) {
			throw failed(account.getDistinguishedName(), e);
		}
	}

	public Map<AccessAssignmentItemWithPermissions.Permission, AccessAssignmentItemWithPermissions.Action> getAssignmentOperationsMap(
			AccessAssignmentItem aItem, Set<AccessAssignmentItemWithPermissions.Permission> permissionSet)
			throws ACIAuthorizationException {
		Map<AccessAssignmentItemWithPermissions.Permission, AccessAssignmentItemWithPermissions.Action> map =
				new HashMap<AccessAssignmentItemWithPermissions.Permission, AccessAssignmentItemWithPermissions.Action>();
		PersonEntity person;
		try {
			person = new PersonSearch().lookup(aItem.getPersonDN());
		} catch (Exception e) {
			throw failed(aItem.getPersonDN(), e);
		}
		// The person is looked up once before the loop; REVOKE uses the revoke check and every
		// other permission the request check, and a false answer becomes DENY. An empty permission
		// set gives an empty map.
		for (AccessAssignmentItemWithPermissions.Permission p : permissionSet) {
			boolean allowed = p == AccessAssignmentItemWithPermissions.Permission.REVOKE
					? isRevokeAccessRequestAuthorized(person, aItem.getAccessCatalogItem())
					: isAccessRequestAuthorized(person, aItem.getAccessCatalogItem());
			map.put(p, allowed ? AccessAssignmentItemWithPermissions.Action.ALLOW : AccessAssignmentItemWithPermissions.Action.DENY);
		}
		return map;
	}

	public boolean isRevokeAccessRequestAuthorized(PersonEntity requestee, AccessCatalogItem item) throws ACIAuthorizationException {
		// Only services have a separate revoke rule; roles and groups are revoked under the same
		// right under which they are requested.
		if (item.getEntityType() != AccessCatalogItem.AccessCatalogEntityTypes.SERVICE)
			return isAccessRequestAuthorized(requestee, item);
		try {
			// Revoking a service means deleting an account of its profile's account class under
			// the requestee.
			return authority.isClassOperationAllowed(user, requestee, accountClass((ServiceEntity) entity(item)), "delete");
		} catch (Exception e) {
			throw failed(item, e);
		}
	}

	public boolean isOwnerAttributeReadAllowed(AccessCatalogItem item) throws ACIAuthorizationException {
		try {
			return authority.isAttributeOperationAllowed(user, entity(item), "owner", "r");
		} catch (Exception e) {
			throw failed(item, e);
		}
	}

	/**
	 * Makes one directory lookup per call, chosen by entity type; any type besides role and
	 * service is searched as a group.
	 */
	private static DirectoryObjectEntity entity(AccessCatalogItem item) throws Exception {
		switch (item.getEntityType()) {
		case ROLE:
			return new RoleSearch().lookup(item.getEntityDN());
		case SERVICE:
			return new ServiceSearch().lookup(item.getEntityDN());
		default:
			return new GroupSearch().lookup(item.getEntityDN());
		}
	}

	private static String accountClass(ServiceEntity service) throws Exception {
		// The cast expects the service's profile to be a ServiceProfile; any other profile fails
		// here, and callers wrap that as an ACI failure.
		return ((ServiceProfile) service.getProfile()).getAccountClass();
	}

	private static ACIAuthorizationException failed(Object target, Exception e) {
		return new ACIAuthorizationException(FAILED, new Object[] { String.valueOf(target) }, e);
	}
}

package com.ibm.itim.ui.api.pim;

import com.ibm.itim.authorization.AccessAuthority;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchResultsStatus;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch;
import com.ibm.itim.dataservices.model.domain.RoleSearch;
import com.ibm.itim.dataservices.model.pim.SharedAccessPolicyEntity;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.DirectoryObject;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.http.HttpSession;

/**
 * A shared access policy as the console shows it: the server's policy (its members and entitlements
 * kept in the database), worked on by the signed-in user of the session.
 */
public class SharedAccessPolicy extends DirectoryObject {
	private static final long serialVersionUID = 1L;

	private final transient HttpSession session;

	SharedAccessPolicy(SharedAccessPolicyEntity entity, HttpSession session) {
		super(entity);
		this.session = session;
	}

	/** A new policy (written when it is saved), for the session's signed-in user. */
	public SharedAccessPolicy(HttpSession session) {
		this(new SharedAccessPolicyEntity(new com.ibm.itim.dataservices.model.pim.SharedAccessPolicy(null, null,
				new AttributeValues())), session);
	}

	/** The business unit the policy is in. */
	public BusinessUnit getContainer() throws ITIMUIException {
		try {
			return new BusinessUnit(new DirectoryObjectSearch().lookup(new DistinguishedName(getAttributeValue("erparent"))));
		} catch (Exception e) {
			throw Pim.failure(e);
		}
	}

	public void setContainer(BusinessUnit bu) {
		setAttribute("erparent", bu.getDN().getAsString());
	}

	/** Reads the policy again, as the server's policy (its members and entitlements with it). */
	public void refresh() throws ITIMUIException {
		try {
			entity = new com.ibm.itim.dataservices.model.pim.SharedAccessPolicySearch().lookup(getDN());
		} catch (Exception e) {
			throw Pim.failure(e);
		}
	}

	/** "ENABLED" or "DISABLED" in the language of the locale. */
	public String getPolicyStatusText(Locale locale) {
		return NLSUtils.getText(locale,
				((com.ibm.itim.dataservices.model.pim.SharedAccessPolicy) entity.getDirectoryObject()).isEnabled()
						? "ENABLED" : "DISABLED");
	}

	/** Removes the policy with its members and entitlements. */
	public void delete() throws ITIMUIException {
		remove();
	}

	private SystemUserEntity user() throws Exception {
		return new SystemUserSearch().lookup(Pim.userDN(session));
	}

	/** The business units of the type (any when negative) whose name matches the pattern where the user may add a policy. */
	public Collection<BusinessUnit> getAllowedBusinessUnitsForAdd(String pattern, int buType) throws ITIMUIException {
		List<BusinessUnit> allowed = new ArrayList<BusinessUnit>();
		try {
			SystemUserEntity user = user();
			for (Object o : AbstractITIMManagerFactory.getFactory().getOrgContainerSearch(session)
					.searchBusinessUnit(pattern, buType < 0 ? null : Integer.valueOf(buType), null)) {
				BusinessUnit bu = (BusinessUnit) o;
				if (new AccessAuthority().isClassOperationAllowed(user, new OrganizationalContainerSearch().lookup(bu.getDN()),
						"erSharedAccessPolicy", "add")) {
					allowed.add(bu);
				}
			}
		} catch (Exception e) {
			throw Pim.failure(e);
		}
		return allowed;
	}

	/** The business unit a new policy goes in first: the user's own when it is one of the units, else the first by name. */
	public BusinessUnit getDefaultBU(Vector<BusinessUnit> units) throws ITIMUIException {
		BusinessUnit own = AbstractITIMManagerFactory.getFactory().getSystemInstance(session).getCurrentUsersOrganization();
		if (own != null && units.contains(own)) {
			return own;
		}
		List<BusinessUnit> sorted = new ArrayList<BusinessUnit>(units);
		Collections.sort(sorted);
		return sorted.get(0);
	}

	/** What the signed-in user may change of the policy. */
	public SAPolicyAttributeAccess getAttributeAccess() throws ITIMUIException {
		try {
			return new SAPolicyAttributeAccess(new AccessAuthority().getOperationsAllowedForAttributes(user(), entity));
		} catch (Exception e) {
			throw Pim.failure(e);
		}
	}

	/** What the signed-in user may set of a new policy in the business unit. */
	public SAPolicyAttributeAccess getAttributeAccess(BusinessUnit bu) throws ITIMUIException {
		try {
			return new SAPolicyAttributeAccess(new AccessAuthority().getOperationsAllowedForAttributes(user(),
					new OrganizationalContainerSearch().lookup(bu.getDN()), "erSharedAccessPolicy"));
		} catch (Exception e) {
			throw Pim.failure(e);
		}
	}

	/** Whether the signed-in user may add a policy to the business unit. */
	public boolean isCreateAllowed(BusinessUnit bu) throws ITIMUIException {
		try {
			return new AccessAuthority().isClassOperationAllowed(user(), new OrganizationalContainerSearch().lookup(bu.getDN()),
					"erSharedAccessPolicy", "add");
		} catch (Exception e) {
			throw Pim.failure(e);
		}
	}

	public void setEnabled(boolean enabled) {
		setAttribute("erpolicyenabled", String.valueOf(enabled));
	}

	/** 1 the business unit only, 2 it and the units below it. */
	public void setScope(int scope) {
		setAttribute("erscope", String.valueOf(scope));
	}

	/** Adds the new policy to its business unit (and records it in the database). */
	public void savePolicy(Locale locale) throws ITIMUIException {
		try {
			entity.add(new DistinguishedName(getAttributeValue("erparent")));
		} catch (Exception e) {
			throw Pim.failure(e);
		}
	}

	/**
	 * Keeps who the policy is for (all people, else the roles) and its entitlements, in place of
	 * those it had (the policy must be saved).
	 */
	public void setMembersAndEntitlements(boolean allPeople, Collection<com.ibm.itim.ui.api.OrgRole> roles,
			Collection<SAPolicyEntitlement> entitlements, Locale locale) throws ITIMUIException {
		List<com.ibm.itim.dataservices.model.pim.SAMembership> members = new ArrayList<com.ibm.itim.dataservices.model.pim.SAMembership>();
		if (allPeople) {
			members.add(new com.ibm.itim.dataservices.model.pim.SAMembership(0,
					com.ibm.itim.dataservices.model.pim.SAMembership.Type.ALL_PEOPLE, "*"));
		} else {
			for (com.ibm.itim.ui.api.OrgRole role : roles) {
				members.add(new com.ibm.itim.dataservices.model.pim.SAMembership(0,
						com.ibm.itim.dataservices.model.pim.SAMembership.Type.ORGANIZATIONAL_ROLE, role.getDN().getAsString()));
			}
		}
		List<com.ibm.itim.dataservices.model.pim.SAEntitlement> ents = new ArrayList<com.ibm.itim.dataservices.model.pim.SAEntitlement>();
		for (SAPolicyEntitlement e : entitlements) {
			ents.add(e.model(locale));
		}
		try {
			((SharedAccessPolicyEntity) entity).update(members, ents);
		} catch (Exception e) {
			throw Pim.failure(e);
		}
	}

	/** Whether the policy is for all people (it keeps the all-people membership), not for the members of roles. */
	public boolean isForAllPeople() throws ITIMUIException {
		try {
			for (com.ibm.itim.dataservices.model.pim.SAMembership m : ((SharedAccessPolicyEntity) entity).getMemberships()) {
				if (m.getMembershipType() == com.ibm.itim.dataservices.model.pim.SAMembership.Type.ALL_PEOPLE) {
					return true;
				}
			}
		} catch (Exception e) {
			throw Pim.failure(e);
		}
		return false;
	}

	/** The roles whose members the policy is for (none when it is for all people); a role deleted since is left out. */
	public Collection<com.ibm.itim.ui.api.OrgRole> getMemberRoles() throws ITIMUIException {
		List<com.ibm.itim.ui.api.OrgRole> roles = new ArrayList<com.ibm.itim.ui.api.OrgRole>();
		try {
			for (com.ibm.itim.dataservices.model.pim.SAMembership m : ((SharedAccessPolicyEntity) entity).getMemberships()) {
				if (m.getMembershipType() == com.ibm.itim.dataservices.model.pim.SAMembership.Type.ORGANIZATIONAL_ROLE) {
					try {
						roles.add(new com.ibm.itim.ui.api.OrgRole(new RoleSearch().lookup(new DistinguishedName(m.getMembershipName()))));
					} catch (com.ibm.itim.dataservices.model.ObjectNotFoundException gone) { // deleted in Manage Roles
					}
				}
			}
		} catch (Exception e) {
			throw Pim.failure(e);
		}
		return roles;
	}

	/** The entitlements the policy keeps, each as the entitlement pages make one (with its ID). */
	public Collection<SAPolicyEntitlement> getEntitlements() throws ITIMUIException {
		List<SAPolicyEntitlement> ents = new ArrayList<SAPolicyEntitlement>();
		try {
			for (com.ibm.itim.dataservices.model.pim.SAEntitlement e : ((SharedAccessPolicyEntity) entity).getEntitlements()) {
				ents.add(new SAPolicyEntitlement(session, e));
			}
		} catch (Exception e) {
			throw Pim.failure(e);
		}
		return ents;
	}

	/** Writes the changes made to the policy. */
	public void updatePolicy(Locale locale) throws ITIMUIException {
		update();
	}

	/**
	 * The credentials (or pools) the entitlement reaches in the policy's business unit (and below it
	 * with scope 2), up to the console's search limit; status 2 when the limit cut the list.
	 */
	public Collection<SharedPrivilege> getSharedAccessByEntitlement(SAPolicyEntitlement ent, SearchResultsStatus status)
			throws ITIMUIException {
		BusinessUnit bu = getContainer();
		String unit = bu.getName();
		boolean below = "2".equals(getAttributeValue("erscope"));
		SAPolicyEntitlement.Criteria c = ent.getCriteria();
		List<SharedPrivilege> found = new ArrayList<SharedPrivilege>();
		if (ent.getType() == 0) {
			for (Credential cred : new CredentialManager(session).searchCredentials(c.getTarget(), c.getServiceName(),
					below ? null : bu)) {
				Account account = cred.getAccount();
				String profile = account == null ? cred.getAttributeValue(com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_SERVICE_TYPE)
						: account.getService().getServiceProfileName();
				Collection<String> tags = tags(account == null ? cred : account.getService());
				if ((ent.getDefinitionType() == 0 ? cred.getDN().equals(ent.getTargetDN()) : matches(profile, tags, c))
						&& (!below || within(cred.getBusinessUnit(), bu))) {
					found.add(new SharedPrivilege(cred.getUserID(), cred.getServiceName(), tags, profile,
							cred.getBusinessUnit() == null ? unit : cred.getBusinessUnit().getName()));
				}
			}
		} else {
			for (CredentialPool pool : new CredentialPoolSearch(session).searchCredentialPools(
					"*".equals(c.getServiceType()) ? null : c.getServiceType(), c.getServiceName(), c.getTarget(),
					below ? null : bu.getDN())) {
				com.ibm.itim.ui.api.Service service = pool.getService();
				Collection<String> tags = tags(service);
				String profile = service == null ? null : service.getServiceProfileName();
				if ((ent.getDefinitionType() == 0 ? pool.getDN().equals(ent.getTargetDN()) : matches(profile, tags, c))
						&& (!below || within(pool.getBusinessUnit(), bu))) {
					found.add(new SharedPrivilege(pool.getName(), pool.getServiceName(), tags, profile, pool.getBusinessUnitName()));
				}
			}
		}
		int max = AbstractITIMManagerFactory.getFactory().getUIProperties().getMaxSearchResults();
		if (found.size() > max) {
			status.setStatusCode(2);
			return new ArrayList<SharedPrivilege>(found.subList(0, max));
		}
		return found;
	}

	private static Collection<String> tags(DirectoryObject o) {
		List<String> tags = new ArrayList<String>();
		com.ibm.itim.common.AttributeValue av = o == null ? null : o.getRawAttributeValue("ertag");
		if (av != null) {
			for (Object v : av.getValues()) {
				tags.add(String.valueOf(v));
			}
		}
		return tags;
	}

	private static boolean matches(String profile, Collection<String> tags, SAPolicyEntitlement.Criteria c) {
		if (!"*".equals(c.getServiceType()) && !c.getServiceType().equalsIgnoreCase(profile)) {
			return false;
		}
		if ("*".equals(c.getServiceGroup())) {
			return true;
		}
		for (String t : tags) {
			if (t.equalsIgnoreCase(c.getServiceGroup())) {
				return true;
			}
		}
		return false;
	}

	/** Whether the unit is the business unit or lies below it. */
	private static boolean within(BusinessUnit unit, BusinessUnit bu) {
		return unit != null && unit.getDN().getAsString().toLowerCase().endsWith(bu.getDN().getAsString().toLowerCase());
	}
}

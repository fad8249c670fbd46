package com.ibm.itim.ui.api.pim;

import com.ibm.itim.authorization.AccessAuthority;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch;
import com.ibm.itim.dataservices.model.pim.SharedAccessPolicyEntity;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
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
}

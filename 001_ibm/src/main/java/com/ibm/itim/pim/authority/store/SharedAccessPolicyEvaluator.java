/*
 * Authorizes shared access from the SA_POLICY tables. Each public check runs one query that loads
 * the entitlements of the enabled policies matching the person's memberships and business unit.
 * isEntitled then tests a credential or pool against those rows. getAuthorizedSharedAccesses loads
 * the entitlements once, gets candidate credentials (and pools, unless only checked-out ones are
 * asked for) from SharedAccessSearchDAO, and keeps those entitled. Entitlement rows travel as
 * five-string arrays in column order.
 */
package com.ibm.itim.pim.authority.store;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResultsStatus;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.pim.Credential;
import com.ibm.itim.dataservices.model.pim.CredentialComponent;
import com.ibm.itim.dataservices.model.pim.CredentialLeaseSearch;
import com.ibm.itim.dataservices.model.pim.CredentialPool;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.pim.authority.SharedAccessAuthorityException;
import com.ibm.itim.pim.authority.SharedAccessAuthorizationStrategy;
import com.ibm.itim.pim.authority.SharedAccessSearchFilter;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.StandardExceptionParameters;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.naming.NamingException;

/**
 * The default shared access authorization (property sa.authority.provider of pim): a person may use
 * a credential or pool that an enabled shared access policy entitles its members to, when the
 * person is a member (all people, or one of the person's organizational roles) and is in the
 * policy's business unit (scope 2: also in the units below it, SA_EVALUATION_BU_HIERARCHY). An
 * entitlement names its target by DN, or by the service name, profile and tag.
 */
public class SharedAccessPolicyEvaluator implements SharedAccessAuthorizationStrategy {

	/**
	 * Schema owner prefixed to every table name in the query.
	 */
	private static final String OWNER = DBConnectionManager.DBOWNER;

	/**
	 * Query prefix; getEntitlements appends one placeholder per role and the three closing
	 * parentheses. Parameters 1 and 2 both take the person's business unit: the first for a direct
	 * match, the second as the child in the hierarchy table. Type 2 memberships match whatever
	 * their name; type 3 only when the lowercased name is among the roles. DISTINCT drops
	 * entitlements reached through several policies or memberships.
	 */
	private static final String SELECT_ENTITLEMENTS = "SELECT DISTINCT E.TYPE, E.TARGET_DN, E.SERVICE_TYPE, "
			+ "E.SERVICE_NAME, E.SERVICE_TAG FROM " + OWNER + ".SA_POLICY P, " + OWNER + ".SA_POLICY_MEMBERSHIP M, "
			+ OWNER + ".SA_POLICY_ENTITLEMENT E WHERE M.POLICY_ID = P.ID AND E.POLICY_ID = P.ID AND P.ENABLED = 1"
			+ " AND (P.BU_DN IS NULL OR LOWER(P.BU_DN) = LOWER(?) OR (P.SCOPE = 2 AND EXISTS (SELECT 1 FROM " + OWNER
			+ ".SA_EVALUATION_BU_HIERARCHY H WHERE LOWER(H.BU_DN) = LOWER(P.BU_DN) AND LOWER(H.CHILD_DN) = LOWER(?))))"
			+ " AND (M.TYPE = 2 OR (M.TYPE = 3 AND LOWER(M.NAME) IN (";

	public Collection<CredentialComponent> getAuthorizedSharedAccesses(PersonEntity requestingPerson,
			boolean checkedOutOnly, SharedAccessSearchFilter searchFilter, SearchParameters searchOptions,
			SearchResultsStatus status) throws SharedAccessAuthorityException {
		List<String[]> entitlements = getEntitlements(requestingPerson);
		List<CredentialComponent> result = new ArrayList<CredentialComponent>();
		// With no entitlement nothing can match, so the DAO searches are skipped.
		if (entitlements.isEmpty()) {
			return result;
		}
		// A null filter becomes a default one whose options are all unrestricted.
		SharedAccessSearchFilter filter = searchFilter != null ? searchFilter : new SharedAccessSearchFilter();
		DistinguishedName userDN = requestingPerson.getDistinguishedName();
		SharedAccessSearchDAO dao = new SharedAccessSearchDAO();
		// DAO results are copied into a mutable list so pools can be appended.
		List<CredentialComponent> candidates = new ArrayList<CredentialComponent>(
				dao.getSharedAccesses(userDN, filter, searchOptions, status, null, false));
		// Pools are candidates only when checkedOutOnly is false; otherwise only credentials are
		// searched and then tested for a lease.
		if (!checkedOutOnly) {
			candidates.addAll(dao.getCredentialPools(userDN, filter, searchOptions, status, false));
		}
		for (CredentialComponent c : candidates) {
			// For a pool, isEntitled looks up its service, so each pool candidate costs a
			// directory lookup.
			if (isEntitled(entitlements, (DirectoryObject) c) && (!checkedOutOnly || isCheckedOut((DirectoryObject) c))) {
				result.add(c);
			}
		}
		return result;
	}

	public boolean isCheckoutAllowed(PersonEntity requestingPerson, CredentialComponent credentialComponent)
			throws SharedAccessAuthorityException {
		return isEntitled(getEntitlements(requestingPerson), (DirectoryObject) credentialComponent);
	}

	public boolean isViewPasswordAllowed(PersonEntity requestingPerson, Credential credential)
			throws SharedAccessAuthorityException {
		// A null setting counts as not viewable, and the && order skips the entitlement query in
		// that case.
		Boolean viewable = credential.getCredentialSetting().isPasswordViewable();
		return viewable != null && viewable.booleanValue()
				&& isEntitled(getEntitlements(requestingPerson), credential);
	}

	/** The entitlements (type, target DN, service profile, name, tag) of the policies the person is in. */
	private List<String[]> getEntitlements(PersonEntity person) throws SharedAccessAuthorityException {
		// Lowercased to compare with LOWER(M.NAME).
		List<String> roles = new ArrayList<String>();
		Collection personRoles = ((Person) person.getDirectoryObject()).getRoles();
		if (personRoles != null) {
			for (Object role : personRoles) {
				roles.add(role.toString().toLowerCase());
			}
		}
		StringBuffer sql = new StringBuffer(SELECT_ENTITLEMENTS);
		// At least one placeholder, so with no roles the IN list still has one entry, bound below
		// to an empty string. Example: two roles give "IN (?, ?)))", filled by parameters 3 and 4.
		for (int i = 0; i < Math.max(1, roles.size()); i++) {
			sql.append(i == 0 ? "?" : ", ?");
		}
		sql.append(")))");
		// The erparent value is bound as the business unit; when it is absent, an empty string is
		// bound.
		AttributeValue parent = person.getDirectoryObject().getAttribute("erparent");
		String bu = parent == null ? "" : parent.getString();
		List<String[]> entitlements = new ArrayList<String[]>();
		Connection connection = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			connection = DBConnectionManager.getConnection();
			ps = connection.prepareStatement(sql.toString());
			ps.setString(1, bu);
			ps.setString(2, bu);
			// Role parameters start at 3, after the two business unit parameters; the loop bound
			// matches the placeholder loop.
			for (int i = 0; i < Math.max(1, roles.size()); i++) {
				ps.setString(3 + i, roles.isEmpty() ? "" : roles.get(i));
			}
			rs = ps.executeQuery();
			while (rs.next()) {
				entitlements.add(new String[] { rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4),
						rs.getString(5) });
			}
		} catch (SQLException e) {
			// Both checked exceptions are wrapped through exception(), keeping the cause.
			throw exception(e);
		} catch (NamingException e) {
			throw exception(e);
		} finally {
			// Connection, statement and result set are closed on every path, failures included.
			DBConnectionManager.safeClose(connection, ps, rs);
		}
		return entitlements;
	}

	private boolean isEntitled(List<String[]> entitlements, DirectoryObject component)
			throws SharedAccessAuthorityException {
		// A pool's service data comes from its service entry, a credential's from its own
		// attributes.
		boolean pool = component instanceof CredentialPool;
		String name = null;
		String profile = null;
		AttributeValue tags = null;
		if (pool) {
			DistinguishedName serviceDN = ((CredentialPool) component).getServiceDN();
			// With no service DN, name, profile and tags stay null. Then only DN entitlements, or
			// ones with empty profile, name and tag criteria, can match.
			if (serviceDN != null) {
				try {
					DirectoryObject service = new ServiceSearch().lookup(serviceDN).getDirectoryObject();
					name = service.getName();
					profile = service.getProfileName();
					tags = service.getAttribute(Credential.CRED_ATTR_SERVICE_TAG);
				} catch (ITIMException e) {
					throw exception(e);
				}
			}
		} else {
			name = value(component, Credential.CRED_ATTR_SERVICE_NAME);
			profile = value(component, Credential.CRED_ATTR_SERVICE_TYPE);
			tags = component.getAttribute(Credential.CRED_ATTR_SERVICE_TAG);
		}
		// Example: the row {"0", null, "WinLocal", "", "prod"} matches a credential of service
		// type "winlocal", with any service name and a tag value "PROD". An empty tag criterion
		// accepts any tags.
		for (String[] e : entitlements) {
			// An entitlement counts only for its own kind: the type column must equal "1" for a
			// pool and "0" for a credential.
			if (!String.valueOf(pool ? 1 : 0).equals(e[0])) {
				continue;
			}
			// A target DN makes the entitlement DN-only: when the DN differs, the service criteria
			// are not tried.
			if (e[1] != null && e[1].length() > 0) {
				if (component.getDistinguishedName() != null
						&& e[1].equalsIgnoreCase(component.getDistinguishedName().getAsString())) {
					return true;
				}
			} else if (same(e[2], profile) && same(e[3], name)
					&& (e[4] == null || e[4].length() == 0 || (tags != null && hasValue(tags, e[4])))) {
				return true;
			}
		}
		return false;
	}

	private static boolean isCheckedOut(DirectoryObject credential) throws SharedAccessAuthorityException {
		try {
			// A credential counts as checked out when the lease search returns a non-null result.
			return new CredentialLeaseSearch().searchByCredential(credential.getDistinguishedName()) != null;
		} catch (ITIMException e) {
			throw exception(e);
		}
	}

	/** A criterion left empty matches any value. */
	private static boolean same(String criterion, String value) {
		// equalsIgnoreCase is false for a null value, so a non-empty criterion never matches a
		// missing attribute.
		return criterion == null || criterion.length() == 0 || criterion.equalsIgnoreCase(value);
	}

	private static boolean hasValue(AttributeValue values, String value) {
		// Each value goes through String.valueOf and is compared ignoring case; one match is
		// enough.
		for (Iterator it = values.getValues().iterator(); it.hasNext();) {
			if (value.equalsIgnoreCase(String.valueOf(it.next()))) {
				return true;
			}
		}
		return false;
	}

	private static String value(DirectoryObject o, String attr) {
		AttributeValue av = o.getAttribute(attr);
		// Null when the attribute is absent, which same() treats as matching only an empty
		// criterion.
		return av == null ? null : av.getString();
	}

	private static SharedAccessAuthorityException exception(Exception e) {
		// Message id and tokens come from StandardExceptionParameters, and the original exception
		// is kept as cause.
		StandardExceptionParameters sep = new StandardExceptionParameters(e);
		return new SharedAccessAuthorityException(sep.getMessageId(), sep.getTokens(), e);
	}
}

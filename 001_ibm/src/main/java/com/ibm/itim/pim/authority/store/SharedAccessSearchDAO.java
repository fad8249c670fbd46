/*
 * Builds an LDAP AND filter from the search filter's fields, runs it through the shared `search`
 * method as a credential or pool search, and returns the directory objects found. Credentials come
 * from `getSharedAccesses`, pools from `getCredentialPools`. Both rely on `search` for the base
 * DN, the per-business-unit access check and the size limit. `getSharedAccesses` then filters by
 * status, after `search` has already applied the limit. With a status given, the result can be
 * shorter than the limit even though `searchStatus` says the results are partial.
 */
package com.ibm.itim.pim.authority.store;

import com.ibm.itim.authorization.AccessAuthority;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelDataHelper;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsStatus;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch;
import com.ibm.itim.dataservices.model.pim.Credential;
import com.ibm.itim.dataservices.model.pim.CredentialComponent;
import com.ibm.itim.dataservices.model.pim.CredentialLeaseSearch;
import com.ibm.itim.dataservices.model.pim.CredentialPoolSearch;
import com.ibm.itim.dataservices.model.pim.CredentialSearch;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.pim.authority.SharedAccessAuthorityException;
import com.ibm.itim.pim.authority.SharedAccessSearchFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Searches the shared accesses of the vault in the directory: the credentials, or the credential
 * pools, that match a SharedAccessSearchFilter, below its business unit (the user's tenant when it
 * names none). With checkAccess, only those in business units where the user may search
 * credentials (erCVService) are kept. The search stops at the size limit and marks the status.
 */
public class SharedAccessSearchDAO {

	public Collection<CredentialComponent> getSharedAccesses(DistinguishedName userDN,
			SharedAccessSearchFilter filter, SearchParameters searchParam, SearchResultsStatus searchStatus,
			Credential.Status credStatus, boolean checkAccess) throws SharedAccessAuthorityException {
		// A null filter becomes a default one, so every getter below is called on a real object;
		// which clauses a default filter yields depends on what its getters return.
		filter = filter != null ? filter : new SharedAccessSearchFilter();
		// The buffer opens a conjunction; when no clause is appended it ends as "(&)", which
		// `search` turns into a null filter.
		StringBuffer ldap = new StringBuffer("(&");
		match(ldap, Credential.CRED_ATTR_SERVICE_NAME, filter.getServiceName());
		match(ldap, Credential.CRED_ATTR_SERVICE_TYPE, filter.getServiceProfileName());
		// The exclusive option is written as its raw number (flag false), while the next two
		// options are flags written as "true" or "false".
		option(ldap, Credential.CRED_ATTR_IS_EXCLUSIVE, filter.getExclusiveOption().getValue(), false);
		option(ldap, Credential.CRED_ATTR_SEARCHOPTION, filter.getSearchOption().getValue(), true);
		option(ldap, Credential.CRED_ATTR_PASSWORD_VIEWABLE, filter.getViewPasswordOption().getValue(), true);
		List<CredentialComponent> found = search(false, userDN, filter, ldap.append(")").toString(), searchParam,
				searchStatus, checkAccess);
		// Status is checked per credential after the size limit was applied, and each exclusive
		// credential costs one lease search.
		if (credStatus != null) {
			for (Iterator<CredentialComponent> it = found.iterator(); it.hasNext();) {
				if (status((Credential) it.next()) != credStatus) {
					it.remove();
				}
			}
		}
		return found;
	}

	/** INCLUSIVE for a credential not checked out exclusively, else CHECKED_OUT while it has a lease. */
	private static Credential.Status status(Credential credential) throws SharedAccessAuthorityException {
		if (!credential.getCredentialSetting().isExclusive()) {
			return Credential.Status.INCLUSIVE;
		}
		try {
			// A lease found for the credential's DN means CHECKED_OUT; no lease means AVAILABLE.
			return new CredentialLeaseSearch().searchByCredential(credential.getDistinguishedName()) != null
					? Credential.Status.CHECKED_OUT : Credential.Status.AVAILABLE;
		} catch (ITIMException e) {
			throw new SharedAccessAuthorityException(e.getMessageId(), e.getTokens(), e);
		}
	}

	public Collection<CredentialComponent> getCredentialPools(DistinguishedName userDN,
			SharedAccessSearchFilter filter, SearchParameters searchParam, SearchResultsStatus searchStatus,
			boolean checkAccess) throws SharedAccessAuthorityException {
		filter = filter != null ? filter : new SharedAccessSearchFilter();
		StringBuffer ldap = new StringBuffer("(&");
		// Only the pool's cn is matched; of the other filter fields, only the business unit DN is
		// used, as the search base.
		match(ldap, "cn", filter.getPoolSearchInfo());
		return search(true, userDN, filter, ldap.append(")").toString(), searchParam, searchStatus, checkAccess);
	}

	private List<CredentialComponent> search(boolean pools, DistinguishedName userDN,
			SharedAccessSearchFilter filter, String ldap, SearchParameters searchParam,
			SearchResultsStatus searchStatus, boolean checkAccess) throws SharedAccessAuthorityException {
		List<CredentialComponent> result = new ArrayList<CredentialComponent>();
		// A limit of zero (no parameters, or a size limit of zero or less) means the loop never
		// stops early.
		long limit = searchParam != null ? searchParam.getSizeLimit() : 0L;
		try {
			// The filter's business unit wins; otherwise the search runs under the tenant of the
			// user.
			DistinguishedName base = filter.getBusinessUnitDN() != null ? filter.getBusinessUnitDN()
					: ModelDataHelper.getTenantDN(userDN);
			// An empty conjunction "(&)" is passed as a null filter to the search classes.
			if ("(&)".equals(ldap)) {
				ldap = null;
			}
			SearchResults found = pools ? new CredentialPoolSearch().searchByFilter(new CompoundDN(base), ldap, searchParam)
					: new CredentialSearch().searchByFilter(new CompoundDN(base), ldap, searchParam);
			// The access check runs only with checkAccess and a non-null userDN; otherwise user
			// stays null and every entry found is kept.
			SystemUserEntity user = checkAccess && userDN != null ? new SystemUserSearch().lookup(userDN) : null;
			AccessAuthority authority = new AccessAuthority();
			// Results are cached per business unit, so 50 credentials in 2 units cost 2 container
			// lookups and 2 authority checks.
			Map<DistinguishedName, Boolean> granted = new HashMap<DistinguishedName, Boolean>();
			SearchResultsIterator it = found.iterator();
			while (it.hasNext()) {
				DirectoryObjectEntity entity = (DirectoryObjectEntity) it.next();
				if (user != null) {
					AttributeValue bu = entity.getDirectoryObject().getAttribute("erparent");
					// The erparent attribute names the business unit when present; otherwise the
					// entry's directory parent is used.
					DistinguishedName parentDN = bu != null ? new DistinguishedName(bu.getString()) : entity.getParentDN();
					Boolean allowed = granted.get(parentDN);
					if (allowed == null) {
						allowed = Boolean.valueOf(authority.isClassOperationAllowed(user,
								new OrganizationalContainerSearch().lookup(parentDN), "erCVService", "search"));
						granted.put(parentDN, allowed);
					}
					if (!allowed.booleanValue()) {
						continue;
					}
				}
				// The limit is tested before each add, and only for entries that passed the access
				// check. With limit 2, a third allowed entry sets PARTIAL_RESULTS and stops the
				// loop. With exactly 2 allowed entries, the status is left untouched.
				if (limit > 0L && result.size() == limit) {
					if (searchStatus != null) {
						searchStatus.setStatusCode(SearchResultsStatus.PARTIAL_RESULTS);
					}
					break;
				}
				result.add((CredentialComponent) entity.getDirectoryObject());
			}
		} catch (ITIMException e) {
			// ITIM failures are rewrapped with the same message id and tokens, keeping the cause.
			throw new SharedAccessAuthorityException(e.getMessageId(), e.getTokens(), e);
		}
		return result;
	}

	/** Adds a match of the attribute to the pattern (a '*' matches anything); none for null or "*". */
	private static void match(StringBuffer ldap, String attr, String pattern) {
		if (pattern == null || pattern.length() == 0 || "*".equals(pattern)) {
			return;
		}
		ldap.append('(').append(attr).append('=');
		for (char c : pattern.toCharArray()) {
			// Filter metacharacters are hex-escaped, for example "a(b" becomes "a\28b"; '*' is not
			// escaped, so it stays a wildcard.
			if (c == '(' || c == ')' || c == '\\' || c == '\0') {
				ldap.append('\\').append(String.format("%02x", (int) c));
			} else {
				ldap.append(c);
			}
		}
		ldap.append(')');
	}

	/** Adds a match of a credential option: its value, or for a flag 0 true and 1 false; none if negative. */
	private static void option(StringBuffer ldap, String attr, int value, boolean flag) {
		// Flags accept only 0 (written "true") or 1 (written "false"); non-flag options write any
		// non-negative number, for example 2 gives "(attr=2)".
		if (value < 0 || (flag && value > 1)) {
			return;
		}
		ldap.append('(').append(attr).append('=')
				.append(flag ? String.valueOf(value == 0) : String.valueOf(value)).append(')');
	}
}

package com.ibm.itim.pim.authority;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.SearchResultsStatus;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.pim.Credential;
import com.ibm.itim.dataservices.model.pim.CredentialComponent;
import com.ibm.itim.dataservices.model.pim.SAEntitlement;
import com.ibm.itim.dataservices.model.pim.SAMembership;
import com.ibm.itim.dataservices.model.pim.SharedAccessPolicyEntity;
import com.ibm.itim.dataservices.model.pim.SharedAccessPolicySearch;
import com.ibm.itim.exception.ITIMException;
import com.ibm.log.PDLogger;

/**
 * Decides what shared accesses a person may use: asks each authorization provider of
 * SharedAccessAuthorizationProviderFactory (a permission granted by one provider is granted), and
 * reads the shared access policies for the roles and entitlements they name.
 */
public class SharedAccessAuthority {

	private static PDLogger __TRC;

	public static PDLogger ajc$get$__TRC() {
		return __TRC;
	}

	public static void ajc$set$__TRC(PDLogger logger) {
		__TRC = logger;
	}

	/** The shared accesses any provider authorizes the person for, each once. */
	public Collection<CredentialComponent> getAuthorizedSharedAccesses(PersonEntity requestingPerson,
			boolean checkedOutOnly, SharedAccessSearchFilter searchFilter, SearchParameters searchOptions,
			SearchResultsStatus status) throws SharedAccessAuthorityException {
		Map<String, CredentialComponent> result = new LinkedHashMap<String, CredentialComponent>();
		for (SharedAccessAuthorizationStrategy provider : providers()) {
			for (CredentialComponent c : provider.getAuthorizedSharedAccesses(requestingPerson, checkedOutOnly,
					searchFilter, searchOptions, status)) {
				String key = String.valueOf(c.getDistinguishedName()).toLowerCase();
				if (!result.containsKey(key)) {
					result.put(key, c);
				}
			}
		}
		return result.values();
	}

	public boolean isCheckoutAllowed(PersonEntity requestingPerson, CredentialComponent credentialComponent)
			throws SharedAccessAuthorityException {
		for (SharedAccessAuthorizationStrategy provider : providers()) {
			if (provider.isCheckoutAllowed(requestingPerson, credentialComponent)) {
				return true;
			}
		}
		return false;
	}

	public boolean isViewPasswordAllowed(PersonEntity requestingPerson, Credential credential)
			throws SharedAccessAuthorityException {
		for (SharedAccessAuthorizationStrategy provider : providers()) {
			if (provider.isViewPasswordAllowed(requestingPerson, credential)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The roles that the policies entitling to the credential (or pool) are for. isPool is not
	 * needed to find them: a policy names the credential or the pool by its DN.
	 */
	public Set<DistinguishedName> getRolesGrantsAccess(DistinguishedName credentialCompDN, boolean isPool)
			throws SharedAccessAuthorityException {
		Set<DistinguishedName> roles = new HashSet<DistinguishedName>();
		try {
			SearchResultsIterator it = new SharedAccessPolicySearch().searchByCredentialObject(credentialCompDN, 0).iterator();
			while (it.hasNext()) {
				SharedAccessPolicyEntity policy = (SharedAccessPolicyEntity) it.next();
				for (SAMembership m : policy.getMemberships()) {
					if (m.getMembershipType() == SAMembership.Type.ORGANIZATIONAL_ROLE) {
						roles.add(new DistinguishedName(m.getMembershipName()));
					}
				}
			}
		} catch (ITIMException e) {
			throw new SharedAccessAuthorityException(e.getMessageId(), e.getTokens(), e);
		}
		return roles;
	}

	/** The entitlements of each policy (by its DN) whose members are the role. */
	public Map<DistinguishedName, Set<SAEntitlement>> getSharedAccessEntitlementsByRole(DistinguishedName roleDN)
			throws SharedAccessAuthorityException {
		Map<DistinguishedName, Set<SAEntitlement>> map = new HashMap<DistinguishedName, Set<SAEntitlement>>();
		try {
			SearchResultsIterator it = new SharedAccessPolicySearch().searchByRole(roleDN, 0).iterator();
			while (it.hasNext()) {
				SharedAccessPolicyEntity policy = (SharedAccessPolicyEntity) it.next();
				map.put(policy.getDistinguishedName(), new HashSet<SAEntitlement>(policy.getEntitlements()));
			}
		} catch (ITIMException e) {
			throw new SharedAccessAuthorityException(e.getMessageId(), e.getTokens(), e);
		}
		return map;
	}

	private Collection<SharedAccessAuthorizationStrategy> providers() throws SharedAccessAuthorityException {
		return SharedAccessAuthorizationProviderFactory.gInstance().getAuthorizationProviders();
	}
}

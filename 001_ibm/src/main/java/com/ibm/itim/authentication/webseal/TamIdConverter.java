package com.ibm.itim.authentication.webseal;

import com.ibm.itim.authentication.ConfigurationException;
import com.ibm.itim.dataservices.ldap.LDAPSchemaHelper;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.system.SystemUser;
import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Iterator;

/**
 * Convert the ID passed in by WebSEAL to a user suitable for logging onto ITIM.
 * 
 */
public class TamIdConverter {
	// trace and log logger
	private static final PDLogger traceLogger = JLogUtil
			.getTraceLogger(TamIdConverter.class.getName());

	// resource keys
	private static final String DIRECTORY_UNAVAILABLE = "com.ibm.itim.authentication.DIRECTORY_UNAVAILABLE";
	private static final String LOGON_CONFIGURATION = "com.ibm.itim.authentication.LOGON_CONFIGURATION";

	// names of profiles and profile attributes
	private static final String TAM_COMBO_PROFILE_NAME = "itamaccount";
	private static final String TAM4_PROFILE_NAME = "TAM4Account";

	/**
	 * Returns the TIM user id linked to a TAM user, or an empty string when no TAM account or no
	 * linked TIM account exists.
	 */
	public String convert(String tamUserId, String tenantDN)
			throws ConfigurationException {
		try {
			String timUserId = "";
			// convert the tenant dn into a distinguished name and compound dn
			DistinguishedName tDN = new DistinguishedName(tenantDN);
			CompoundDN cDN = new CompoundDN(tDN);

			traceLogger.text(Level.DEBUG_MID, this.getClass()
					.getName(), "convert", "cDN = "
					+ cDN.toString());

			// get the TAM account and the TIM account
			SearchResults tamAndTIMAccounts = getTAMandTIMAccounts(tamUserId,
					tDN);

			// using the search results and the tam profiles, find the tim
			// account
			// if the TAM account type is TAM combo then find the corresponding
			// TIM account
			// if the TAM account type is TAM 4 then find the corresponding TIM
			// account
			try {
				Account tamComboAccount = null;
				Account tam4Account = null;
				Account timAccount = null;

				// check the accounts in the result set
				SearchResultsIterator searchResultsIterator = tamAndTIMAccounts
						.iterator();

				// Keeps the first account found for each of the three profiles and ignores later
				// duplicates. The loop stops once all three are filled.
				while (searchResultsIterator.hasNext()) {
					// if all three possible accounts have been found then break
					if ((tamComboAccount == null) || (tam4Account == null)
							|| (timAccount == null)) {
						AccountEntity accountEntity = (AccountEntity) searchResultsIterator
								.next();

						Account account = (Account) accountEntity
								.getDirectoryObject();
						String accountProfileName = account.getProfileName();

						if ((tamComboAccount == null)
								&& TAM_COMBO_PROFILE_NAME
										.equals(accountProfileName)) {
							tamComboAccount = account;
						} else if ((tam4Account == null)
								&& TAM4_PROFILE_NAME.equals(accountProfileName)) {
							tam4Account = account;
						} else if ((timAccount == null)
								&& SystemUser.PROFILE_NAME
										.equals(accountProfileName)) {
							timAccount = account;
						}
					} else {
						// Without this break, next() would keep consuming results that are no
						// longer needed.
						break;
					}
				}

				// if no TAM account then quit
				if ((tamComboAccount != null) || (tam4Account != null)) {
					// check if TIM account already found, if not find the TIM
					// account
					if ((timAccount == null) && (tamComboAccount != null)) {
						// The owner lookup is tried for the combo account first, then for the TAM
						// 4 account.
						timAccount = getTIMAccount(tamComboAccount);
					}

					// check if TIM account already found, if not find the TIM
					// account
					if ((timAccount == null) && (tam4Account != null)) {
						timAccount = getTIMAccount(tam4Account);
					}

					if (timAccount != null) {
						// found a tim account so return the uid
						timUserId = timAccount.getUserId();
					}
				}

			} catch (PartialResultsException e) {
				// more search results existed but it couldn't be retrieved
				traceLogger.exception(Level.DEBUG_MIN, this, "", e, e
						.getMessage());
				// Returns whatever timUserId holds when the failure occurred, normally still
				// empty.
				return timUserId;
			} finally {
				// Runs on every exit path, including the early return above, so the result set is
				// always closed.
				if (tamAndTIMAccounts != null) {
					tamAndTIMAccounts.close();
				}
			}

			return timUserId;
		} catch (ObjectNotFoundException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", e, e.getMessage());
			// A tenant or account that cannot be found is reported as a logon configuration
			// problem.
			throw new ConfigurationException(LOGON_CONFIGURATION);
		} catch (ModelCommunicationException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", e, e.getMessage());
			throw new ConfigurationException(DIRECTORY_UNAVAILABLE);
		}
	}

	/**
	 * Get the TAM and/or TIM accounts matching the specified userId and tenant
	 * 
	 * @param userId
	 *            the uid
	 * @param tenantDN
	 *            the tenant
	 * 
	 * @return result set containing TAM and/or TIM accounts
	 * 
	 * @throws ModelCommunicationException
	 * @throws ObjectNotFoundException
	 */
	private SearchResults getTAMandTIMAccounts(String userId,
			DistinguishedName tenantDN) throws ModelCommunicationException,
			ObjectNotFoundException {
		SearchResults tamAndTIMAccounts = null;
		// initialize account search object
		AccountSearch acctSearch = new AccountSearch();

		// create the compound dn
		CompoundDN searchContext = new CompoundDN(tenantDN);

		// create filter for userid
		String userIdFilter = "(eruid=" + escapeFilterValue(userId)
				+ ")(owner=*)";

		// create filter for all three possible profiles
		String profileFilterTAMCombo = getProfileFilter(TAM_COMBO_PROFILE_NAME,
				tenantDN, searchContext);
		String profileFilterTAM4 = getProfileFilter(TAM4_PROFILE_NAME,
				tenantDN, searchContext);
		String profileFilterTIM = getProfileFilter(SystemUser.PROFILE_NAME,
				tenantDN, searchContext);

		// join the three filters using an OR
		String profileFilter = "";

		int numberOfProfileFilters = 0;

		if (profileFilterTAMCombo != null) {
			profileFilter += profileFilterTAMCombo;
			numberOfProfileFilters++;
		}

		if (profileFilterTAM4 != null) {
			profileFilter += profileFilterTAM4;
			numberOfProfileFilters++;
		}

		if (profileFilterTIM != null) {
			profileFilter += profileFilterTIM;
			numberOfProfileFilters++;
		}

		// An OR wrapper is added only for two or more filters. A single profile filter is used as
		// is. With none, only the user id filter remains.
		if (numberOfProfileFilters > 1) {
			profileFilter = "(|" + profileFilter + ")";
		}

		// combine the userid and profile filter
		String filter = null;
		// Example: user "jo" with all three profiles gives "(&(eruid=jo)(owner=*)(|F1F2F3))".
		filter = "(&" + userIdFilter + profileFilter + ")";

		// create a search param object with scope = SUBTREE_SCOPE
		SearchParameters searchParameters = new SearchParameters();

		searchParameters.setScope(SearchParameters.SUBTREE_SCOPE);

		// search using a subtree scope for the userid
		tamAndTIMAccounts = acctSearch.searchByFilter(searchContext, filter,
				searchParameters);

		return tamAndTIMAccounts;
	}

	/**
	 * Escape the LDAP filter special characters in an assertion value.
	 * 
	 * @param value
	 *            the raw value, may be null
	 * @return the escaped value, or null for a null value
	 */
	private static String escapeFilterValue(String value) {
		// A null value passes through and ends up as "eruid=null" in the filter string.
		if (value == null) {
			return null;
		}
		StringBuilder escaped = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// Escapes per RFC 4515 as a backslash plus two hex digits, e.g. "a*(b)" becomes
			// "a\2a\28b\29".
			switch (c) {
			case '\\':
				escaped.append("\\5c");
				break;
			case '*':
				escaped.append("\\2a");
				break;
			case '(':
				escaped.append("\\28");
				break;
			case ')':
				escaped.append("\\29");
				break;
			case '\0':
				escaped.append("\\00");
				break;
			default:
				escaped.append(c);
			}
		}
		return escaped.toString();
	}

	/**
	 * Return the filter for the specified profile.
	 * 
	 * @param profileName
	 *            name of the profile
	 * @param tenantDN
	 *            dn of the tenant
	 * @param searchContext
	 *            the tenant container
	 * @return the profile filter
	 */
	private String getProfileFilter(String profileName,
			DistinguishedName tenantDN, CompoundDN searchContext) {

		String profileFilter = null;

		// Returns null when the tenant does not define this profile, and the profile is then left
		// out of the search.
		ObjectProfile objProfile = ProfileLocator.getProfileByName(tenantDN,
				profileName);

		// get the profile object class
		if (objProfile != null) {
			String category = objProfile.getCategory();
			String enRoleClass = LDAPSchemaHelper
					.getEnroleClassByCategory(category);

			// use the filter factory to create a filter
			profileFilter = FilterFactory.create(searchContext, // search
																// context
					null, // no filter predicates
					SearchParameters.SUBTREE_SCOPE, // scope
					objProfile.getCustomClass(), // custom classes
					enRoleClass); // mandatory classes
		}

		// An empty filter is turned into null so that callers skip it rather than joining an empty
		// term.
		if ((profileFilter != null) && (profileFilter.length() == 0)) {
			profileFilter = null;
		}

		return profileFilter;
	}

	/**
	 * Given a TAM account, find the corresponding TIM account
	 * 
	 * @param tamAccount
	 *            a TAM account
	 * @return a basic itim account
	 * @throws ModelCommunicationException
	 * @throws ObjectNotFoundException
	 */
	private Account getTIMAccount(Account tamAccount)
			throws ModelCommunicationException, ObjectNotFoundException {

		Account timAccount = null;
		AccountSearch accountSearch = new AccountSearch();

		// find the TIM account using the owner attribute on the TAM account
		DistinguishedName ownerDN = tamAccount.getOwnerDN();

		// The TAM account's owner links it to the TIM account. The first owned account with the
		// system user profile wins, and the result is null if there is none.
		Collection accounts = accountSearch.searchByOwner(ownerDN);

		if (accounts != null) {
			Iterator accountsIterator = accounts.iterator();

			while (accountsIterator.hasNext() && timAccount == null) {
				AccountEntity accountEntity = (AccountEntity) accountsIterator
						.next();

				Account account = (Account) accountEntity.getDirectoryObject();

				String profileName = account.getProfileName();

				if (SystemUser.PROFILE_NAME.equals(profileName)) {
					timAccount = account;
				}
			}
		}

		return timAccount;
	}

}

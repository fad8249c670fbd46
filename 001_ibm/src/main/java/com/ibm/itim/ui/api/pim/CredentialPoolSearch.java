package com.ibm.itim.ui.api.pim;

import com.ibm.itim.apps.pim.CredentialPoolManagerImpl;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchResultsStatus;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSession;

/** The console's search of credential pools and their accounts (over the server's pool manager). */
public class CredentialPoolSearch {

	private final HttpSession session;

	public CredentialPoolSearch(HttpSession session) {
		this.session = session;
	}

	/**
	 * The pools the signed-in user may see of the services of the profile whose name matches
	 * serviceName, whose pool information matches poolInfo, in the business unit (any when null).
	 */
	public List<CredentialPool> searchCredentialPools(String profileName, String serviceName, String poolInfo,
			DistinguishedName buDN) throws ITIMUIException {
		List<CredentialPool> pools = new ArrayList<CredentialPool>();
		try {
			DistinguishedName userDN = Pim.userDN(session);
			for (Object found : new CredentialPoolManagerImpl().getCredentialPools(userDN, buDN,
					profileName == null || profileName.length() == 0 ? null : profileName, serviceName, poolInfo,
					new SearchResultsStatus())) {
				pools.add(CredentialPool.of(found, userDN));
			}
		} catch (Exception e) {
			throw Pim.failure(e);
		}
		return pools;
	}

	/** The accounts of the pool with the user ID, only those in the vault or checked out when asked. */
	public List<Account> searchAccountsFromPoolForGivenUserID(DistinguishedName poolDN, String userID, long sizeLimit,
			boolean addedToVault, boolean onlyCheckedOut) throws ITIMUIException {
		List<Account> accounts = new ArrayList<Account>();
		try {
			for (Object found : new CredentialPoolManagerImpl().getAccountsFromPoolForGivenUserID(Pim.userDN(session),
					poolDN, userID, sizeLimit, addedToVault, onlyCheckedOut).getResults()) {
				accounts.add(new Account(found instanceof AccountEntity ? (AccountEntity) found
						: new AccountEntity((com.ibm.itim.dataservices.model.domain.Account) found)));
			}
		} catch (Exception e) {
			throw Pim.failure(e);
		}
		return accounts;
	}
}

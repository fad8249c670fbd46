package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.List;

/**
 * The console's search of accounts (over the server's AccountSearch). A user id searched for is a
 * pattern: "*" stands for any text.
 */
public class AccountSearch {

	AccountSearch() {
	}

	/** The account of the id (its distinguished name). */
	public Account getAccountById(String id) throws ITIMUIException {
		try {
			return new Account(new com.ibm.itim.dataservices.model.domain.AccountSearch().lookup(new DistinguishedName(id)));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The accounts on the service whose user id matches. */
	public List searchAccountsByUserId(String userId, Service service) throws ITIMUIException {
		return search("(&" + FilterFactory.create("eruid", userId) + FilterFactory.create("erservice", service.getId()) + ")");
	}

	/** The accounts of the program (its users) whose user id matches. */
	public List searchSystemAccountsByUserId(String userId) throws ITIMUIException {
		try {
			return ItimSystem.list(new SystemUserSearch().searchByFilter(ItimSystem.tenant(), FilterFactory.create("eruid", userId),
					new SearchParameters()), o -> new ITIMAccount((SystemUserEntity) o));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The accounts that nobody owns whose user id matches. */
	public List searchOrphanAccounts(String userId) throws ITIMUIException {
		return search("(&" + FilterFactory.create("eruid", userId) + "(!(owner=*)))");
	}

	/** The accounts that match the LDAP filter. */
	public List searchAccountsByFilter(String filter) throws ITIMUIException {
		return search(filter);
	}

	/** The accounts on the service that match the LDAP filter. */
	public List searchAccountsByFilter(String filter, Service service) throws ITIMUIException {
		String f = filter == null || filter.length() == 0 ? "" : filter.startsWith("(") ? filter : "(" + filter + ")";
		return search("(&" + f + FilterFactory.create("erservice", service.getId()) + ")");
	}

	private List<Account> search(String filter) throws ITIMUIException {
		try {
			return ItimSystem.list(new com.ibm.itim.dataservices.model.domain.AccountSearch().searchByFilter(ItimSystem.tenant(),
					filter, new SearchParameters()), o -> new Account((AccountEntity) o));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}
}

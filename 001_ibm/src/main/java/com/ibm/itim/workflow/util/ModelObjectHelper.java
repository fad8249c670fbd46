/*
 * Static lookups by distinguished name, each building a new search object per call and returning
 * its entity; not-found and communication failures reach the caller as exceptions. The owner
 * search first reads the person to find the tenant, then searches that tenant's subtree for system
 * users whose owner attribute equals the person's DN.
 */
package com.ibm.itim.workflow.util;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.domain.DirectorySystemEntity;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Looks up the directory entities the workflow's runtime contexts and notifications name by DN.
 */
public class ModelObjectHelper {

	public static PersonEntity getPerson(DistinguishedName dn) throws ModelCommunicationException, ObjectNotFoundException {
		return new PersonSearch().lookup(dn);
	}

	public static ServiceEntity getService(DistinguishedName dn) throws ModelCommunicationException, ObjectNotFoundException {
		return new ServiceSearch().lookup(dn);
	}

	public static AccountEntity getAccount(DistinguishedName dn) throws ModelCommunicationException, ObjectNotFoundException {
		return new AccountSearch().lookup(dn);
	}

	public static DirectorySystemEntity getTenant(DistinguishedName dn) throws ModelCommunicationException,
			ObjectNotFoundException {
		return new DirectorySystemSearch().lookup(dn);
	}

	public static SystemUserEntity getSystemUser(DistinguishedName dn) throws ModelCommunicationException,
			ObjectNotFoundException {
		return new SystemUserSearch().lookup(dn);
	}

	/** The users of the program (accounts of the program itself) the person owns. */
	public static Collection<SystemUserEntity> getEnroleAccounts(DistinguishedName personDN)
			throws ModelCommunicationException, ObjectNotFoundException, PartialResultsException {
		DistinguishedName tenantDN = getPerson(personDN).getDirectoryObject().getTenantDN();
		SearchParameters params = new SearchParameters();
		params.setScope(SearchParameters.SUBTREE_SCOPE);
		// Escapes the LDAP filter special characters as hex escapes so a DN containing them
		// matches literally instead of changing the filter. The backslash is replaced first; doing
		// it later would re-escape the backslashes the other replacements add. For example,
		// cn=a(b) becomes cn=a\28b\29.
		String dn = personDN.getAsString().replace("\\", "\\5c").replace("*", "\\2a").replace("(", "\\28")
				.replace(")", "\\29");
		Collection<SystemUserEntity> users = new ArrayList<SystemUserEntity>();
		SearchResultsIterator it = new SystemUserSearch().searchByFilter(new CompoundDN(tenantDN), "(owner=" + dn + ")",
				params).iterator();
		// The results are copied into a list so the caller gets a plain collection. An owner with
		// no system users yields an empty list.
		while (it.hasNext())
			users.add((SystemUserEntity) it.next());
		return users;
	}
}

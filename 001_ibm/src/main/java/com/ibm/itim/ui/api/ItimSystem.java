package com.ibm.itim.ui.api;

import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.jaas.spi.PlatformPrincipal;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import javax.security.auth.Subject;
import javax.servlet.http.HttpSession;

/**
 * The server as the signed-in user of a console session sees it: the user is the subject the
 * session keeps under "jaas.subject", whose platform principal names the user's account.
 */
public class ItimSystem {

	/** The session attribute that holds the signed-in user's subject. */
	static final String SUBJECT = "jaas.subject";

	private final HttpSession session;

	ItimSystem(HttpSession session) {
		this.session = session;
	}

	/** The token of the signed-in user; an exception when nobody is signed in. */
	private AuthenticationObject token() throws ITIMUIException {
		PlatformPrincipal principal = PlatformPrincipal.getPrincipal((Subject) session.getAttribute(SUBJECT));
		if (principal == null) {
			throw new ITIMUIException("ERROR_INTERNAL");
		}
		return principal.getAuthenticationObject();
	}

	private SystemUserEntity user() throws ITIMUIException {
		try {
			return new SystemUserSearch().lookup(token().getUserDN());
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The console account of the signed-in user. */
	public ITIMAccount getLoggedInITIMAccount() throws ITIMUIException {
		return new ITIMAccount(user());
	}

	/** The person who owns the signed-in user's account, or null when there is none. */
	public Person getCurrentPerson() throws ITIMUIException {
		return getLoggedInITIMAccount().getOwner();
	}

	/** The organization of the signed-in user's owner, or null when the account has no owner. */
	public BusinessUnit getCurrentUsersOrganization() throws ITIMUIException {
		DistinguishedName org = (DistinguishedName) token().getProperty("org_dn");
		try {
			return org == null ? null : new BusinessUnit(new DirectoryObjectSearch().lookup(org));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** Whether the signed-in user is in the group of the system's administrators. */
	public boolean isSystemAdmin() throws ITIMUIException {
		try {
			return user().isSystemAdmin();
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The default tenant, the logical context the console's searches run in. */
	static CompoundDN tenant() {
		return new CompoundDN(DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN(null));
	}

	/** The entities found, each made the console's object by the maker. */
	static <T> List<T> list(SearchResults results, Function<Object, T> maker) throws Exception {
		List<T> list = new ArrayList<T>();
		SearchResultsIterator it = results.iterator();
		while (it.hasNext()) {
			list.add(maker.apply(it.next()));
		}
		return list;
	}
}

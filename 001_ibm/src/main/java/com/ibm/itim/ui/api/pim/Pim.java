package com.ibm.itim.ui.api.pim;

import com.ibm.itim.apps.jaas.spi.PlatformPrincipal;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import javax.security.auth.Subject;
import javax.servlet.http.HttpSession;

/** What the console's vault objects share: the signed-in user, the tenant, the server's failures. */
final class Pim {

	private Pim() {
	}

	/** The signed-in user of the session (the subject kept under "jaas.subject"). */
	static DistinguishedName userDN(HttpSession session) throws ITIMUIException {
		PlatformPrincipal principal = PlatformPrincipal.getPrincipal((Subject) session.getAttribute("jaas.subject"));
		if (principal == null) {
			throw new ITIMUIException("ERROR_INTERNAL");
		}
		return principal.getAuthenticationObject().getUserDN();
	}

	/** The default tenant, the context of the searches. */
	static CompoundDN tenant() {
		return new CompoundDN(DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN(null));
	}

	static ITIMUIException failure(Exception e) {
		return e instanceof ITIMUIException ? (ITIMUIException) e : new ITIMUIException("ERROR_INTERNAL", e);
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

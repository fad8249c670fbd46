package com.ibm.itim.ui.api.pim;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSession;

/** The console's search of shared access policies, by the name of the policy or of its business unit. */
public class SharedAccessPolicySearch {

	private final HttpSession session;

	public SharedAccessPolicySearch(HttpSession session) {
		this.session = session;
	}

	/**
	 * The policies in the business units whose name matches buName ("*" any text), when it is
	 * given; else those whose name matches policyName (all when null).
	 */
	public List<SharedAccessPolicy> searchPolicies(String buName, String policyName) throws ITIMUIException {
		StringBuilder filter = new StringBuilder("(&(objectclass=erSharedAccessPolicy)");
		if (buName != null) {
			filter.append("(|");
			int units = 0;
			for (Object bu : AbstractITIMManagerFactory.getFactory().getOrgContainerSearch(session).searchBusinessUnit(buName,
					null, null)) {
				filter.append(FilterFactory.create("erparent", ((BusinessUnit) bu).getDN().getAsString()));
				units++;
			}
			if (units == 0) {
				return new ArrayList<SharedAccessPolicy>();
			}
			filter.append(')');
		} else if (policyName != null && policyName.length() > 0) {
			filter.append(FilterFactory.create("erpolicyitemname", policyName));
		}
		filter.append(')');
		List<SharedAccessPolicy> policies = new ArrayList<SharedAccessPolicy>();
		try {
			SearchParameters params = new SearchParameters();
			params.setScope(SearchParameters.SUBTREE_SCOPE);
			for (Object found : Pim.list(new DirectoryObjectSearch().fetch(Pim.tenant().first(), filter.toString(), params),
					o -> o)) {
				policies.add(new SharedAccessPolicy(new com.ibm.itim.dataservices.model.pim.SharedAccessPolicySearch()
						.lookup(((DirectoryObjectEntity) found).getDistinguishedName()), session));
			}
		} catch (Exception e) {
			throw Pim.failure(e);
		}
		return policies;
	}
}

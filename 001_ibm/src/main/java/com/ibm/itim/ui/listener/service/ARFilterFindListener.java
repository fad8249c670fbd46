/*
 * Runs adoption rule searches for a filter page and turns each found rule into a table row.
 * getSearchParameters reads the search text and search-by choice from the ARFilterView stored in
 * the session under "arfilter.sessionid", performSearch uses them, and doAfterSearch stores the
 * result list back on that same view. The wrapper field is set by the constructor and replaced in
 * doAfterSearch, and getTableRow reads the filter view through it.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AdoptionRule;
import com.ibm.itim.ui.api.PolicySearch;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.view.service.ARFilterView;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;

import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.http.HttpSession;

/**
 * This class handles the find requests for the Adoption Rule filter and Global
 * Adoption Rule filter views.
 */
public class ARFilterFindListener extends AbstractFilterFindListener {

	/**
	 * enterprise or profile?
	 */
	private int scope;

	/**
	 * Session wrapper that getTableRow uses to reach the filter view; each doAfterSearch call
	 * replaces it with the wrapper from that request's trigger context.
	 */
	private SessionWrapper wrapper;

	/**
	 * Constructor.
	 */
	public ARFilterFindListener(int scope, SessionWrapper wrapper) {
		super();
		this.scope = scope;
		this.wrapper = wrapper;
	}

	protected void doAfterSearch(List resultList, TriggerContext tc) {
		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(tc);
		this.wrapper = wrapper;

		ARFilterView filterView = (ARFilterView) wrapper
				.getAttribute("arfilter.sessionid");

		// store the list
		filterView.setFoundAdoptionRules(resultList);
	}

	/**
	 * This method gets the search parameters.
	 */
	protected Object[] getSearchParameters(WComponent eventSource, TriggerContext tc) {
		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(tc);
		ARFilterView view = (ARFilterView) wrapper
				.getAttribute("arfilter.sessionid");
		String searchString = view.getSearchInfoText(eventSource);
		String typeLabel = view.getSearchByValue(eventSource);

		// Element 0 is the search text, which getSearchString also returns, and element 1 is the
		// search-by value that performSearch compares with "OPTION_ADOPT_RULE".
		return new String[] { searchString, typeLabel };

	}

	protected String getSearchString(Object[] searchParams) {
		return (String) searchParams[0];
	}

	/**
	 * This methods gets the table row.
	 */
	public Object[] getTableRow(Object data, Locale l) {
		AdoptionRule adoptRule = (AdoptionRule) data;
		StringBuffer serviceNames = new StringBuffer();

		// For the global rule, the target column shows "*" and the table listener's no-delete list
		// is set to a new one-item list holding only this rule.
		if (adoptRule.isGlobal()) {
			List noDeleteObjects = new Vector();
			noDeleteObjects.add(adoptRule);
			((ARFilterView) wrapper.getAttribute("arfilter.sessionid"))
					.getTableListener().setNoDeleteList(noDeleteObjects);
			return new Object[] { Boolean.TRUE, // checkbox
					adoptRule.getName(), // name
					adoptRule.getDescription(), // description
					"*", adoptRule // will be used for action.
			};
		} else if (adoptRule.isServiceTypeTarget()) {
			ServiceType svcType = adoptRule.getServiceType();
			return new Object[] { Boolean.TRUE, // checkbox
					adoptRule.getName(), // name
					adoptRule.getDescription(), // description
					svcType.getName(), adoptRule // becomes tableRowData
			};
		} else {
			// The service names are joined with ", ", so services A and B give "A, B", and a rule
			// with no services gets an empty target column.
			List services = adoptRule.getServices();
			if (services.size() != 0)
				serviceNames.append(((Service) services.get(0)).getName());

			for (int i = 1; i < services.size(); i++) {
				serviceNames.append(", " + ((Service) services.get(i)).getName());
			}

			return new Object[] { Boolean.TRUE, // checkbox
					adoptRule.getName(), // name
					adoptRule.getDescription(), // description
					serviceNames.toString(), adoptRule // will be used for action.
			};
		}
	}

	/**
	 * This method performs the Search.
	 */
	public List performSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException {

		String searchString = (String) searchParams[0];
		String searchBy = (String) searchParams[1];

		PolicySearch search = AbstractITIMManagerFactory.getFactory().getPolicySearch(
				(HttpSession) tc.getSession());

		List adoptRuleList = null;

		// Scope 0 ignores both search parameters: it lists the rules for all service profiles and
		// appends the global rule, so the global rule is always the last result.
		if (scope == 0) {
			adoptRuleList = search.getAdoptionRuleForAllServiceProfiles();
			AdoptionRule globalAR = search.getGlobalAdoptionRule();
			adoptRuleList.add(globalAR);
		} else {
			// Any search-by value other than "OPTION_ADOPT_RULE" searches by service name.
			if (searchBy.equals("OPTION_ADOPT_RULE")) {
				adoptRuleList = search.searchAdoptionRule(searchString);
			} else {
				adoptRuleList = search.searchAdoptionRuleByServiceName(searchString);
			}
		}

		return adoptRuleList;
	}
}

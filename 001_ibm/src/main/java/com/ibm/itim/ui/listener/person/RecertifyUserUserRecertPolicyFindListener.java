/*
 * Searches recertification policies by the criteria text through the policy search and keeps only
 * those that apply to the one person. Each kept policy becomes a table row. appliesTo is also used
 * by RecertifyUserActionListener to check a policy before running it.
 */
package com.ibm.itim.ui.listener.person;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.RecertificationPolicy;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.policy.RecertificationPolicyFilterView;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Finds, by name or description, the user recertification policies that apply to the person. */
public class RecertifyUserUserRecertPolicyFindListener extends AbstractFilterFindListener {

	private final Person person;

	public RecertifyUserUserRecertPolicyFindListener(RecertificationPolicyFilterView view, Person person) {
		super(view);
		this.person = person;
	}

	/** Whether the policy recertifies people of the person's kind (user class ALL, PERSON or BPPERSON). */
	static boolean appliesTo(RecertificationPolicy policy, Person person) {
		String userClass = policy.getUserClass();
		// Only IDENTITY policies can apply. User class ALL matches anyone; otherwise the person's
		// profile name must equal it ignoring case, e.g. "Person" matches "PERSON". A null profile
		// name matches only ALL.
		return "IDENTITY".equals(policy.getType()) && ("ALL".equals(userClass)
				|| (person.getProfileName() != null && person.getProfileName().equalsIgnoreCase(userClass)));
	}

	protected Object[] getSearchParameters(WComponent eventSource, TriggerContext tc) {
		WTextEntry entry = (WTextEntry) eventSource.getAWPage().findComponentById("textentry.criteria");
		// An absent, null or blank entry becomes "*"; other text is trimmed, e.g. "  audit "
		// searches "audit".
		String text = entry == null || entry.getText() == null ? "" : entry.getText().trim();
		return new Object[] { text.length() == 0 ? "*" : text };
	}

	protected String getSearchString(Object[] searchParams) {
		return (String) searchParams[0];
	}

	public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException {
		RecertificationPolicy policy = (RecertificationPolicy) data;
		BusinessUnit bu = policy.getBusinessUnit();
		// The first column is Boolean.TRUE; a policy without a business unit shows an empty
		// string; the user class is shown as localized text.
		return new Object[] { Boolean.TRUE, policy.getName(), policy.getDescription(), bu == null ? "" : bu.getName(),
				NLSUtils.getText(locale, policy.getUserClass()) };
	}

	public List performSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException {
		List policies = new ArrayList();
		// The filter runs after the server search, so fewer policies than it found may be listed.
		for (Object o : modelFactory.getPolicySearch(_view.getSessionWrapper().getSession()).searchRecertPolicy(getSearchString(searchParams))) {
			if (appliesTo((RecertificationPolicy) o, person)) {
				policies.add(o);
			}
		}
		return policies;
	}

	protected void doAfterSearch(List resultList, TriggerContext tc) {
	}
}

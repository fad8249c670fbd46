/*
 * Sets up the identity policy search page and reads the search inputs back from a submitted page.
 * The constructor sets the JSP, the title and the find listener. It gives one actions listener to
 * both the results' name links and all four commands, and puts a search-by list model in the
 * session objects map. getSearchInfoText and getSearchByValue look up the page's components by id
 * and fall back to defaults. The found policies are kept in a list that callers set and read back.
 */
package com.ibm.itim.ui.view.policy;

import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.listener.policy.IPFilterActionsListener;
import com.ibm.itim.ui.listener.policy.IPFilterFindListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The identity policy search ("ipfilter_sessionid"): by policy name, service or business unit;
 * create, change, delete and change the global policy act on the results.
 */
public class IPFilterView extends AbstractFilterPageView {

	/**
	 * Starts empty, so getFoundIdentityPolicies returns a list even before any search;
	 * setFoundIdentityPolicies replaces it with whatever is passed.
	 */
	private List foundIdentityPolicies = new ArrayList();

	public IPFilterView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		setUrl("/jsp/policy/identity_policy_filter.jsp");
		setTitle("MANAGE_POLICIES", "MANAGE_IDENTITY_POLICIES", "SELECT_IDENTITY_POLICY");
		setFindListener(new IPFilterFindListener());
		// One instance serves the name link and all four commands below.
		IPFilterActionsListener actions = new IPFilterActionsListener();
		_resultsView.setHyperlinkCells(new HyperlinkTableCell[] { new HyperlinkTableCell(actions) });
		// By their modes, create and change global stay enabled, change needs exactly one selected
		// row and delete accepts any selection.
		_resultsView.setCommandInfos(new CommandInfo[] {
				new CommandInfo("id_identity_policy_create", "CREATE", actions, CommandInfo.MODE_ENABLE_ALWAYS),
				new CommandInfo("id_identity_policy_change", "CHANGE", actions, CommandInfo.MODE_ENABLE_SINGLE_SELECT),
				new CommandInfo("id_identity_policy_delete", "DELETE", actions, CommandInfo.MODE_ENABLE_SELECTION),
				new CommandInfo("id_identity_policy_change_global", "CHANGE_GLOBAL", actions, CommandInfo.MODE_ENABLE_ALWAYS) });
		// Multiple selection lets delete act on several rows, while change's single-select mode
		// still limits it to one.
		_resultsView.setSelectionMode("multiple");
		DefaultExtendedListModel searchBy = new DefaultExtendedListModel();
		// Each entry's label is the localized text and its value is the key itself, which
		// getSearchByValue returns.
		for (String option : new String[] { "OPTION_IDENTITY_POLICY", "OPTION_SERVICE", "OPTION_BUSINESS_UNIT" }) {
			searchBy.addElement(new DisplayableValue<String>(NLSUtils.getText(_locale, option), option));
		}
		// Preselects OPTION_IDENTITY_POLICY, the same default getSearchByValue falls back to.
		searchBy.setSelectionInterval(0, 0, null);
		_sessionObjectsMap.put("listmodel.identity_policy.search_by", searchBy);
	}

	protected String[] getTableColumnKeys() {
		return new String[] { "SELECTABLE", "NAME", "DESCRIPTION", "PERSON_TYPE", "STATUS", "TARGET", "BUSINESS_UNIT" };
	}

	public String getPageName() {
		return "pagename.identity_policy.filter";
	}

	/** The text searched for, from the page of the component ("*" when empty). */
	public String getSearchInfoText(WComponent component) {
		// The entry is found through the given component's page; a missing entry or null text
		// counts as empty.
		WTextEntry entry = (WTextEntry) component.getAWPage().findComponentById("textentry.identity_policy.search");
		String text = entry == null || entry.getText() == null ? "" : entry.getText().trim();
		// For example "  " trims to "" and gives "*", while " abc " gives "abc".
		return text.length() == 0 ? "*" : text;
	}

	/** What the policies are searched by (OPTION_IDENTITY_POLICY, OPTION_SERVICE or OPTION_BUSINESS_UNIT). */
	public String getSearchByValue(WComponent component) {
		WRadioButtonGroup group = (WRadioButtonGroup) component.getAWPage().findComponentById(
				"radiobuttons.identity_policy.search_by");
		// With no group or no selection the result is OPTION_IDENTITY_POLICY; otherwise it is the
		// selected DisplayableValue's value (the option key) as a string.
		return group == null || group.getSelectedObject() == null ? "OPTION_IDENTITY_POLICY"
				: String.valueOf(((DisplayableValue) group.getSelectedObject()).getValue());
	}

	public List getFoundIdentityPolicies() {
		return foundIdentityPolicies;
	}

	public void setFoundIdentityPolicies(List policies) {
		foundIdentityPolicies = policies;
	}
}

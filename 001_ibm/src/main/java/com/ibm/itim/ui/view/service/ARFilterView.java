package com.ibm.itim.ui.view.service;

import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.listener.TableSelectPreventDeleteListener;
import com.ibm.itim.ui.listener.service.ARFilterActionsListener;
import com.ibm.itim.ui.listener.service.ARFilterFindListener;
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
 * The adoption rule search ("arfilter.sessionid"): scope 0 lists the global rule and the rules of
 * the service types, scope 1 searches the rules by name or by the name of a service they target.
 * Create, change and delete act on the results; the global rule cannot be deleted.
 */
public class ARFilterView extends AbstractFilterPageView {

	public static final String ID = "arfilter.sessionid";

	private final TableSelectPreventDeleteListener tableListener;
	private List foundAdoptionRules = new ArrayList();

	public ARFilterView(SessionWrapper wrapper, int scope) {
		super(wrapper, (Locale) wrapper.getSession().getAttribute("browserLocale"));
		setUrl(scope == 0 ? "/jsp/system/global_adopt_rule_filter.jsp" : "/jsp/service/adopt_rule_filter.jsp");
		setTitle(scope == 0 ? "CONFIGURE_SYSTEM" : "MANAGE_SERVICES", "MANAGE_ADOPTION_RULES", "SELECT_ADOPTION_RULE");
		setFindListener(new ARFilterFindListener(scope, wrapper));
		ARFilterActionsListener actions = new ARFilterActionsListener(scope);
		CommandInfo[] commands = { new CommandInfo("id.adopt.rule.create", "CREATE", actions, 0),
				new CommandInfo("id.adopt.rule.change", "CHANGE", actions, 2),
				new CommandInfo("id.table.row.delete", "DELETE", actions, 1) };
		getResultsView().setCommandInfos(commands);
		tableListener = new TableSelectPreventDeleteListener(getPageName(), commands, new ArrayList(), 0);
		getResultsView().addTableModelListener(tableListener);
		DefaultExtendedListModel searchBy = new DefaultExtendedListModel();
		for (String option : new String[] { "OPTION_ADOPT_RULE", "OPTION_SERVICE" }) {
			searchBy.addElement(new DisplayableValue<String>(NLSUtils.getText(_locale, option), option));
		}
		searchBy.setSelectionInterval(0, 0, null);
		_sessionObjectsMap.put("listmodel.adopt_rule.search_by", searchBy);
	}

	protected String[] getTableColumnKeys() {
		return new String[] { "SELECTABLE", "NAME", "DESCRIPTION", "TARGET" };
	}

	public String getPageName() {
		return "pagename.adopt_rule.filter";
	}

	public String getCriteriaEntryId() {
		return "textentry.adopt_rule.search";
	}

	/** The text searched for, from the page of the component ("*" when empty). */
	public String getSearchInfoText(WComponent component) {
		WTextEntry entry = (WTextEntry) component.getAWPage().findComponentById("textentry.adopt_rule.search");
		String text = entry == null || entry.getText() == null ? "" : entry.getText().trim();
		return text.length() == 0 ? "*" : text;
	}

	/** What the rules are searched by (OPTION_ADOPT_RULE or OPTION_SERVICE). */
	public String getSearchByValue(WComponent component) {
		WRadioButtonGroup group = (WRadioButtonGroup) component.getAWPage().findComponentById("radiobuttons.adopt_rule.search_by");
		return group == null || group.getSelectedObject() == null ? "OPTION_ADOPT_RULE"
				: String.valueOf(((DisplayableValue) group.getSelectedObject()).getValue());
	}

	public List getFoundAdoptionRules() {
		return foundAdoptionRules;
	}

	public void setFoundAdoptionRules(List rules) {
		foundAdoptionRules = rules;
	}

	/** The results table's listener, which keeps delete off for the rules that cannot be deleted. */
	public TableSelectPreventDeleteListener getTableListener() {
		return tableListener;
	}

	/** Takes the page's models out of the session (the view itself stays). */
	public void unset() {
		unSet();
		clearPage();
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}

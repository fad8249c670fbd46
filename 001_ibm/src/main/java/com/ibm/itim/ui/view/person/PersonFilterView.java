/*
 * Search page for people built on AbstractFilterPageView: it fixes six result columns, sorts on
 * the name column, and links each name through a PersonDetailsLinkListener. doFinalSetup builds
 * the "search by" list from SEARCH_ATTRIBUTES, labelled from the CustomLabels messages, and, when
 * showAllUsers is set and no search text exists yet, seeds the text with "*". The two shorter
 * constructors chain to the five-argument one with null where omitted and showAllUsers false.
 * getUrl prefers the superclass URL and falls back to this JSP; set and get store and read the
 * view in the session under ID.
 */
package com.ibm.itim.ui.view.person;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.person.PersonDetailsLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.itim.util.I18NMessage;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Locale;

/** Search page for people: search text and attribute above a table of the people found. */
public class PersonFilterView extends AbstractFilterPageView {

	public static final String ID = "view.person_filter";

	private static final String URL = "/jsp/person/person_filter.jsp";

	private static final String PAGENAME = "pagename.person_filter";

	private static final String[] TABLE_COLUMN_KEYS = { "SELECTABLE", "NAME", "EMAIL", "CUSTOM_DISPLAY",
			"BUSINESS_UNIT", "STATUS" };

	/** Person attributes offered in the "search by" box. */
	private static final String[] SEARCH_ATTRIBUTES = { "cn", "sn", "mail", "uid" };

	/**
	 * Only stored and returned through its accessors in this class.
	 */
	private boolean filterForPeopleWithTIMAcct;

	/** Run the search for everyone as soon as the page shows. */
	private final boolean showAllUsers;

	public PersonFilterView(SessionWrapper wrapper, Locale locale) {
		// Chains with no title key, no business unit and showAllUsers false, so the default
		// results title is used.
		this(wrapper, locale, null, null, false);
	}

	public PersonFilterView(SessionWrapper wrapper, Locale locale, String titleKey, BusinessUnit bu) {
		this(wrapper, locale, titleKey, bu, false);
	}

	public PersonFilterView(SessionWrapper wrapper, Locale locale, String titleKey, BusinessUnit bu, boolean showAllUsers) {
		super(wrapper, locale);
		this.showAllUsers = showAllUsers;
		// A null title key falls back to "RESULTS_PERSON_FILTER".
		_resultsView.setTitleKey(titleKey != null ? titleKey : "RESULTS_PERSON_FILTER");
		// Preferred widths go to column 0 (SELECTABLE) and column 2 (EMAIL).
		_resultsView.addColumnPreferredWidth(0, 100);
		_resultsView.addColumnPreferredWidth(2, 200);
		// Index 1 is the NAME column of TABLE_COLUMN_KEYS.
		_resultsView.setSortColumnIndex(1);
		_resultsView.setHyperlinkCells(new HyperlinkTableCell[] {
				new HyperlinkTableCell(new PersonDetailsLinkListener(null, URL)) });
	}

	protected String[] getTableColumnKeys() {
		return TABLE_COLUMN_KEYS;
	}

	public void doFinalSetup() throws ITIMUIException {
		// The superclass setup runs before the criteria list is replaced.
		super.doFinalSetup();
		I18NMessage labels = new I18NMessage(_locale, "CustomLabels");
		DisplayableValue[] values = new DisplayableValue[SEARCH_ATTRIBUTES.length];
		for (int i = 0; i < values.length; i++)
			values[i] = new DisplayableValue(labels.getMessage(SEARCH_ATTRIBUTES[i]), SEARCH_ATTRIBUTES[i]);
		DefaultExtendedListModel criteria = new DefaultExtendedListModel(values);
		// The first attribute, "cn", is the default criterion.
		criteria.setSelectionInterval(0, 0, null);
		setCriteriaListModel(criteria);
		// Only a null search text is replaced, so text the user already entered is kept; "*" then
		// asks for everyone.
		if (showAllUsers && getSearchText() == null)
			setSearchText("*");
	}

	public boolean isFilterForPeopleWithTIMAcct() {
		return filterForPeopleWithTIMAcct;
	}

	public void setFilterForPeopleWithTIMAcct(boolean b) {
		filterForPeopleWithTIMAcct = b;
	}

	public String getUrl() {
		String url = super.getUrl();
		// A null superclass URL falls back to this page's JSP.
		return url != null ? url : URL;
	}

	public String getCriteriaEntryId() {
		return "id.textentry.person.info";
	}

	public String getCriteriaListId() {
		return "id.combobox.person.criteria";
	}

	public String getPageName() {
		return PAGENAME;
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	public static PersonFilterView get(SessionWrapper wrapper) {
		return (PersonFilterView) wrapper.getAttribute(ID);
	}
}

package com.ibm.itim.ui.view.sysuser;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.person.PersonDetailsLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.List;
import java.util.Locale;

/**
 * Search page for console users (their accounts on the console): by attribute, operator and
 * value, or, on the simple page, by owner name or user id.
 */
public class SystemUserFilterView extends AbstractFilterPageView {

	public static final String ID = "view.sysuser_filter";

	private static final String URL = "/jsp/sysuser/sysuser_filter.jsp";

	private static final String PAGENAME = "pagename.sysuser_filter";

	private static final String[] TABLE_COLUMN_KEYS = { "SELECTABLE", "USER", "USER_ID" };

	public SystemUserFilterView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		_resultsView.setTitleKey("RESULTS_SYSUSER_FILTER");
		_resultsView.addColumnPreferredWidth(0, 100);
		_resultsView.setSortColumnIndex(1);
		_resultsView.setHyperlinkCells(new HyperlinkTableCell[] {
				new HyperlinkTableCell(new PersonDetailsLinkListener(null, URL)) });
	}

	protected String[] getTableColumnKeys() {
		return TABLE_COLUMN_KEYS;
	}

	/** The label of the "search by" box. */
	public void setSearchLabelKey(String key) {
		_sessionObjectsMap.put("label.sysuser_search", key);
	}

	/** The owners of the accounts found by the last search, in the order of the table. */
	public void setFoundAccountList(List owners) {
		_sessionObjectsMap.put("list.sysuser_found", owners);
	}

	/** The simple page searches by owner name (USER) or by user id (USER_ID). */
	public void doFinalSetup() throws ITIMUIException {
		super.doFinalSetup();
		DefaultExtendedListModel criteria = new DefaultExtendedListModel(
				new String[] { NLSUtils.getText(_locale, "USER"), NLSUtils.getText(_locale, "USER_ID") });
		criteria.setSelectionInterval(0, 0, null);
		setCriteriaListModel(criteria);
	}

	public String getUrl() {
		String url = super.getUrl();
		return url != null ? url : URL;
	}

	public String getPageName() {
		return PAGENAME;
	}

	/** The search text's entry, which the system user find listeners read. */
	public String getCriteriaEntryId() {
		return "search.value";
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}

package com.ibm.itim.ui.view;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.ICommandListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The plain filter page (/jsp/common/filter.jsp): a search text and a "search by" box above a
 * results table with command buttons, and OK / Close below. Subclasses add the columns, the
 * listeners and the texts. The page finds the view in the session under "view_session_id".
 */
public class FilterView implements Serializable {

	public static final String ID = "view_session_id";

	protected SessionWrapper wrapper;
	protected Locale locale;
	protected String title;
	protected ItimExtendedTableModel resultsTableModel = new ItimExtendedTableModel();
	protected ICommandListener findListener;
	protected ICommandListener okListener;
	protected ICommandListener closeListener;
	/** CommandInfo of the buttons above the results. */
	protected List commandInfos = new ArrayList();

	private String filterResultsText = "";

	public FilterView(SessionWrapper wrapper) {
		this.wrapper = wrapper;
		Locale browserLocale = (Locale) wrapper.getSession().getAttribute("browserLocale");
		locale = browserLocale != null ? browserLocale : Locale.getDefault();
	}

	public String getPageName() {
		return "id_filter_pagename";
	}

	public String getSearchInfoId() {
		return "id_filter_search_info";
	}

	public String getSearchByListModelId() {
		return "id_filter_search_by_listmodel";
	}

	public String getFilterResultsTableModelId() {
		return "id_filter_results_tablemodel";
	}

	public List getCommandInfos() {
		return commandInfos;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescriptionKey() {
		return null;
	}

	public String getResultsTitle() {
		return null;
	}

	public String getResultsDescriptionKey() {
		return null;
	}

	public String getCloseLabelKey() {
		return "CLOSE";
	}

	public boolean isReadOnly() {
		return true;
	}

	/** "n results found for text", shown above the table after a search. */
	public void setFilterResultsText(String searchInfo, int count) {
		filterResultsText = NLSUtils.getText(locale, "RESULTS_FOUND_FOR", String.valueOf(count), searchInfo);
	}

	public String getFilterResultsText() {
		return filterResultsText;
	}

	/** Puts the view and its models and listeners in the session for the page. */
	public void set() {
		wrapper.setAttribute(ID, this);
		wrapper.setAttribute(getFilterResultsTableModelId(), resultsTableModel);
		wrapper.setAttribute("id_filter_find", findListener);
		wrapper.setAttribute("id_filter_ok", okListener);
		wrapper.setAttribute("id_filter_close", closeListener);
	}

	/** Takes the view and what set() stored out of the session. */
	public void unset() {
		wrapper.removeAttribute(ID);
		wrapper.removeAttribute(getFilterResultsTableModelId());
		wrapper.removeAttribute("id_filter_find");
		wrapper.removeAttribute("id_filter_ok");
		wrapper.removeAttribute("id_filter_close");
		wrapper.removeAttribute(getPageName());
	}
}

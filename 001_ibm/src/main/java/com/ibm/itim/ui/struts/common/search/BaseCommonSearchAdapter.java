package com.ibm.itim.ui.struts.common.search;

import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpSession;

/**
 * Base of the search adapters: the session and the search configuration; by default a search
 * cannot be narrowed to an attribute (the search by one is the plain search).
 */
public abstract class BaseCommonSearchAdapter implements CommonSearchAdapter {

	protected final HttpSession session;

	protected final SearchConfig config;

	protected BaseCommonSearchAdapter(HttpSession session, SearchConfig config) {
		this.session = session;
		this.config = config;
	}

	public List search(String query, String searchBy) throws ITIMUIException {
		return search(query);
	}

	public boolean isSearchByEnabled() {
		return false;
	}

	public List getSearchByAttrs() throws ITIMUIException {
		return Collections.EMPTY_LIST;
	}

	public String getSearchByValue() {
		return "";
	}
}

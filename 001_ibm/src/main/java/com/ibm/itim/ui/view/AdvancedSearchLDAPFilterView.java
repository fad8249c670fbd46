package com.ibm.itim.ui.view;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.form.WTextArea;

import java.util.Locale;

/** Page where the user types the LDAP filter of an advanced search. */
public class AdvancedSearchLDAPFilterView extends AbstractPageView {

	public static final String ID = "view.advanced_search_ldap_filter";

	public static final String FILTER_TEXT_AREA_ID = "textarea.ldap_filter";

	private static final String URL = "/jsp/common/advanced_search_ldap_filter.jsp";

	private static final String PAGENAME = "pagename.advanced_search_ldap_filter";

	public AdvancedSearchLDAPFilterView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return PAGENAME;
	}

	/** The filter the text area starts with. */
	public void setDefaultFilter(String filter) {
		_sessionObjectsMap.put(FILTER_TEXT_AREA_ID + ".default", filter);
	}

	/** Whether the page offers the button back to the advanced search fields. */
	public void setSearchFieldsButtonVisible(boolean visible) {
		_sessionObjectsMap.put("button.search_fields.visible", Boolean.valueOf(visible));
	}

	public void setSearchFieldsListener(ICommandListener listener) {
		_sessionObjectsMap.put("listener.search_fields", listener);
	}

	/** The filter typed on the page (trimmed), or the default filter before the page was shown. */
	public String getFilter() {
		AWPage page = (AWPage) _wrapper.getAttribute(PAGENAME);
		WTextArea area = page == null ? null : (WTextArea) page.findComponentById(FILTER_TEXT_AREA_ID);
		if (area == null || area.getText() == null)
			return (String) _sessionObjectsMap.get(FILTER_TEXT_AREA_ID + ".default");
		return area.getText().trim();
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	public static AdvancedSearchLDAPFilterView get(SessionWrapper wrapper) {
		return (AdvancedSearchLDAPFilterView) wrapper.getAttribute(ID);
	}
}

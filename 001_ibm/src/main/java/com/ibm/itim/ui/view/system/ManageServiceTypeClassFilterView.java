package com.ibm.itim.ui.view.system;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.system.ManageServiceTypeClassFilterFindListener;
import com.ibm.itim.ui.view.AbstractFilterPageView;

import java.util.Locale;

/**
 * The page that finds an object class of the directory's schema for a service type's service or
 * account tab: the class itself (structural classes) or the class it is defined below (any
 * class). Its find listener is ManageServiceTypeClassFilterFindListener.
 */
public class ManageServiceTypeClassFilterView extends AbstractFilterPageView {

	public static final String ID = "manage.service.type.object.class.filter.id";
	public static final String PAGE_NAME = "pagename.ldapclasses.search.results[" + ID + "]";
	public static final String URL = "/jsp/common/filter_results.jsp";

	private final boolean superClass;

	/** @param superClass true to find the class a new class is defined below */
	public ManageServiceTypeClassFilterView(SessionWrapper wrapper, Locale locale, boolean superClass) {
		super(wrapper, locale);
		this.superClass = superClass;
		_url = URL;
		setFindListener(new ManageServiceTypeClassFilterFindListener(this));
	}

	public boolean isSuperClass() {
		return superClass;
	}

	public String getPageName() {
		return PAGE_NAME;
	}

	/** The class name pattern's entry, which the find listener reads. */
	public String getCriteriaEntryId() {
		return "text.entry.class.name.pattern[" + ID + "]";
	}
}

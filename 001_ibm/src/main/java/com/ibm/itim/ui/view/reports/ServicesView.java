package com.ibm.itim.ui.view.reports;

import com.ibm.itim.ui.common.SessionWrapper;

import java.util.Collection;
import java.util.Locale;

/** Reports › Services: the services reports (category service), each a link to its filter page. */
public class ServicesView extends AbstractReportLinkView {

	public static final String ID = "view.reports.services";

	public static final String URL = "/jsp/reports/services.jsp";

	public ServicesView(SessionWrapper wrapper, Locale locale, Collection reports) {
		super(wrapper, locale, reports, "REPORTS_SERVICES");
	}

	public String getId() {
		return ID;
	}

	public String getUrl() {
		return URL;
	}
}

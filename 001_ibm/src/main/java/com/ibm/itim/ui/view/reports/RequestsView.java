package com.ibm.itim.ui.view.reports;

import com.ibm.itim.ui.common.SessionWrapper;

import java.util.Collection;
import java.util.Locale;

/** Reports › Requests: the requests reports (category requests), each a link to its filter page. */
public class RequestsView extends AbstractReportLinkView {

	public static final String ID = "view.reports.requests";

	public static final String URL = "/jsp/reports/requests.jsp";

	public RequestsView(SessionWrapper wrapper, Locale locale, Collection reports) {
		super(wrapper, locale, reports, "REPORTS_REQUESTS");
	}

	public String getId() {
		return ID;
	}

	public String getUrl() {
		return URL;
	}
}

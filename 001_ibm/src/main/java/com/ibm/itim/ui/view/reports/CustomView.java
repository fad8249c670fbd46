package com.ibm.itim.ui.view.reports;

import com.ibm.itim.ui.api.ReportDisplay;
import com.ibm.itim.ui.common.SessionWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

/**
 * Reports › Custom Reports: the ad hoc reports of the category custom, each a link to its filter
 * page, and the hooked reports, each a link that runs the report of that name at once.
 */
public class CustomView extends AbstractReportLinkView {

	public static final String ID = "view.reports.custom";

	public static final String URL = "/jsp/reports/custom.jsp";

	private final Collection hookedReports;

	public CustomView(SessionWrapper wrapper, Locale locale, Collection adhocReports, Collection hookedReports) {
		super(wrapper, locale, adhocReports, "REPORTS_CUSTOM");
		this.hookedReports = hookedReports == null ? new ArrayList() : hookedReports;
	}

	public Collection getHookedReports() {
		return hookedReports;
	}

	/** The id of the link of a hooked report, which names the report (ReportsHyperlinkListener reads it back). */
	public String getHookedHyperLink(ReportDisplay report) {
		return "hyperlink.hooked.report." + report.getTitle() + "[adhocReports.custom.view.id]";
	}

	public String getId() {
		return ID;
	}

	public String getUrl() {
		return URL;
	}
}

package com.ibm.itim.ui.view.reports;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.Locale;
import java.util.Map;

/**
 * The import of a report designed in an outside report program (a report of type Crystal), offered only
 * where that program is installed (ReportManager.isCrystalInstalled): its name, category and the report
 * (new, or the one of reportId when update). No such program is installed here, so the page isn't offered.
 */
public class DesignReportImportView extends AbstractPageView {

	public static final String ID = "view.reports.design_report_import";

	public static final String URL = "/jsp/reports/design_report_import.jsp";

	private String name = "";

	private int reportId;

	private boolean update;

	public DesignReportImportView(SessionWrapper wrapper, Locale locale, String category, Map categoryMap) {
		super(wrapper, locale);
		setTitle("REPORTS", "REPORTS_DESIGN", null);
		_sessionObjectsMap.put(ID, this);
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return "page.reports.design_report_import";
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setReportId(int reportId) {
		this.reportId = reportId;
	}

	public void setUpdate(boolean update) {
		this.update = update;
	}
}

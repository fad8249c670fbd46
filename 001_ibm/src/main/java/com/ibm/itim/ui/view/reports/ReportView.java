package com.ibm.itim.ui.view.reports;

import com.ibm.itim.adhocreport.AdhocPrepareReport;

import java.io.Serializable;
import java.util.Locale;

import javax.servlet.http.HttpSession;

/**
 * The report run last in a session (its AdhocPrepareReport), which the report servlet (/report)
 * hands to the browser as PDF or CSV.
 */
public class ReportView implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String ID = "view.reports.report";

	private final Locale locale;

	private final transient AdhocPrepareReport prepareReport;

	private final String reportName;

	public ReportView(Locale locale, AdhocPrepareReport prepareReport, String reportName) {
		this.locale = locale;
		this.prepareReport = prepareReport;
		this.reportName = reportName;
	}

	public void set(HttpSession session) {
		session.setAttribute(ID, this);
	}

	public static ReportView get(HttpSession session) {
		return (ReportView) session.getAttribute(ID);
	}

	public Locale getLocale() {
		return locale;
	}

	public AdhocPrepareReport getPrepareReport() {
		return prepareReport;
	}

	public String getReportName() {
		return reportName;
	}
}

/*
 * Serves the session's last prepared report over GET: it looks up the ReportView kept in the
 * session, waits for its AdhocPrepareReport to finish, and writes the bytes inline with a
 * cleaned-up file name. Any failure becomes an HTTP error response instead.
 */
package com.ibm.itim.ui.controller;

import com.ibm.itim.adhocreport.AdhocPrepareReport;
import com.ibm.itim.ui.view.reports.ReportView;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * The report window (ITIMForgottenPasswordServlet.REPORT_PATH, /report): the report the session ran
 * last (ReportView), once it is made, as PDF (application/pdf) or CSV (text/csv); a CSV made in
 * batches is written batch by batch. A report that failed gives its error.
 */
public class ReportServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// getSession(false) makes no new session, so a request without one gets the 404 below.
		HttpSession session = request.getSession(false);
		ReportView view = session == null ? null : ReportView.get(session);
		if (view == null || view.getPrepareReport() == null) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND, "No report was run in this session.");
			return;
		}
		AdhocPrepareReport report = view.getPrepareReport();
		// Each run of characters other than letters, digits, '_' and '-' becomes one '_', so "Q3
		// Access/Report" becomes "Q3_Access_Report".
		String name = view.getReportName().replaceAll("[^A-Za-z0-9_-]+", "_");
		if (report.isCSVBatchReport()) {
			response.setContentType("text/csv; charset=UTF-8");
			response.setHeader("Content-Disposition", "inline; filename=\"" + name + ".csv\"");
			StringBuilder csv = new StringBuilder();
			// Polls until generation finishes, appending each non-null batch. The whole CSV is
			// buffered and sent only afterwards, so a failure can still produce an error response.
			while (!report.isReportGenerationFinished()) {
				String batch = report.getCSVReportBatch();
				if (batch != null) {
					csv.append(batch);
				}
			}
			if (report.getException() != null) {
				failed(response, report.getException());
				return;
			}
			response.getOutputStream().write(csv.toString().getBytes(StandardCharsets.UTF_8));
			return;
		}
		try {
			// An interrupt restores the flag and falls through; a report not yet made then leads
			// to failed below.
			report.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		if (report.getException() != null || report.getReport() == null) {
			// With no exception but a null report, the message reads "no output".
			failed(response, report.getException());
			return;
		}
		boolean pdf = "pdf".equals(report.getFormat());
		response.setContentType(pdf ? "application/pdf" : "text/csv; charset=UTF-8");
		response.setHeader("Content-Disposition", "inline; filename=\"" + name + (pdf ? ".pdf\"" : ".csv\""));
		response.setContentLength(report.getReport().length);
		response.getOutputStream().write(report.getReport());
	}

	private static void failed(HttpServletResponse response, Throwable t) throws IOException {
		response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
				"The report could not be made: " + (t == null ? "no output" : String.valueOf(t.getMessage())));
	}
}

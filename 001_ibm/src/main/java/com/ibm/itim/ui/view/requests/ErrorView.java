/*
 * Builds, for one request, a table of its failed and warned activities plus a close listener, and
 * puts both in the session. setError must run before set, because the errors field stays null
 * until setError fills it. setCloseBackURL changes where closing returns; the default is the
 * request filter page.
 */
package com.ibm.itim.ui.view.requests;

import com.ibm.itim.ui.api.Activity;
import com.ibm.itim.ui.api.Request;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/** The errors and warnings page of a request: its activities that failed or ended with a warning. */
public class ErrorView implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final String ID_ERRORS_TABLE_MODEL = "id_errors_warnings_table_model";
	public static final String ID_ERRORS_CLOSE_LISTENER = "id_errors_warnings_close_listener";

	private final SessionWrapper wrapper;
	private final Request request;
	private final BackListener closeListener = new BackListener("/jsp/requests/request_filter.jsp");
	private ItimExtendedTableModel errors;

	public ErrorView(SessionWrapper wrapper, Request request) {
		this.wrapper = wrapper;
		this.request = request;
	}

	public void setCloseBackURL(String url) {
		closeListener.setBackUrl(url);
	}

	/** Fills the table, in the browser's language, with the request's failed and warned activities. */
	public void setError(HttpServletRequest req) throws ITIMUIException {
		Locale locale = req.getLocale();
		// A new, empty model each call, so calling again replaces the rows rather than adding to
		// them.
		errors = new ItimExtendedTableModel(new Object[] { JspUtils.getText(locale, "NAME"),
				JspUtils.getText(locale, "STATUS"), JspUtils.getText(locale, "DESCRIPTION") }, 0);
		List activities = request.getActivities();
		for (int i = 0; i < activities.size(); i++) {
			Activity a = (Activity) activities.get(i);
			int status = a.getStatus();
			// Status 0 becomes a FAILED row and 1 a WARNING row; any other status, such as 2
			// pending or 3 success, is skipped. Each row also carries its activity.
			if (status == 0 || status == 1)
				errors.addRow(new Object[] { a.getName(), JspUtils.getText(locale, status == 0 ? "FAILED" : "WARNING"),
						a.getResultDetail() }, a);
		}
	}

	public void set() {
		// Stores null if setError has not run.
		wrapper.setAttribute(ID_ERRORS_TABLE_MODEL, errors);
		wrapper.setAttribute(ID_ERRORS_CLOSE_LISTENER, closeListener);
	}
}

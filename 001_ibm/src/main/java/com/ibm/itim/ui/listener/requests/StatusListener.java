/*
 * Opens the errors and warnings page for a request when its status link is clicked. The handler
 * reads the Request stored as the link's default value and builds an ErrorView for it, with a
 * close URL back to the page the user came from. It stores that view in the session and forwards
 * to the errors page. Only ITIMUIException failures are caught; they are logged and shown using
 * the browser locale captured at construction.
 */
package com.ibm.itim.ui.listener.requests;

import com.ibm.itim.ui.api.Request;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.requests.ErrorView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.AWInputComponent;

import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**
 * Listens when a user clicks on the error view link of a request.
 * 
 */
public class StatusListener extends ITIMListener {
	private static final long serialVersionUID = -1348137716257573184L;
	private static Logger log = Logger.getLogger(StatusListener.class
			.getPackage().getName());

	private SessionWrapper wrapper;
	private Locale locale;

	public StatusListener(SessionWrapper wrapper) {
		this.wrapper = wrapper;
		// The locale is read once from the session's "browserLocale" attribute and is used only
		// for error messages.
		this.locale = (Locale) wrapper.getSession().getAttribute(
				"browserLocale");
	}

	/**
	 * Event handler method.
	 */
	@Override
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);

		try {
			safeCommandPerformed(ce);
		} catch (ITIMUIException e) {
			log.logp(Level.SEVERE, this.getClass().getName(),
					"commandPerformed", "ERROR_INTERNAL", e);
			addMessageInfoForException(e, this.locale);
		}
	}

	/**
	 * Event handler method.
	 */
	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
		viewErrors(ce);
	}

	/**
	 * Returns the request details page when a details page is stored in the session, and the
	 * request filter page otherwise.
	 */
	private String getBackURL() {
		String url;

		// Go back to the request details page if one is stored in the session.
		if (wrapper.getAttribute("id_request_details_page") != null)
			url = "/jsp/requests/request_details.jsp";
		else
			url = "/jsp/requests/request_filter.jsp";

		return url;
	}

	private void viewErrors(CommandEvent ce) throws ITIMUIException {
		AWInputComponent link = (AWInputComponent) ce.getSource();

		Request request = (Request) link.getDefaultValue();
		wrapper.setAttribute("sortBy", "RESULT_SUMMARY");
		ErrorView errorsView = new ErrorView(wrapper, request);
		errorsView.setCloseBackURL(getBackURL());
		errorsView.setError((HttpServletRequest) ce.getTriggerContext()
				.getRequest());
		errorsView.set();
		// The errors page finds the view under this session key.
		wrapper.setAttribute("errors_warnings_session_id", errorsView);

		setForward(ce, "/jsp/requests/errors_warnings.jsp");
	}

}

package com.ibm.itim.ui.view.requests;

import com.ibm.itim.ui.api.Request;
import com.ibm.itim.ui.api.WorkflowFilterQuery;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.requests.RFActionsListener;
import com.ibm.itim.ui.listener.requests.RFRequestFindListener;
import com.ibm.itim.ui.listener.requests.StatusListener;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.ConfirmationWithInputView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.ICommandListener;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;

/**
 * The View Requests page: the filter (target, dates, statuses, more criteria) and its results table.
 * Each kind of request page (RF*View) gives its type (pending: 0 mine, 1 others', 2 a service's; all: 3 mine, 4 others',
 * 5 a service's) and the
 * search its find listener runs. The view is in the session as "view_requests_session_id".
 */
public abstract class RequestFilterView implements Serializable {
	private static final long serialVersionUID = 1L;

	protected final SessionWrapper wrapper;
	protected final Locale locale;
	private final int type;
	private final RFRequestFindListener findListener;
	private final WorkflowFilterQuery workflowQuery = new WorkflowFilterQuery();
	private final ItimExtendedTableModel results;
	private final DefaultExtendedListModel timeInterval, filterRequestBy, submitType, servicesType;
	private Object target, moreSubmitByTarget, moreSubmitForTarget, moreServiceTarget;
	private long startDate;

	protected RequestFilterView(SessionWrapper wrapper, int type, int filter, int targetType) {
		this.wrapper = wrapper;
		this.type = type;
		this.locale = (Locale) wrapper.getSession().getAttribute("browserLocale");
		findListener = new RFRequestFindListener(this, filter, targetType);
		results = new ItimExtendedTableModel(columns(), 0);
		timeInterval = list("ALL", "TODAY", "LAST_WEEK", "LAST_MONTH", "DATE_RANGE");
		filterRequestBy = list("DATE_SUBMITTED", "DATE_COMPLETED");
		submitType = list("MY_REQUESTS", "ALL_USERS", "SUBMITTED_BY", "SUBMITTED_FOR");
		servicesType = list("ALL_SERVICES", "SERVICE");
	}

	private DefaultExtendedListModel list(String... keys) {
		Object[] items = new Object[keys.length];
		for (int i = 0; i < keys.length; i++)
			items[i] = JspUtils.getText(locale, keys[i]);
		DefaultExtendedListModel model = new DefaultExtendedListModel(items);
		model.setSelectionInterval(0, 0, null); // the first chosen, as the page shows it (a choice sent is then a change)
		return model;
	}

	private Object[] columns() {
		return new Object[] { JspUtils.getText(locale, "REQUEST"), JspUtils.getText(locale, "REQUESTED_FOR"),
				JspUtils.getText(locale, "SUBMITTED_BY"), JspUtils.getText(locale, "STATUS") };
	}

	public int getType() {
		return type;
	}

	public ICommandListener getRequestFindListener() {
		return findListener;
	}

	/** The listener of a result's status link: it shows the request's failed and warned activities. */
	public ICommandListener getErrorListener() {
		return new StatusListener(wrapper);
	}

	/** Whether a failed or warned request's status links to its errors page (getErrorListener). */
	public boolean showErrors() {
		return true;
	}

	public WorkflowFilterQuery getWorkflowQuery() {
		return workflowQuery;
	}

	/** The person, account or service whose requests the page shows (null: none chosen yet). */
	public Object getTarget() {
		return target;
	}

	public void setTarget(Object target) {
		this.target = target;
	}

	/** From the beginning (the oldest request) unless the page sets a start. */
	public long getStartDate() {
		return startDate;
	}

	/** Up to now. */
	public long getEndDate() {
		return System.currentTimeMillis();
	}

	public void setResultsTableEnabled(boolean enabled) {
		wrapper.setAttribute("id_request_filter_results_enabled", Boolean.valueOf(enabled));
	}

	/** One row of the results: the request's name (its type's), whom it is for, who submitted it, its status. */
	public Object[] getFilterRow(Request request) {
		return new Object[] { request.getName(), request.getRequestedFor().getName(),
				request.getRequestedBy().getName(), request };
	}

	public void setColumnIdentifiers(AWPage page) {
		results.setColumnIdentifiers(columns());
	}

	public void setFilterResultsText(String text) {
		wrapper.setAttribute("id_request_filter_results_text", text);
	}

	public String getFilterResultsLabelKey() {
		return "REQUESTS_FOUND";
	}

	public Object[] getFilterResultsArgs(List requests) {
		return new Object[] { String.valueOf(requests.size()) };
	}

	public int getTimeIntervalSelectedIndex() {
		return Math.max(0, timeInterval.getMinSelectionIndex());
	}

	public int getFilterRequestBySelectedIndex() {
		return Math.max(0, filterRequestBy.getMinSelectionIndex());
	}

	public int getSubmitTypeSelectedIndex() {
		return Math.max(0, submitType.getMinSelectionIndex());
	}

	public int getServicesTypeSelectedIndex() {
		return Math.max(0, servicesType.getMinSelectionIndex());
	}

	public Object getMoreSubmitByTarget() {
		return moreSubmitByTarget;
	}

	public void setMoreSubmitByTarget(Object account) {
		moreSubmitByTarget = account;
	}

	public void setMoreSubmitByTargetName(String name) {
		wrapper.setAttribute(getSubmitByTextId() + "_value", name);
	}

	public Object getMoreSubmitForTarget() {
		return moreSubmitForTarget;
	}

	public void setMoreSubmitForTarget(Object person) {
		moreSubmitForTarget = person;
	}

	public void setMoreSubmitForTargetName(String name) {
		wrapper.setAttribute(getSubmitForTextId() + "_value", name);
	}

	public Object getMoreServiceTarget() {
		return moreServiceTarget;
	}

	public void setMoreServiceTarget(Object service) {
		moreServiceTarget = service;
	}

	public void setMoreServiceTargetName(String name) {
		wrapper.setAttribute(getServicesTextId() + "_value", name);
	}

	public String getPageName() {
		return "id_request_filter_page";
	}

	public String getFilterResultsTableModelId() {
		return "id_request_filter_results_table_model";
	}

	public String getMessageBoxId() {
		return "id_request_filter_message_box";
	}

	public String getTargetNameId() {
		return "id_request_filter_target_name";
	}

	public String getSubmitByTextId() {
		return "id_request_filter_submit_by";
	}

	public String getSubmitForTextId() {
		return "id_request_filter_submit_for";
	}

	public String getServicesTextId() {
		return "id_request_filter_services";
	}

	public String getSubmitByClearId() {
		return "id_request_filter_submit_by_clear";
	}

	public String getSubmitForClearId() {
		return "id_request_filter_submit_for_clear";
	}

	public String getMoreServicesClearId() {
		return "id_request_filter_services_clear";
	}

	public String getRequestIDId() {
		return "id_request_filter_request_id";
	}

	public String getReturnErrorsId() {
		return "id_request_filter_return_errors";
	}

	public String getReturnWarningsId() {
		return "id_request_filter_return_warnings";
	}

	public String getReturnSuccessId() {
		return "id_request_filter_return_success";
	}

	public String getReturnPendingId() {
		return "id_request_filter_return_pending";
	}

	public String getStatusLabelId() {
		return "id_request_filter_status_label";
	}

	public String getRequestTypeId() {
		return "id_request_filter_request_type";
	}

	private static final String[] TYPE_KEYS = { "VIEW_MY_PENDING_REQUESTS", "VIEW_OTHERS_PENDING_REQUESTS",
			"VIEW_REQUESTS_PENDING_SERVICE", "VIEW_ALL_MY_REQUESTS", "VIEW_ALL_OTHERS_REQUESTS",
			"VIEW_REQUESTS_BY_SERVICE", "VIEW_ALL_REQUESTS" };

	/** The cancel buttons: both go to the listener, which tells them by their command. */
	private Map cancelButtons(RFActionsListener listener) {
		Map buttons = new LinkedHashMap();
		buttons.put("CANCEL_REQUESTS", listener);
		buttons.put("DO_NOT_CANCEL_REQUESTS", listener);
		return buttons;
	}

	/** Asks to confirm the cancel of the request shown on the details page. */
	public ConfirmationView getConfirmationView() {
		ConfirmationView view = new ConfirmationView(wrapper, locale, "VIEW_REQUESTS", null,
				cancelButtons(new RFActionsListener()));
		RequestDetailsView details = (RequestDetailsView) wrapper.getAttribute("view_request_details_session_id");
		if (details != null && details.getRequest() != null)
			view.setListAsMessageArg(Collections.singletonList(details.getRequest().getName()),
					"CANCEL_REQUESTS_ITEMS", "CANCEL_REQUESTS_NUMBER");
		return view;
	}

	/** Asks to confirm the cancel, with a justification. */
	public ConfirmationWithInputView getConfirmationWithInputView() {
		RFActionsListener listener = new RFActionsListener();
		ConfirmationWithInputView view = new ConfirmationWithInputView(wrapper, locale, "VIEW_REQUESTS", null,
				cancelButtons(listener));
		listener.setConfirmationView(view);
		return view;
	}

	/** The page after a cancel; its button returns to the (searched again) requests. */
	public SuccessView getSuccessView() {
		SuccessView view = new SuccessView(wrapper, locale, "VIEW_REQUESTS", null);
		view.setButtonListener(new RFActionsListener());
		return view;
	}

	public RequestDetailsView getRequestDetailsView() {
		return new RequestDetailsView(wrapper, type);
	}

	public String getTargetSearchTitle(int searchType) {
		return JspUtils.getArrowed(locale, JspUtils.getPortfolio(locale, "VIEW_REQUESTS"),
				JspUtils.getPortfolio(locale, TYPE_KEYS[type]));
	}

	/** 0 person, 1 and 3 system user, 2 service (as RFTargetSearchListener's search types). */
	public String getTargetSearchDescriptionKey(int searchType) {
		return searchType == 0 ? "VIEW_REQUESTS_SELECT_PERSON"
				: searchType == 2 ? "VIEW_REQUESTS_SELECT_SERVICE" : "VIEW_REQUESTS_SELECT_USER";
	}

	public String getTargetSearchResultsDescriptionKey() {
		return "VIEW_REQUESTS_SELECT_RESULT";
	}

	public void setTargetName(String name) {
		wrapper.setAttribute(getTargetNameId() + "_value", name);
	}

	public void setDateRequestFindEnabled(boolean enabled) {
		wrapper.setAttribute("container_date_request_find_enabled", Boolean.valueOf(enabled));
	}

	public void resetResultsTable() {
		results.clear();
	}

	public String getStartDateId() {
		return "id_request_filter_start_date";
	}

	public String getEndDateId() {
		return "id_request_filter_end_date";
	}

	public String getStartTimeId() {
		return "id_request_filter_start_time";
	}

	public String getEndTimeId() {
		return "id_request_filter_end_time";
	}

	public String getSubmitByFindId() {
		return "id_request_filter_submit_by_find";
	}

	public String getSubmitForFindId() {
		return "id_request_filter_submit_for_find";
	}

	public String getServicesFindId() {
		return "id_request_filter_services_find";
	}

	/** Puts the page's models in the session under the ids the page binds them by. */
	public void set() {
		wrapper.setAttribute(getFilterResultsTableModelId(), results);
		wrapper.setAttribute("id_request_filter_time_interval", timeInterval);
		wrapper.setAttribute("id_request_filter_filter_by", filterRequestBy);
		wrapper.setAttribute("id_request_filter_submit_type", submitType);
		wrapper.setAttribute("id_request_filter_services_type", servicesType);
	}
}

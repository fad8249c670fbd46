package com.ibm.itim.ui.view.requests;

import com.ibm.itim.ui.api.Request;
import com.ibm.itim.ui.api.WorkflowFilterQuery;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.requests.RFRequestFindListener;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.ICommandListener;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

/**
 * The View Requests page: the filter (target, dates, statuses, more criteria) and its results table.
 * Each kind of request page (RF*View) gives its type (0 my pending ... 6 all requests) and the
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
		return new DefaultExtendedListModel(items);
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

	/** One row of the results: the request's name, whom it is for, who submitted it, its status. */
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

	/** Puts the page's models in the session under the ids the page binds them by. */
	public void set() {
		wrapper.setAttribute(getFilterResultsTableModelId(), results);
		wrapper.setAttribute("id_request_filter_time_interval", timeInterval);
		wrapper.setAttribute("id_request_filter_filter_by", filterRequestBy);
		wrapper.setAttribute("id_request_filter_submit_type", submitType);
		wrapper.setAttribute("id_request_filter_services_type", servicesType);
	}
}

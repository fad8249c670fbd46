package com.ibm.itim.ui.view.todo;

import com.ibm.itim.ui.api.ProcessTypes;
import com.ibm.itim.ui.api.Request;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.todo.RequestTypeActionsListener;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.Locale;

/**
 * The page that shows a to-do item's request (its type, subject and the changes it asks for), or
 * the information an approver reviews; the caller fills the changes table after set().
 */
public class RequestTypeDetailsView extends AbstractPageView {
	private static final long serialVersionUID = 1L;

	private final boolean requestTypeDetails;
	private final ItimExtendedTableModel changes = new ItimExtendedTableModel(new Object[0], 0);

	public RequestTypeDetailsView(SessionWrapper wrapper, int requestType) {
		this(wrapper, requestType, true);
	}

	/** requestTypeDetails false: the page shows an approval's review information. */
	public RequestTypeDetailsView(SessionWrapper wrapper, int requestType, boolean requestTypeDetails) {
		super(wrapper, (Locale) wrapper.getSession().getAttribute("browserLocale"));
		this.requestTypeDetails = requestTypeDetails;
		_sessionObjectsMap.put("request_type_details", requestTypeDetails);
		_sessionObjectsMap.put("todo.request.type", ProcessTypes.code(requestType));
		_sessionObjectsMap.put(requestTypeDetails ? "id_request_type_details_requested_changes_table"
				: "id_review_info_details_requested_changes_table", changes);
		_sessionObjectsMap.put("id_request_type_details_listener", new RequestTypeActionsListener());
	}

	public String getUrl() {
		return "/jsp/todo/request_type_details.jsp";
	}

	public String getPageName() {
		return "id_request_type_details_page";
	}

	public void setSubject(String subject) {
		_sessionObjectsMap.put("todo.request.subject", subject);
	}

	public void setRequest(Request request) {
		_sessionObjectsMap.put("todo.request", request);
	}

	public void setTitle(String title) {
		super.setTitle(title);
		_sessionObjectsMap.put("title.request.type.details", title);
	}

	public void setBackUrl(String url) {
		_sessionObjectsMap.put("todo.request.back.url", url);
	}

	/** The page shows the review information of an approval (not the request's type details). */
	public void setReviewInfo() {
		_sessionObjectsMap.put("request_type_details", false);
		_sessionObjectsMap.put("id_review_info_details_requested_changes_table", changes);
	}

	/** The changes table gets that many columns (its headers come with the data). */
	public void setupRequestedChangesTable(int columns) {
		changes.setColumnCount(columns);
	}
}

package com.ibm.itim.ui.view.todo;

import com.ibm.itim.ui.api.ApprovalTodo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.Locale;

/**
 * The details page of one packaged approval: the item is the session's current to-do (the one the
 * approve and reject buttons decide); close goes back to the group or to the to-do list.
 */
public abstract class PackagedApprovalDetailsView extends AbstractPageView {
	private static final long serialVersionUID = 1L;

	public PackagedApprovalDetailsView(SessionWrapper wrapper, ApprovalTodo todo, boolean fromTodoGroup) {
		super(wrapper, (Locale) wrapper.getSession().getAttribute("browserLocale"));
		_sessionObjectsMap.put("current.todo", todo);
		_sessionObjectsMap.put("id_packaged_approval_details_close_listener", new BackListener(
				fromTodoGroup ? "/jsp/todo/packaged_approval_group.jsp" : "/jsp/todo/view_list.jsp"));
		_sessionObjectsMap.put("view_packaged_approval_details_session_id", this);
		wrapper.removeAttribute(getPageName());
	}

	public String getUrl() {
		return "/jsp/todo/packaged_approval_details.jsp";
	}

	public String getPageName() {
		return "id_packaged_approval_details_page_name";
	}
}

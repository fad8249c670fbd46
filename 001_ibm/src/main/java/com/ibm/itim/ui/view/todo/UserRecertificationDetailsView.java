package com.ibm.itim.ui.view.todo;

import com.ibm.itim.ui.api.UserRecertificationTodo;
import com.ibm.itim.ui.common.SessionWrapper;

/** The details page of a user recertification: the packaged approval page with its own help. */
public class UserRecertificationDetailsView extends PackagedApprovalDetailsView {
	private static final long serialVersionUID = 1L;

	public UserRecertificationDetailsView(SessionWrapper wrapper, UserRecertificationTodo todo, boolean fromTodoGroup) {
		super(wrapper, todo, fromTodoGroup);
		setHelpKey("activitiesUserRecert");
	}
}

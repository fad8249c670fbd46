/*
 * Treats a packaged approval of a user recertification as its own kind of approval to-do item,
 * whose type reads "userRecertification".
 */
package com.ibm.itim.ui.api;

import com.ibm.itim.workflow.model.type.WorkItemInfo;

import java.util.Locale;

/** The packaged approval of a user recertification. */
public class UserRecertificationTodo extends ApprovalTodo {
	private static final long serialVersionUID = 1L;

	/**
	 * Package-private, so it is created only from within this package, from a workflow work item.
	 */
	UserRecertificationTodo(WorkItemInfo item, ItimSystem system, Locale locale) {
		super(item, system, locale);
	}

	public String getType() {
		return "userRecertification";
	}
}

package com.ibm.itim.ui.api;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.workflow.model.type.WorkItemInfo;

import java.util.Locale;

/** A work order waiting for the user: it completes as done ("SS"), with a warning ("SW") or failed ("SF"). */
public class WorkOrderTodo extends Todo {
	private static final long serialVersionUID = 1L;

	WorkOrderTodo(WorkItemInfo item, ItimSystem system, Locale locale) {
		super(item, system, locale);
	}

	public void success(String comments, String justification) throws ITIMUIException {
		complete("SS", comments, justification);
	}

	public void warning(String comments, String justification) throws ITIMUIException {
		complete("SW", comments, justification);
	}

	public void failure(String comments, String justification) throws ITIMUIException {
		complete("SF", comments, justification);
	}

	public String getAssignmentSubject() {
		return getSubject();
	}
}

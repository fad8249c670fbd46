package com.ibm.itim.ui.view.account;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.view.MessagePageView;

import java.util.Locale;

/** The page a manager's task shows when the manager has no subordinates; its button closes the task. */
public class ManagerNoSubordinatesView extends MessagePageView {

	public ManagerNoSubordinatesView(SessionWrapper wrapper, Locale locale, String taskKey) {
		super(wrapper, locale, "MANAGE_SUBORDINATES_ACCOUNTS", taskKey);
		setMessageKey("MANAGER_NO_SUBORDINATES");
		setSubmitListener(new TaskCloseListener());
	}
}

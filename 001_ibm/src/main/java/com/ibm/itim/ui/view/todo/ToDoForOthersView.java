package com.ibm.itim.ui.view.todo;

import com.ibm.itim.ui.api.ITIMAccount;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.Locale;

/** The to-do list of another user (the owner of a console account), shown in place of one's own. */
public class ToDoForOthersView extends AbstractPageView {
	private static final long serialVersionUID = 1L;

	private static final String ID = "view_todo_for_others";

	private final ITIMAccount account;

	public ToDoForOthersView(SessionWrapper wrapper, Locale locale, ITIMAccount account) {
		super(wrapper, locale);
		this.account = account;
		_sessionObjectsMap.put(ID, this);
	}

	/** The view in the session, or null while the user looks at his own list. */
	public static ToDoForOthersView get(SessionWrapper wrapper) {
		return (ToDoForOthersView) wrapper.getAttribute(ID);
	}

	public String getUrl() {
		return "/jsp/todo/view_list.jsp";
	}

	public String getPageName() {
		return "page.view.todo.list";
	}

	public ITIMAccount getAccount() {
		return account;
	}
}

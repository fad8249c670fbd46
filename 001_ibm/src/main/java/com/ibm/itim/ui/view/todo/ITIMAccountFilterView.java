/*
 * Search page for console accounts, from which a schedule's delegate is picked. The constructor
 * makes an ITIMAccountFilterFindListener on this view the find listener. One
 * SelectDelegateAccountListener handles both the OK and the Cancel command. The delegator's
 * account is held only between setDelegatorsItimAccount and later reads, and it is null until set.
 */
package com.ibm.itim.ui.view.todo;

import com.ibm.itim.ui.api.ITIMAccount;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.todo.ITIMAccountFilterFindListener;
import com.ibm.itim.ui.listener.todo.SelectDelegateAccountListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractFilterPageView;

import java.util.Locale;

/**
 * The search of the console accounts (by user id) from which the delegate of a schedule is
 * chosen; the delegator's own account is not selectable.
 */
public class ITIMAccountFilterView extends AbstractFilterPageView {
	private static final long serialVersionUID = 1L;

	private ITIMAccount delegatorsAccount;

	public ITIMAccountFilterView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		setFindListener(new ITIMAccountFilterFindListener(this));
		SelectDelegateAccountListener select = new SelectDelegateAccountListener(this);
		// The same listener instance is passed for "command.ok" and "command.cancel", so it has to
		// tell the two commands apart itself.
		setOkCommandInfos("command.ok", select, "command.cancel", select);
	}

	protected String[] getTableColumnKeys() {
		// A new array is built on each call; the column order is selection box, user ID, then
		// owner.
		return new String[] { "SELECTABLE", "USER_ID", "OWNER" };
	}

	public String getUrl() {
		return "/jsp/todo/itim_account_filter.jsp";
	}

	public String getPageName() {
		return "page.todo.itim.account.filter";
	}

	public void setTitle(String base, String task, String page) {
		setTitle(NLSUtils.getArrowed(_locale, base, task, page));
	}

	public ITIMAccount getDelegatorsItimAccount() {
		return delegatorsAccount;
	}

	public void setDelegatorsItimAccount(ITIMAccount account) {
		// Stays null until this is called.
		delegatorsAccount = account;
	}

	public void unset() {
		unSet();
		_wrapper.removeAttribute(getPageName());
	}
}

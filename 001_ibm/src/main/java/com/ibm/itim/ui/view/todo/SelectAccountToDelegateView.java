package com.ibm.itim.ui.view.todo;

import com.ibm.itim.ui.api.ITIMAccount;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.todo.DelegateActivitiesSelectSystemUserListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * The page on which the accounts of a person are listed ("tablemodel.results", one row an account)
 * to choose the one whose to-do items are delegated; OK and Cancel go to the delegation listener.
 */
public class SelectAccountToDelegateView extends AbstractPageView {
	private static final long serialVersionUID = 1L;

	private List itimAccounts;
	private String personName;

	public SelectAccountToDelegateView(SessionWrapper wrapper, Locale locale, List itimAccounts) {
		super(wrapper, locale);
		this.itimAccounts = itimAccounts;
		_sessionObjectsMap.put("listener.todo.select.account.delegate", new DelegateActivitiesSelectSystemUserListener());
	}

	public String getUrl() {
		return "/jsp/todo/select_account_to_delegate.jsp";
	}

	public String getPageName() {
		return "page.todo.select.account.delegate";
	}

	public List getItimAccounts() {
		return itimAccounts;
	}

	/** The accounts to choose from: one row each (user id, active). */
	public void setItimAccounts(List itimAccounts) {
		this.itimAccounts = itimAccounts;
		ItimExtendedTableModel table = new ItimExtendedTableModel(new Object[] { NLSUtils.getText(_locale, "USER_ID"),
				NLSUtils.getText(_locale, "STATUS") }, 0);
		for (Iterator it = itimAccounts.iterator(); it.hasNext();) {
			ITIMAccount a = (ITIMAccount) it.next();
			table.addRow(new Object[] { a.getUserId(), NLSUtils.getText(_locale, a.isActive() ? "ACTIVE" : "INACTIVE") }, a);
		}
		_sessionObjectsMap.put("tablemodel.results", table);
	}

	public String getPersonName() {
		return personName;
	}

	public void setPersonName(String personName) {
		this.personName = personName;
		_sessionObjectsMap.put("select.account.delegate.person", personName);
	}

	public void set() {
		clearPage();
		super.set();
	}
}

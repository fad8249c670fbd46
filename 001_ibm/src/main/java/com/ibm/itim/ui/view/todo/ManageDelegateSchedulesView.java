package com.ibm.itim.ui.view.todo;

import com.ibm.itim.ui.api.DelegationSchedule;
import com.ibm.itim.ui.api.ITIMAccount;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.todo.ManageDelegateSchedulesListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/**
 * The page that lists the delegation schedules of a console account (its delegator): one row a
 * schedule (its selection box, delegate, start, end), the schedule being the row's object.
 */
public class ManageDelegateSchedulesView extends AbstractPageView {
	private static final long serialVersionUID = 1L;

	private final ITIMAccount delegatorsAccount;
	private final ItimExtendedTableModel schedules;
	private String baseTitle;

	public ManageDelegateSchedulesView(SessionWrapper wrapper, Locale locale, ITIMAccount delegatorsAccount)
			throws ITIMUIException {
		super(wrapper, locale);
		this.delegatorsAccount = delegatorsAccount;
		schedules = new ItimExtendedTableModel(new Object[] { NLSUtils.getText(locale, "SELECTABLE"), NLSUtils.getText(locale, "DELEGATE"),
				NLSUtils.getText(locale, "START_DATE"), NLSUtils.getText(locale, "END_DATE") }, 0);
		for (Iterator it = delegatorsAccount.getDelegationSchedules().iterator(); it.hasNext();) {
			DelegationSchedule s = (DelegationSchedule) it.next();
			ITIMAccount delegate = s.getDelegateAccount();
			schedules.addRow(new Object[] { Boolean.FALSE, delegate != null ? delegate.getUserId() : s.getDelegateDN().getAsString(),
					date(s.getStartDate()), date(s.getEndDate()) }, s);
		}
		_sessionObjectsMap.put("id_manage_delegate_schedules_table_schedules", schedules);
		_sessionObjectsMap.put("todo_manage_delegate_schedules", this);
		_sessionObjectsMap.put("listener.todo.manage.delegate.schedules", new ManageDelegateSchedulesListener(this));
	}

	/** A schedule's date as the console shows the schedules' dates (JspUtils, the browser's time zone), the date kept with its text. */
	private DisplayableValue date(Date date) {
		return new DisplayableValue(JspUtils.getDateInClientTimeZone(date, _wrapper.getSession(), _locale), date);
	}

	public String getUrl() {
		return "/jsp/todo/manage_delegate_schedules.jsp";
	}

	public String getPageName() {
		return "page.todo.manage.delegate.schedules";
	}

	/** The title: the portfolio name (the base of the titles of the pages that follow) and the page name. */
	public void setTitle(String portfolio, String page) {
		baseTitle = portfolio;
		setTitle(NLSUtils.getArrowed(_locale, portfolio, page));
		_sessionObjectsMap.put("title.todo.delegate.schedules", getTitle());
	}

	public String getBaseTitle() {
		return baseTitle;
	}

	public void setInstructionMessage(String key) {
		setInstructionKey(key);
		_sessionObjectsMap.put("instruction.todo.delegate.schedules", NLSUtils.getText(_locale, key));
	}

	public ITIMAccount getDelegatorsItimAccount() {
		return delegatorsAccount;
	}

	public ItimExtendedTableModel getTableModelTableSchedules() {
		return schedules;
	}

	public void unset() {
		unSet();
		_wrapper.removeAttribute(getPageName());
	}
}

package com.ibm.itim.ui.view.todo;

import com.ibm.itim.ui.api.DelegationSchedule;
import com.ibm.itim.ui.api.ITIMAccount;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.todo.SetupDelegateSearchListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.form.WDateChooser;

import java.util.Date;
import java.util.Locale;

/**
 * The page of one delegation schedule of an account: its delegate (chosen through the account
 * search) and its start and end dates. The view is in the session as "todo_delegate_schedule".
 */
public class DelegateScheduleView extends AbstractPageView {
	private static final long serialVersionUID = 1L;

	private DelegationSchedule schedule;
	private String baseTitle;
	private final WDateChooser startChooser = new WDateChooser(new Id("id_delegate_schedule_start"));
	private final WDateChooser endChooser = new WDateChooser(new Id("id_delegate_schedule_end"));

	public DelegateScheduleView(SessionWrapper wrapper, Locale locale, DelegationSchedule schedule) {
		super(wrapper, locale);
		this.schedule = schedule;
		_sessionObjectsMap.put("todo_delegate_schedule", this);
		_sessionObjectsMap.put("id_delegate_schedule_start", startChooser);
		_sessionObjectsMap.put("id_delegate_schedule_end", endChooser);
		_sessionObjectsMap.put("listener.todo.delegate.schedule.search", new SetupDelegateSearchListener(this));
		_sessionObjectsMap.put("todo.delegate.schedule.update", false);
	}

	public String getUrl() {
		return "/jsp/todo/delegate_schedule.jsp";
	}

	public String getPageName() {
		return "page.todo.delegate.schedule";
	}

	/** The title: the base (the manage-schedules portfolio) and the two page names. */
	public void setTitle(String base, String task, String page) {
		baseTitle = base;
		setTitle(NLSUtils.getArrowed(_locale, base, task, page));
		_sessionObjectsMap.put("title.todo.delegate.schedule", getTitle());
	}

	public String getBaseTitle() {
		return baseTitle;
	}

	public DelegationSchedule getDelegationSchedule() {
		return schedule;
	}

	public void setDelegationSchedule(DelegationSchedule schedule) {
		this.schedule = schedule;
	}

	/** The chosen delegate: the schedule's delegate, and its owner's name (else its user id) on the page. */
	public void setDelegateUser(ITIMAccount account) throws ITIMUIException {
		schedule.setDelegateAccount(account);
		String name = account.hasOwner() ? account.getOwner().getName() : account.getUserId();
		_sessionObjectsMap.put("todo.delegate.schedule.delegate", name);
		_wrapper.setAttribute("todo.delegate.schedule.delegate", name);
	}

	public void setIsDelegationScheduleUpdate(boolean update) {
		_sessionObjectsMap.put("todo.delegate.schedule.update", update);
	}

	public Date getStartDateChooserDate() {
		return startChooser.getCurrentDate();
	}

	public Date getEndDateChooserDate() {
		return endChooser.getCurrentDate();
	}

	public void setStartDate(Date date) {
		startChooser.setSelectedDate(date);
	}

	public void setEndDate(Date date) {
		endChooser.setSelectedDate(date);
	}
}

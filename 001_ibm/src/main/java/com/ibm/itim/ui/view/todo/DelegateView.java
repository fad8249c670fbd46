package com.ibm.itim.ui.view.todo;

import com.ibm.itim.ui.api.DelegationSchedule;
import com.ibm.itim.ui.api.ITIMAccount;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.form.WDateChooser;

import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;

/**
 * The page that delegates a person's (the delegator's) to-do items to another person (the
 * delegate) from a start to an end date; it tells of the delegation running now, which can be
 * stopped. The page keeps itself in the session as "todo_delegate" (its page makes the OK, stop and
 * search listeners with it).
 */
public class DelegateView extends AbstractPageView {
	private static final long serialVersionUID = 1L;

	private final Person delegator;
	private Person delegate;
	private String currentMessage;
	private final WDateChooser startChooser = new WDateChooser(new Id("date.delegate.start"));
	private final WDateChooser endChooser = new WDateChooser(new Id("date.delegate.end"));

	public DelegateView(SessionWrapper wrapper, java.util.Locale locale, Person delegator) {
		super(wrapper, locale);
		this.delegator = delegator;
		_sessionObjectsMap.put("todo_delegate", this);
		_sessionObjectsMap.put("todo.delegate.start", startChooser);
		_sessionObjectsMap.put("todo.delegate.end", endChooser);
		_sessionObjectsMap.put("todo.delegate.self", true);
	}

	public String getUrl() {
		return "/jsp/todo/delegate.jsp";
	}

	public String getPageName() {
		return "page.todo.delegate";
	}

	/** The title: a portfolio name and the page name, joined by an arrow. */
	public void setTitle(String portfolio, String page) {
		setTitle(NLSUtils.getArrowed(_locale, portfolio, page));
		_sessionObjectsMap.put("title.todo.delegate", getTitle());
	}

	public Person getDelegator() {
		return delegator;
	}

	public Person getDelegate() {
		return delegate;
	}

	public void setDelegate(Person delegate) {
		this.delegate = delegate;
		_sessionObjectsMap.put("todo.delegate.name", delegate.getName());
		_wrapper.setAttribute("todo.delegate.name", delegate.getName());
	}

	/** Whether the delegator delegates for himself (false when someone delegates for another). */
	public void setIsSelf(boolean self) {
		_sessionObjectsMap.put("todo.delegate.self", self);
	}

	/**
	 * Tells of the delegation of the delegator's first console account that runs now (its
	 * delegate and end); none, no message.
	 */
	public void setCurrentMessage() throws ITIMUIException {
		setDelegateCurrentMessage(null);
		if (delegator == null || delegator.getItimAccounts().isEmpty())
			return;
		Date now = new Date();
		ITIMAccount account = (ITIMAccount) delegator.getItimAccounts().get(0);
		for (Iterator it = account.getDelegationSchedules().iterator(); it.hasNext();) {
			DelegationSchedule s = (DelegationSchedule) it.next();
			if (!now.before(s.getStartDate()) && !now.after(s.getEndDate())) {
				String name = s.getDelegateAccount() != null && s.getDelegateAccount().getOwner() != null
						? s.getDelegateAccount().getOwner().getName() : s.getDelegateDN().getAsString();
				DateFormat f = DateFormat.getDateInstance(DateFormat.MEDIUM, _locale);
				setDelegateCurrentMessage(NLSUtils.getLocalizedString(_locale, UISuccessResources.class.getName(),
						"DELEGATE", new String[] { f.format(s.getStartDate()), f.format(s.getEndDate()), name }));
				return;
			}
		}
	}

	public String getDelegateCurrentMessage() {
		return currentMessage;
	}

	public void setDelegateCurrentMessage(String message) {
		currentMessage = message;
		_sessionObjectsMap.put("todo.delegate.current", message);
		_wrapper.setAttribute("todo.delegate.current", message);
	}

	/** "true" while a delegation runs that the stop button can end, else "false". */
	public String isStopDelegateEnabled() {
		return String.valueOf(currentMessage != null);
	}

	public String getStartDateChooserId() {
		return "date.delegate.start";
	}

	public String getEndDateChooserId() {
		return "date.delegate.end";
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

	public String getErrorMessageBoxId() {
		return "messagebox.todo.delegate";
	}

	public void unset() {
		unSet();
		_wrapper.removeAttribute(getPageName());
	}
}

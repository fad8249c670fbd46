package com.ibm.itim.ui.view.access;

import com.ibm.itim.ui.api.AccessDefinition;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.access.RequestAccessScheduleListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.view.ScheduleFragmentView;

import java.util.List;
import java.util.Locale;

/**
 * Request access, last page: the justification and when the access is given, to the person's
 * chosen accounts on the access's service, or (for a role) to the person.
 */
public class RequestAccessScheduleView extends AbstractPageView {

	public static final String ID = "view.request_access_schedule";

	private static final String URL = "/jsp/access/RequestAccessSchedule.jsp";

	private static final String PAGENAME = "page.request_access_schedule";

	private final ScheduleFragmentView scheduleView;

	private Person person;

	private AccessDefinition accessDefinition;

	/** The accounts to give the access to; null for a role. */
	private List<Account> accounts;

	public RequestAccessScheduleView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		scheduleView = new ScheduleFragmentView(wrapper, locale);
		setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_PEOPLE"),
				NLSUtils.getTitle(locale, "REQUEST_ACCESS")));
	}

	/** Sets up the page for giving the access to the person's accounts; its URL. */
	public String getScheduleView(Person person, AccessDefinition accessDefinition, List<Account> accounts, String backUrl) {
		this.person = person;
		this.accessDefinition = accessDefinition;
		this.accounts = accounts;
		setInstructionKey("REQUEST_ACCESS");
		setInstructionArgs(new String[] { accessDefinition.getName(), person.getName() });
		RequestAccessScheduleListener listener = new RequestAccessScheduleListener(this);
		_sessionObjectsMap.put("commandinfos.request_access_schedule", new CommandInfo[] {
				new CommandInfo("command.submit", "SUBMIT", listener, 0),
				new CommandInfo("command.cancel", "CANCEL", new BackListener(backUrl), 0) });
		clearPage();
		set();
		return URL;
	}

	/** Sets up the page for giving the access (a role) to the person; its URL. */
	public String getScheduleView(Person person, AccessDefinition accessDefinition, String backUrl) {
		return getScheduleView(person, accessDefinition, null, backUrl);
	}

	public Person getPerson() {
		return person;
	}

	public AccessDefinition getAccessDefinition() {
		return accessDefinition;
	}

	public List<Account> getAccounts() {
		return accounts;
	}

	public ScheduleFragmentView getScheduleFragmentView() {
		return scheduleView;
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return PAGENAME;
	}

	public void set() {
		super.set();
		scheduleView.set();
		_wrapper.setAttribute(ID, this);
	}
}

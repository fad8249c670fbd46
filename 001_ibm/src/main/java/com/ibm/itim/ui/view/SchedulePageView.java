package com.ibm.itim.ui.view;

import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.WComponent;

import java.util.Date;
import java.util.Locale;

/**
 * The page (page "page_schedule") where a change is scheduled: now or at a date (its schedule
 * fragment); submit sends the command to the listener of the change, back returns to its page.
 */
public class SchedulePageView extends AbstractPageView {

	public static final String ID = "view.schedule_page";

	private static final String URL = "/jsp/common/schedule_page.jsp";

	private static final String PAGENAME = "page_schedule";

	private final ScheduleFragmentView fragment;

	public SchedulePageView(ITIMListener submitListener, String backUrl, String submitCommand, String portfolio,
			String title, String subtitle, SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		fragment = new ScheduleFragmentView(wrapper, locale);
		setTitle(portfolio, title, subtitle);
		CommandInfo submit = new CommandInfo(submitCommand, "SUBMIT", submitListener, 0);
		_sessionObjectsMap.put("commandinfos.schedule_page", backUrl == null ? new CommandInfo[] { submit }
				: new CommandInfo[] { submit, new CommandInfo("command.cancel", "CANCEL", new BackListener(backUrl), 0) });
	}

	public ScheduleFragmentView getScheduleFragmentView() {
		return fragment;
	}

	/** The date chosen on the page of the component, or null for immediately. */
	public Date getSubmittedDate(WComponent component) {
		return fragment.getScheduleDate(component);
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return PAGENAME;
	}

	public void set() {
		super.set();
		fragment.set();
		_wrapper.setAttribute(ID, this);
	}
}

package com.ibm.itim.ui.view;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WTextArea;

import java.util.Date;
import java.util.Locale;

/**
 * A page that asks when to run a change (a schedule fragment) and why (a justification). Its OK
 * button sends the given command to the listener; Cancel goes back to backUrl.
 */
public class SchedulePageWithInputView extends AbstractPageView {

	public static final String ID = "view.schedule_with_input";

	/** The page is kept in the session under this name. */
	public static final String PAGENAME = "page_schedule_with_input";

	public static final String INPUT_TEXT_AREA_ID = "justification_text_area";

	private static final String URL = "/jsp/common/schedule_with_input.jsp";

	private final ScheduleFragmentView scheduleFragmentView;

	public SchedulePageWithInputView(ICommandListener listener, String backUrl, String command, String portfolioKey,
			String titleKey, String subtitleKey, SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		scheduleFragmentView = new ScheduleFragmentView(wrapper, locale);
		setTitle(portfolioKey, titleKey, subtitleKey);
		// the page's OK button sends command to listener; Cancel goes to backUrl
		_sessionObjectsMap.put("listener.schedule_submit", listener);
		_sessionObjectsMap.put("command.schedule_submit", command);
		_sessionObjectsMap.put("url.schedule_back", backUrl);
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return PAGENAME;
	}

	public ScheduleFragmentView getScheduleFragmentView() {
		return scheduleFragmentView;
	}

	public void set() {
		super.set();
		scheduleFragmentView.set();
		_wrapper.setAttribute(ID, this);
	}

	public Date getSubmittedDate(WComponent page) {
		return scheduleFragmentView.getScheduleDate(page);
	}

	public String getSubmittedDateString(Date date) {
		return scheduleFragmentView.getScheduleDateString(date);
	}

	/** The justification typed on the page, trimmed; null when the page is not in the session. */
	public String getInput() {
		AWPage page = (AWPage) _wrapper.getAttribute(PAGENAME);
		WTextArea area = page == null ? null : (WTextArea) page.findComponentById(INPUT_TEXT_AREA_ID);
		return area == null || area.getText() == null ? null : area.getText().trim();
	}
}

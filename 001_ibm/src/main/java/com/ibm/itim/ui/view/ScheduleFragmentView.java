package com.ibm.itim.ui.view;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WDateChooser;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTimeChooser;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The "when" part of a submit page: a radio group (immediately / at a date), a date chooser and a
 * time chooser. It reads the user's choice back from the page that holds them.
 */
public class ScheduleFragmentView extends AbstractPageView {

	public static final String ID = "view.schedule_fragment";

	public static final String OPTION_IMMEDIATE = "immediate";

	public static final String OPTION_SCHEDULED = "scheduled";

	/** Ids of the fragment's components on the page that includes it. */
	public static final String ID_OPTION = "radio_schedule";
	public static final String ID_DATE = "date_schedule";
	public static final String ID_TIME = "time_schedule";

	private static final String URL = "/jsp/common/schedule_fragment.jsp";

	public ScheduleFragmentView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return "pagename.schedule_fragment";
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	/** 0 for immediately (also when the page has no schedule choice), 1 for a chosen date. */
	public int getScheduleOption(AWPage page) {
		WRadioButtonGroup group = page == null ? null : (WRadioButtonGroup) page.findComponentById(ID_OPTION);
		return group == null || group.getCurrentValue() == null
				|| OPTION_IMMEDIATE.equals(String.valueOf(group.getCurrentValue())) ? 0 : 1;
	}

	public boolean isScheduleImmediate(AWPage page) {
		return getScheduleOption(page) == 0;
	}

	/** The chosen date and time on the page of the component, or now for immediately. */
	public Date getScheduleDate(WComponent component) {
		AWPage page = component == null ? null
				: component instanceof AWPage ? (AWPage) component : component.getAWPage();
		if (isScheduleImmediate(page))
			return new Date();
		Date date = ((WDateChooser) page.findComponentById(ID_DATE)).getCurrentDate();
		WTimeChooser time = (WTimeChooser) page.findComponentById(ID_TIME);
		if (date == null || time == null || time.getCurrentTime() == null)
			return date;
		Calendar day = Calendar.getInstance();
		day.setTime(date);
		Calendar at = Calendar.getInstance();
		at.setTime(time.getCurrentTime());
		day.set(Calendar.HOUR_OF_DAY, at.get(Calendar.HOUR_OF_DAY));
		day.set(Calendar.MINUTE, at.get(Calendar.MINUTE));
		day.set(Calendar.SECOND, 0);
		day.set(Calendar.MILLISECOND, 0);
		return day.getTime();
	}

	/** The date for messages, in the user's locale; now for immediately (no date). */
	public String getScheduleDateString(Date date) {
		return DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT, _locale)
				.format(date == null ? new Date() : date);
	}
}

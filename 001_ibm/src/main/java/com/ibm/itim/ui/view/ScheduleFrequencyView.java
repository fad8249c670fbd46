package com.ibm.itim.ui.view;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.tasklauncher.service.ReconcileLaunchUtils;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * The recurring schedule part of a page: a frequency radio group (daily, weekly, monthly, hourly,
 * yearly, days of a month, none) and the lists its choices show (months of the year, days of the
 * month). It is kept in the session as "view.schedule.frequency".
 */
public class ScheduleFrequencyView extends AbstractPageView {

	public static final String ID = "view.schedule.frequency";

	private static final String RADIO_GROUP_ID = "radiobuttons_schedule_frequency";

	private final DefaultExtendedListModel monthsOfYear = new DefaultExtendedListModel();
	private final DefaultExtendedListModel daysOfMonth = ReconcileLaunchUtils.createDaysOfMonthListModel();

	public ScheduleFrequencyView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		String[] months = DateFormatSymbols.getInstance(locale).getMonths();
		for (int i = 0; i < 12; i++) {
			monthsOfYear.addElement(months[i]);
		}
		monthsOfYear.setSelectionInterval(0, 0, null);
		_sessionObjectsMap.put(ID, this);
	}

	public String getUrl() {
		return "/jsp/common/schedule_frequency.jsp";
	}

	public String getPageName() {
		return "pagename.schedule_frequency";
	}

	public DefaultExtendedListModel getMonthsOfYearListModel() {
		return monthsOfYear;
	}

	public DefaultExtendedListModel getDaysOfMonthListModel() {
		return daysOfMonth;
	}

	/** This view offers no quarterly or semi-annual choice: index 6 is "none". */
	public boolean includesQuarterlyAndSemiAnnually() {
		return false;
	}

	public String getScheduleFrequencyRadioGroupId() {
		return RADIO_GROUP_ID;
	}
}

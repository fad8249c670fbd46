package com.ibm.itim.ui.view;

import com.ibm.itim.scheduling.RecurringTimeSchedule;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.AWListInputComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTimeChooser;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the recurring schedule chosen on a page that holds a ScheduleFrequencyView, and keeps its
 * day list as long as the chosen month.
 */
public class ScheduleFrequencyViewUtils {

	/** Days of each month (February with its leap day). */
	private static final int[] MONTH_DAYS = { 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

	/** Gives the day list one entry per day of the month at the index (31 for none). */
	public static void synchronizeDaysWithSelectedMonth(int monthIndex, DefaultExtendedListModel days) {
		int count = monthIndex < 0 || monthIndex > 11 ? 31 : MONTH_DAYS[monthIndex];
		while (days.getSize() > count) {
			days.removeElementAt(days.getSize() - 1);
		}
		while (days.getSize() < count) {
			days.addElement(String.valueOf(days.getSize() + 1));
		}
		if (days.getMinSelectionIndex() >= count) {
			days.setSelectionInterval(count - 1, count - 1, null);
		}
	}

	/**
	 * The schedule of the frequency chosen: 0 daily, 1 weekly, 2 monthly, 3 hourly (at the minute
	 * chosen), 4 yearly, 5 on a weekday (or every day) of a month; null for none.
	 */
	public static RecurringTimeSchedule getSchedule(AWPage page, ScheduleFrequencyView view, Locale locale) {
		int frequency = ((WRadioButtonGroup) page.findComponentById(view.getScheduleFrequencyRadioGroupId()))
				.getSelectedIndex();
		if (frequency < 0 || frequency > 5)
			return null;
		int month = view.getMonthsOfYearListModel().getMinSelectionIndex() + 1;
		int dayOfMonth = view.getDaysOfMonthListModel().getMinSelectionIndex() + 1;
		int dayOfWeek = index(page, "combobox_days_of_week") + 1;
		Date time = ((WTimeChooser) page.findComponentById("widget_time_chooser")).getCurrentTime();
		Calendar at = Calendar.getInstance(locale);
		if (time != null)
			at.setTime(time);
		int hour = at.get(Calendar.HOUR_OF_DAY);
		int minute = at.get(Calendar.MINUTE);
		switch (frequency) {
		case 0:
			return new RecurringTimeSchedule(0, -1, 0, hour, minute);
		case 1:
			return new RecurringTimeSchedule(0, 0, dayOfWeek, hour, minute);
		case 2:
			return new RecurringTimeSchedule(-1, dayOfMonth, 0, hour, minute);
		case 3:
			return new RecurringTimeSchedule(0, -1, 0, -1, Math.max(0, index(page, "combobox_minutes_of_hour")));
		case 4:
			return new RecurringTimeSchedule(month, dayOfMonth, 0, hour, minute);
		default:
			// the eighth day-of-week entry stands for every day
			return new RecurringTimeSchedule(month, -1, dayOfWeek > 7 ? 0 : dayOfWeek, hour, minute);
		}
	}

	private static int index(AWPage page, String id) {
		return ((AWListInputComponent) page.findComponentById(id)).getSelectedIndex();
	}
}

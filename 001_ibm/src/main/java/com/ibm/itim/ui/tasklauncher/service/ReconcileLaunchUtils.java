package com.ibm.itim.ui.tasklauncher.service;

import com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationUnit;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/** The choices of a reconciliation schedule (frequency, day of week, day of month) and its text. */
public class ReconcileLaunchUtils {

	/** Daily, weekly, monthly (indexes 0-2) and, with withNone, no schedule (3). */
	public static DefaultExtendedListModel createFrequencyListModel(Locale locale, boolean withNone) {
		DefaultExtendedListModel model = new DefaultExtendedListModel();
		for (String key : withNone ? new String[] { "DAILY", "WEEKLY", "MONTHLY", "NO_SCHEDULE" }
				: new String[] { "DAILY", "WEEKLY", "MONTHLY" }) {
			model.addElement(NLSUtils.getText(locale, key));
		}
		model.setSelectionInterval(0, 0, null);
		return model;
	}

	/** The days of the week in the locale's language, Sunday first. */
	public static DefaultExtendedListModel createDaysOfWeekListModel(Locale locale) {
		DefaultExtendedListModel model = new DefaultExtendedListModel();
		String[] days = DateFormatSymbols.getInstance(locale).getWeekdays();
		for (int d = Calendar.SUNDAY; d <= Calendar.SATURDAY; d++) {
			model.addElement(days[d]);
		}
		model.setSelectionInterval(0, 0, null);
		return model;
	}

	/** The days 1 to 31. */
	public static DefaultExtendedListModel createDaysOfMonthListModel() {
		DefaultExtendedListModel model = new DefaultExtendedListModel();
		for (int d = 1; d <= 31; d++) {
			model.addElement(String.valueOf(d));
		}
		model.setSelectionInterval(0, 0, null);
		return model;
	}

	/** When the unit runs, e.g. "Weekly Monday 10:30 AM". */
	public static String getScheduleText(ReconciliationUnit unit, Locale locale) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, unit.getHour());
		c.set(Calendar.MINUTE, unit.getMinute());
		String time = DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(c.getTime());
		if (unit.getDayOfWeek() > 0) {
			return NLSUtils.getText(locale, "WEEKLY") + " " + DateFormatSymbols.getInstance(locale).getWeekdays()[unit.getDayOfWeek()]
					+ " " + time;
		}
		if (unit.getMonth() == -1) {
			return NLSUtils.getText(locale, "MONTHLY") + " " + unit.getDayOfMonth() + " " + time;
		}
		return NLSUtils.getText(locale, "DAILY") + " " + time;
	}
}

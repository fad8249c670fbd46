package com.ibm.itim.scheduling;

import java.util.Calendar;
import java.util.Date;

/**
 * A schedule that fires again and again at minute of hour (every hour when hour is -1), on the days
 * that match its month (1-12), day of month (1-31) and day of week (1-7, Sunday first); a value of 0
 * or -1 there matches any.
 */
public class RecurringTimeSchedule implements Schedule {
	private static final long serialVersionUID = 1L;

	private final int month;
	private final int dayOfMonth;
	private final int dayOfWeek;
	private final int hour;
	private final int minute;

	public RecurringTimeSchedule(int month, int dayOfMonth, int dayOfWeek, int hour, int minute) {
		this.month = month;
		this.dayOfMonth = dayOfMonth;
		this.dayOfWeek = dayOfWeek;
		this.hour = hour;
		this.minute = minute;
	}

	public int getMonth() { return month; }
	public int getDayOfMonth() { return dayOfMonth; }
	public int getDayOfWeek() { return dayOfWeek; }
	public int getHour() { return hour; }
	public int getMinute() { return minute; }

	/** The first matching time after the last run (or after now, when later). */
	public Date getNextTime(Date lastRun) {
		Date from = new Date();
		if (lastRun != null && lastRun.after(from))
			from = lastRun;
		Calendar day = Calendar.getInstance();
		day.setTime(from);
		day.set(Calendar.HOUR_OF_DAY, 0);
		day.set(Calendar.MINUTE, 0);
		day.set(Calendar.SECOND, 0);
		day.set(Calendar.MILLISECOND, 0);
		// four years hold every day of month and weekday of each month
		for (int i = 0; i < 366 * 4 + 1; i++, day.add(Calendar.DATE, 1)) {
			if ((month > 0 && day.get(Calendar.MONTH) + 1 != month)
					|| (dayOfMonth > 0 && day.get(Calendar.DAY_OF_MONTH) != dayOfMonth)
					|| (dayOfWeek > 0 && day.get(Calendar.DAY_OF_WEEK) != dayOfWeek))
				continue;
			for (int h = hour < 0 ? 0 : hour; h <= (hour < 0 ? 23 : hour); h++) {
				Calendar at = (Calendar) day.clone();
				at.set(Calendar.HOUR_OF_DAY, h);
				at.set(Calendar.MINUTE, minute);
				if (at.getTime().after(from))
					return at.getTime();
			}
		}
		return null;
	}
}

package com.ibm.itim.scheduling;

import java.util.Date;

/**
 * A schedule that fires once, at a given date.
 */
public class OneTimeDateSchedule implements Schedule {
	private static final long serialVersionUID = 1L;

	private final Date date;

	public OneTimeDateSchedule(Date date) {
		this.date = date;
	}

	public Date getNextTime(Date lastRun) {
		return lastRun == null ? date : null;
	}
}

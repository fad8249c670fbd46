package com.ibm.itim.remoteservices.ejb.reconciliation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * A reconciliation of a service and when it runs: daily (day of month -1), weekly (day of week
 * 1-7, Sunday first) or monthly (month -1, day of month 1-31), at hour:minute; with its queries.
 */
public class ReconciliationUnit implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String description;
	private int dayOfMonth;
	private int dayOfWeek;
	private int month;
	private int hour;
	private int minute;
	private boolean lockService;
	private Collection reconQueries = new ArrayList();


	public ReconciliationUnit() {
	}

	/** The unit (or a list of units) as it is kept: its serialized form in Base64. */
	public static Object parse(String text) {
		try (java.io.ObjectInputStream in = new java.io.ObjectInputStream(
				new java.io.ByteArrayInputStream(java.util.Base64.getDecoder().decode(text)))) {
			return in.readObject();
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static String format(Serializable units) {
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bytes)) {
			out.writeObject(units);
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
		return java.util.Base64.getEncoder().encodeToString(bytes.toByteArray());
	}

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public int getDayOfMonth() { return dayOfMonth; }
	public void setDayOfMonth(int day) { dayOfMonth = day; }
	public int getDayOfWeek() { return dayOfWeek; }
	public void setDayOfWeek(int day) { dayOfWeek = day; }
	public int getMonth() { return month; }
	public void setMonth(int month) { this.month = month; }
	public int getHour() { return hour; }
	public void setHour(int hour) { this.hour = hour; }
	public int getMinute() { return minute; }
	public void setMinute(int minute) { this.minute = minute; }
	public boolean isLockService() { return lockService; }
	public void setLockService(boolean lock) { lockService = lock; }
	public Collection getReconQueries() { return reconQueries; }
	public void setReconQueries(Collection queries) { reconQueries = queries; }

	/** A unit that runs on the schedule's days at its time (its fields copied as they are). */
	public ReconciliationUnit(com.ibm.itim.scheduling.RecurringTimeSchedule schedule) {
		month = schedule.getMonth();
		dayOfMonth = schedule.getDayOfMonth();
		dayOfWeek = schedule.getDayOfWeek();
		hour = schedule.getHour();
		minute = schedule.getMinute();
	}
}

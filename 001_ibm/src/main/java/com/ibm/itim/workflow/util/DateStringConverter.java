package com.ibm.itim.workflow.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Converts dates to and from the strings the tables store them as: GMT, fixed width, so that the
 * strings sort in the order of the dates.
 */
public class DateStringConverter {
	private static final String FORMAT = "yyyyMMddHHmmssSSS";

	private static SimpleDateFormat format() {
		SimpleDateFormat f = new SimpleDateFormat(FORMAT);
		f.setTimeZone(TimeZone.getTimeZone("GMT"));
		f.setLenient(false);
		return f;
	}

	public static String dateToString(Date date) {
		return date == null ? null : format().format(date);
	}

	/** Null or unreadable strings give null. */
	public static Date stringToDate(String str) {
		if (str == null || str.trim().length() == 0)
			return null;
		try {
			return format().parse(str.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	public Date convertStringToDate(String str) {
		return stringToDate(str);
	}
}

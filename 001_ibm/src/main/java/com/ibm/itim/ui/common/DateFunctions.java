package com.ibm.itim.ui.common;

import com.ibm.itim.util.I18NMessage;
import com.ibm.itim.webclient.util.LocaleUtil;
import com.ibm.itim.webclient.util.TimezoneUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * This class provides helper functions to convert date to the client locale.
 */
public class DateFunctions {

    /**
     * Builds an instant from wall-clock fields read in the client's fixed UTC offset. month is
     * 1-based. Seconds and milliseconds are never set, so they keep the values of the current
     * time.
     */
    public static Date getClientDate(HttpServletRequest req, int day, int month, int year, int hour, int minute) {
        Locale userLocale = LocaleUtil.getLocale(req);

        Double userOffset = TimezoneUtil.getTimezoneOffset(req);
        // The client offset is in hours and becomes milliseconds, e.g. 5.5 gives 19,800,000 and -8
        // gives -28,800,000. The zone has only this raw offset, so no daylight-saving shift is
        // ever applied.
        int rawOffset = (int) (userOffset.doubleValue() * 1000.0 * 60.0 * 60.0);

        // set correct time on user's calendar
        SimpleTimeZone tz = new SimpleTimeZone(rawOffset, "");
        Calendar cal = Calendar.getInstance(tz, userLocale);

        cal.set(year, month - 1, day, hour, minute);  // -1 for month  because 0 is January in Java
        Date clDate = cal.getTime();
        return clDate;
    }

    /**
     * Returns the current instant moved by rollBy months in the client's offset; a negative value
     * moves back. Calendar.add clamps the day, so Jan 31 plus one month lands on the last day of
     * February.
     */
    public static Date getClientDate(HttpServletRequest req, int rollBy) {
        Locale userLocale = LocaleUtil.getLocale(req);

        Double userOffset = TimezoneUtil.getTimezoneOffset(req);
        int rawOffset = (int) (userOffset.doubleValue() * 1000.0 * 60.0 * 60.0);

        // set correct time on user's calendar
        SimpleTimeZone tz = new SimpleTimeZone(rawOffset, "");
        Calendar cal = Calendar.getInstance(tz, userLocale);
        cal.add(Calendar.MONTH, rollBy);
        Date clDate = cal.getTime();

        return clDate;
    }

    /**
     * Formats the date as the locale's short date with a four-digit year, then a space, then the
     * short time, all in the client's fixed offset.
     */
    public static String getDateInStringFormat(HttpServletRequest req, Date date) {
        Double userOffset = TimezoneUtil.getTimezoneOffset(req);
        Locale userLocale = LocaleUtil.getLocale(req);
        int rawOffset = (int) (userOffset.doubleValue() * 1000.0 * 60.0 * 60.0);

        // create calendar with client timezone
        SimpleTimeZone tz = new SimpleTimeZone(rawOffset, "");

        // The cast relies on the locale's formatter being a SimpleDateFormat.
        SimpleDateFormat aFormat = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, userLocale);
        String formatPattern = aFormat.toPattern();
        // make 4 digit year
        if (formatPattern.indexOf("yyyy") == -1)
            formatPattern = formatPattern.replaceFirst("yy", "yyyy");

        // The time formatter is reused as the combined formatter. Its pattern is replaced by date
        // plus time, e.g. "M/d/yy" and "h:mm a" become "M/d/yyyy h:mm a".
        aFormat = (SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.SHORT, userLocale);
        formatPattern = formatPattern + " " + aFormat.toPattern();
        aFormat.applyPattern(formatPattern);
        aFormat.setTimeZone(tz);
        String strDate = aFormat.format(date);
        return strDate;
    }

    /**
     * Return the date and time formatted with the given locale and time zone, with long date format and medium time
     * format.
     * 
     * @param date -
     *            the date to be formatted
     * @param clientLocale -
     *            the locale of the request
     * @param request -
     *            the session containing the browser timezone attribute
     * @return a String of the formatted date and time.
     */
    public static String getDisplayDateAndTime(Date date, Locale clientLocale, HttpSession request) {
        // get unformatted date, time, and time zone
        TimeZone timeZone = (TimeZone) request.getAttribute("browserTimeZone");
        // The date half uses the ICU zone from the session and the time half uses the
        // "browserTimeZone" attribute. The two zones are obtained separately.
        com.ibm.icu.util.TimeZone icuTimeZone = JspUtils.getICUTimeZone(request);
        com.ibm.icu.text.DateFormat df = com.ibm.icu.text.DateFormat.getDateInstance(com.ibm.icu.text.DateFormat.LONG,
                clientLocale);
        java.text.DateFormat tf = DateFormat.getTimeInstance(DateFormat.MEDIUM, clientLocale);

        // format date and time with given time zone
        df.setTimeZone(icuTimeZone);
        tf.setTimeZone(timeZone);
        return df.format(date) + ' ' + tf.format(date);

    }

    /**
     * Return the date and time formatted with the given locale and time zone, with long date format and medium time
     * format.
     * 
     * @param date -
     *            the date to be formatted
     * @param clientLocale -
     *            the locale of the request
     * @param timeZone -
     *            the time zone to display
     * @return a String of the formatted date and time.
     */
    public static String getDisplayDateAndTime(Date date, Locale clientLocale, TimeZone timeZone) {

        // ICU has no zone with this ID, so both halves use the java.util zone object directly.
        if ("browserTimeZone".equalsIgnoreCase(timeZone.getID())) {
            java.text.DateFormat df = DateFormat.getDateInstance(DateFormat.LONG, clientLocale);
            java.text.DateFormat tf = DateFormat.getTimeInstance(DateFormat.MEDIUM, clientLocale);
            df.setTimeZone(timeZone);
            tf.setTimeZone(timeZone);
            return df.format(date) + ' ' + tf.format(date);

        } else {

            com.ibm.icu.text.DateFormat df = com.ibm.icu.text.DateFormat.getDateInstance(
                    com.ibm.icu.text.DateFormat.LONG, clientLocale);
            java.text.DateFormat tf = DateFormat.getTimeInstance(DateFormat.MEDIUM, clientLocale);
            // ICU looks the zone up by ID alone, so only the ID of timeZone carries over to the
            // date half.
            df.setTimeZone(com.ibm.icu.util.TimeZone.getTimeZone(timeZone.getID()));
            tf.setTimeZone(timeZone);
            return df.format(date) + ' ' + tf.format(date);

        }
    }

    /**
     * Returns the display name of the default time zone.  For the "Asia/Taipei" time zone ID,
     * the display name is taken from the Labels.properties instead of the Java Locale.
     */
    public static String getDefaultTimeZoneDisplayName(Locale locale) {
        com.ibm.icu.util.TimeZone tz = com.ibm.icu.util.TimeZone.getDefault();

        // The check uses "> 0", so "Taipei" must appear after the first character. "Asia/Taipei"
        // matches at index 5, but an ID starting with "Taipei" does not.
        if (tz.getID().indexOf("Taipei") > 0)
            return I18NMessage.getMessage(locale, "Labels", "tz_taipei", new Object[0]);

        else
            return tz.getDisplayName(locale);
    }
}

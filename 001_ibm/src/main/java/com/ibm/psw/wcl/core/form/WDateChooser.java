package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A field of a form where a date is typed or picked from a calendar. Its value is the text of
 * the date in the short date format of the user's locale.
 */
public class WDateChooser extends AWInputComponent
{
	public static final int WDATECHOOSER_TYPE = getNextAvailableTypeId();

	/** Years the calendar's year list shows around the chosen one. */
	private static final int VISIBLE_YEARS = 10;

	private Locale locale_ = Locale.getDefault();

	public WDateChooser(Id id)
	{
		super(id);
	}

	public boolean isOfType(int type)
	{
		return type == WDATECHOOSER_TYPE || super.isOfType(type);
	}

	/** The short date format of the locale, strict (a day that does not exist is not read). */
	public DateFormat getDateFormat(Locale locale)
	{
		DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, locale);
		df.setLenient(false);
		return df;
	}

	public String getDateFormatPattern(Locale locale)
	{
		return ((SimpleDateFormat) getDateFormat(locale)).toPattern();
	}

	/** The first year that a two-digit year is read as. */
	public int get2DigitYearStart(Locale locale)
	{
		Calendar c = Calendar.getInstance(locale);
		c.setTime(((SimpleDateFormat) getDateFormat(locale)).get2DigitYearStart());
		return c.get(Calendar.YEAR);
	}

	public int getFirstDayOfWeek(Locale locale)
	{
		return Calendar.getInstance(locale).getFirstDayOfWeek();
	}

	/** The days of the weekend (Calendar.SUNDAY ...) the calendar marks. */
	public int[] getWeekendDays()
	{
		return new int[] { Calendar.SUNDAY, Calendar.SATURDAY };
	}

	/** The date the field holds, or null when it is empty or no date. */
	public Date getCurrentDate()
	{
		Object value = getCurrentValue();
		if (value == null)
			return null;
		try
		{
			String text = value.toString().trim();
			ParsePosition pos = new ParsePosition(0);
			Date date = getDateFormat(locale_).parse(text, pos);
			if (date == null || pos.getIndex() != text.length())
				throw new ParseException(text, pos.getIndex());
			return date;
		}
		catch (ParseException e)
		{
			return null;
		}
	}

	public void setSelectedDate(Date date)
	{
		setCurrentValue((date == null) ? null : getDateFormat(locale_).format(date));
	}

	/** No limit: every date can be chosen. */
	public Date getFirstSelectableDate()
	{
		return null;
	}

	public Date getLastSelectableDate()
	{
		return null;
	}

	public int getVisibleYears()
	{
		return VISIBLE_YEARS;
	}

	public int getTabIndex()
	{
		String t = getAttribute("tabindex");
		return (t == null) ? 0 : Integer.parseInt(t);
	}

	/** The field's label in the calendar pop-up: its name. */
	public String getLabel()
	{
		return getName();
	}

	/** The sent text is read in the user's locale from then on. */
	protected void setSentValue(TriggerContext tc, String value)
	{
		locale_ = tc.getLocale();
		super.setSentValue(tc, value);
	}

	/** An empty field, or one holding a date. */
	protected boolean isSentValueValid(TriggerContext tc)
	{
		Object value = getCurrentValue();
		return value == null || value.toString().trim().length() == 0 || getCurrentDate() != null;
	}
}

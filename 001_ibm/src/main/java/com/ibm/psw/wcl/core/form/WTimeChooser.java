package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.Id;
import java.util.Date;

/** A field of a form where a time of day is chosen. */
public class WTimeChooser extends AWInputComponent
{
	public WTimeChooser()
	{
		this(Id.NONE);
	}

	public WTimeChooser(Id id)
	{
		super(id);
	}

	/** The chosen time (on any day), or null. */
	public Date getCurrentTime()
	{
		Object value = getCurrentValue();
		return (value instanceof Date) ? (Date) value : null;
	}

	public void setCurrentTime(Date time)
	{
		setCurrentValue(time);
	}

	/** How the field shows and reads a time: hours and minutes. */
	public static final String PATTERN = "HH:mm";

	/** The sent time (HH:mm); an empty or unreadable one is no time. */
	protected void setSentValue(com.ibm.psw.wcl.core.TriggerContext tc, String value)
	{
		try
		{
			setCurrentValue(value == null || value.trim().length() == 0 ? null : new java.text.SimpleDateFormat(PATTERN).parse(value.trim()));
		}
		catch (java.text.ParseException e)
		{
			setCurrentValue(null);
		}
	}
}

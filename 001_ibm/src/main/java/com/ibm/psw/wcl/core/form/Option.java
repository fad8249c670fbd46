package com.ibm.psw.wcl.core.form;

import java.io.Serializable;

/** An item of a choice: the value sent, the text shown, and whether it is enabled (or checked). */
public class Option implements Serializable
{
	private final String value_;
	private final String displayText_;
	private boolean enabled_ = true;

	public Option(String value, String displayText)
	{
		value_ = value;
		displayText_ = displayText;
	}

	public String getValue()
	{
		return value_;
	}

	public String getDisplayText()
	{
		return displayText_;
	}

	public boolean isEnabled()
	{
		return enabled_;
	}

	public void setEnabled(boolean enabled)
	{
		enabled_ = enabled;
	}

	/** The value sent, as a list's listener reads its chosen item. */
	public String toString()
	{
		return value_;
	}
}

package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.Id;

/** A one-line text field of a form; a password field hides what is typed. */
public class WTextEntry extends AWInputComponent
{
	public static final int WTEXTENTRY_TYPE = getNextAvailableTypeId();

	private boolean password_;

	public WTextEntry()
	{
		this(Id.NONE);
	}

	public WTextEntry(Id id)
	{
		super(id);
	}

	public boolean isOfType(int type)
	{
		return type == WTEXTENTRY_TYPE || super.isOfType(type);
	}

	/** The text the field holds: its current value. */
	public String getText()
	{
		Object value = getCurrentValue();
		return (value == null) ? null : value.toString();
	}

	public void setText(String text)
	{
		setCurrentValue(text);
	}

	public boolean isPassword()
	{
		return password_;
	}

	public void setPassword(boolean password)
	{
		boolean old = password_;
		password_ = password;
		firePropertyChange("password", Boolean.valueOf(old), Boolean.valueOf(password), true);
	}
}

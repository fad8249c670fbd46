package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.Id;

/** A text field of several lines of a form. */
public class WTextArea extends AWInputComponent
{
	public WTextArea()
	{
		this(Id.NONE);
	}

	public WTextArea(Id id)
	{
		super(id);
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
}

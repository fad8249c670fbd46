package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.Id;

/** A check box of a form: when checked, its value is sent under its name. */
public class WCheckBox extends AWInputComponent
{
	private String value_;
	private String text_;
	private String description_;
	private boolean checked_;

	public WCheckBox()
	{
		this(Id.NONE);
	}

	public WCheckBox(Id id)
	{
		super(id);
	}

	/** A check box with its name, the value it sends, its label, a description (or null) and its state. */
	public WCheckBox(String name, String value, String text, String description, boolean checked)
	{
		this(Id.NONE);
		setName(name);
		value_ = value;
		text_ = text;
		description_ = description;
		checked_ = checked;
	}

	public String getValue() { return value_; }
	public String getText() { return text_; }
	public String getDescription() { return description_; }

	public boolean isChecked()
	{
		return checked_;
	}

	public void setChecked(boolean checked)
	{
		boolean old = checked_;
		checked_ = checked;
		firePropertyChange("checked", Boolean.valueOf(old), Boolean.valueOf(checked), true);
	}

	/** The value sent when checked, else null. */
	public Object getCurrentValue()
	{
		return checked_ ? value_ : null;
	}
}

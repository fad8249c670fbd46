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

	/** A field of the name holding the text. */
	public WTextEntry(String name, String text)
	{
		this(Id.NONE);
		setName(name);
		setText(text);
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

	/** The HTML size, maxlength, onkeypress and autocomplete of the field. */
	public void setSize(int size) { setAttribute("size", String.valueOf(size)); }

	public void setMaxLength(int maxLength) { setAttribute("maxlength", String.valueOf(maxLength)); }

	public void setOnKeyPressed(String script) { setAttribute("onkeypress", script); }

	public void setAutoComplete(String autoComplete) { setAttribute("autocomplete", autoComplete); }

	/** A hidden field is rendered as an input of type hidden. */
	public boolean isHidden() { return "true".equals(getAttribute("hidden")); }

	public void setHidden(boolean hidden) { setAttribute("hidden", String.valueOf(hidden)); }


	private boolean labelVisible_ = true;

	public boolean isLabelVisible()
	{
		return labelVisible_;
	}

	/** Whether the label is shown beside the entry (else it is only its title). */
	public void setLabelVisible(boolean visible)
	{
		labelVisible_ = visible;
	}
}

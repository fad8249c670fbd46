package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.CommandSupport;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.trigger.ITriggerFactory;

/** A check box of a form: when checked, its value is sent under its name. */
public class WCheckBox extends AWInputComponent
{
	public static final int WCHECKBOX_TYPE = getNextAvailableTypeId();

	private boolean labelVisible_ = true;
	private CommandSupport commands_;
	private String value_;
	private String text_;
	private String description_;
	private boolean checked_;
	private boolean changed_;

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

	public boolean isOfType(int type)
	{
		return type == WCHECKBOX_TYPE || super.isOfType(type);
	}

	public String getValue() { return value_; }
	public String getText() { return text_; }

	/** The label shown beside the box (null for none). */
	public void setText(String text)
	{
		String old = text_;
		text_ = text;
		firePropertyChange("text", old, text, true);
	}

	public boolean isLabelVisible() { return labelVisible_; }

	public void setLabelVisible(boolean visible)
	{
		boolean old = labelVisible_;
		labelVisible_ = visible;
		firePropertyChange("labelVisible", Boolean.valueOf(old), Boolean.valueOf(visible), true);
	}

	/** Hears of the box being clicked (a command named as the box). */
	public void addCommandListener(ICommandListener listener)
	{
		if (commands_ == null)
		{
			commands_ = new CommandSupport(this);
			commands_.setCommandName(getName());
		}
		commands_.addCommandListener(listener);
	}

	public boolean hasListeners()
	{
		return commands_ != null && commands_.hasListeners();
	}

	/** The URL a form of the box's own is sent to: its command trigger. */
	public String getFormURL(ITriggerFactory factory, boolean createIfAbsent)
	{
		return getTrigger(factory, CommandSupport.COMMAND_TRIGGER, createIfAbsent).getURL();
	}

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

	/** Whether the box is checked, as a Boolean (its callers cast it so). */
	public Object getCurrentValue()
	{
		return Boolean.valueOf(checked_);
	}

	/** A Boolean sets the state; any other value checks the box when not null. */
	public void setCurrentValue(Object value)
	{
		setChecked((value instanceof Boolean) ? ((Boolean) value).booleanValue() : value != null);
	}

	/** Whether the last form sent checked or cleared the box. */
	public boolean isChanged()
	{
		return changed_;
	}

	/** A form sends a box only when it is checked; its hidden "_xtra" field tells that the box was in the form. */
	protected void setSentValue(TriggerContext tc, String value)
	{
		boolean before = checked_;
		if (value != null || tc.getParameter(getName() + "_xtra") != null)
			setChecked(value != null);
		changed_ = checked_ != before;
	}
}

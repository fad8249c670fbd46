package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.CommandSupport;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.ICommandSource;
import com.ibm.psw.wcl.core.Id;

/** A push button; pressing it sends a command, named as the button, to its listeners. */
public class WButton extends AWInputComponent implements ICommandSource
{
	private final CommandSupport commands_ = new CommandSupport(this);
	private String text_;

	public WButton()
	{
		this(Id.NONE);
	}

	public WButton(Id id)
	{
		super(id);
	}

	public void addCommandListener(ICommandListener listener) { commands_.addCommandListener(listener); }
	public void removeCommandListener(ICommandListener listener) { commands_.removeCommandListener(listener); }

	public void setName(String name)
	{
		super.setName(name);
		commands_.setCommandName(name);
	}

	public String getText() { return text_; }
	public void setText(String text) { String old = text_; text_ = text; firePropertyChange("text", old, text, true); }
}

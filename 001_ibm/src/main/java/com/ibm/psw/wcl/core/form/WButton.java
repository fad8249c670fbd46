package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.CommandSupport;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.ICommandSource;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.trigger.ITriggerFactory;

/** A push button; pressing it sends a command, named as the button, to its listeners. */
public class WButton extends AWInputComponent implements ICommandSource
{
	private final CommandSupport commands_ = new CommandSupport(this);
	private String text_;
	private String type_ = "button";

	public WButton()
	{
		this(Id.NONE);
	}

	public WButton(Id id)
	{
		super(id);
		// a submit button sends its form: the form's fields are checked first (WContainer.handleValidate), and a value
		// refused keeps the command from the listeners, the page showing the refusal
		setTriggerCallback(CommandSupport.COMMAND_TRIGGER, new com.ibm.psw.wcl.core.trigger.ITriggerCallback() {
			public void handleTrigger(com.ibm.psw.wcl.core.WComponent component, com.ibm.psw.wcl.core.TriggerContext context)
			{
				WForm form = isSubmit() ? findWForm(WButton.this) : null;
				if (form == null || form.handleValidate(context))
					commands_.handleTrigger(component, context);
			}
		});
	}

	/** A button of the name (the command it sends) showing the text. */
	public WButton(String name, String text)
	{
		this(Id.NONE);
		setName(name);
		setText(text);
	}

	public void addCommandListener(ICommandListener listener) { commands_.addCommandListener(listener); }
	public void removeCommandListener(ICommandListener listener) { commands_.removeCommandListener(listener); }
	/** Whether any command listener is registered. */
	public boolean hasListeners() { return commands_.hasListeners(); }
	public java.util.Iterator getListeners() { return commands_.getListeners(); }

	public void setName(String name)
	{
		super.setName(name);
		commands_.setCommandName(name);
	}

	/** The URL a form around the button is sent to: the button's command trigger. */
	public String getFormURL(ITriggerFactory factory)
	{
		return getTrigger(factory, CommandSupport.COMMAND_TRIGGER, true).getURL();
	}

	/** The kind of button: "button", "submit" (sends its form) or "reset" (clears it). */
	public void setType(String type) { String old = type_; type_ = type; firePropertyChange("type", old, type, true); }
	public boolean isSubmit() { return "submit".equals(type_); }
	public boolean isReset() { return "reset".equals(type_); }

	public String getText() { return text_; }
	public void setText(String text) { String old = text_; text_ = text; firePropertyChange("text", old, text, true); }
}

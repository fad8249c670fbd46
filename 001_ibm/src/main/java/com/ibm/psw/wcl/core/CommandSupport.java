package com.ibm.psw.wcl.core;

import com.ibm.psw.wcl.core.trigger.ITriggerCallback;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The command listeners of a component, and the trigger callback that sends them a
 * {@link CommandEvent} when the component's command trigger is followed.
 */
public class CommandSupport implements ITriggerCallback, Serializable
{
	/** The name of the command trigger of a component. */
	public static final String COMMAND_TRIGGER = "COMMAND";

	private final ArrayList listeners_ = new ArrayList();
	private String commandName_;

	public CommandSupport(WComponent component)
	{
		component.setTriggerCallback(COMMAND_TRIGGER, this);
	}

	/** The command name the events carry (null: the component's ID). */
	public void setCommandName(String commandName)
	{
		commandName_ = commandName;
	}

	public synchronized void addCommandListener(ICommandListener listener)
	{
		if (listener != null && !listeners_.contains(listener))
			listeners_.add(listener);
	}

	public synchronized void removeCommandListener(ICommandListener listener)
	{
		listeners_.remove(listener);
	}

	public synchronized Iterator getListeners()
	{
		return new ArrayList(listeners_).iterator();
	}

	public synchronized boolean hasListeners()
	{
		return !listeners_.isEmpty();
	}

	public void handleTrigger(WComponent component, TriggerContext context)
	{
		CommandEvent event = new CommandEvent(component, context, commandName_ != null ? commandName_ : component.getID());
		for (Iterator it = getListeners(); it.hasNext();)
			((ICommandListener) it.next()).commandPerformed(event);
	}
}

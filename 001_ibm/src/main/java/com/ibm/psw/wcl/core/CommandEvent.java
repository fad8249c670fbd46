package com.ibm.psw.wcl.core;

import java.util.EventObject;

/** A command sent by a component to its listeners, in the trigger context of the request that caused it. */
public class CommandEvent extends EventObject
{
	private final transient TriggerContext triggerContext_;
	private final String commandName_;

	public CommandEvent(Object source, TriggerContext triggerContext, String commandName)
	{
		super(source);
		triggerContext_ = triggerContext;
		commandName_ = commandName;
	}

	public TriggerContext getTriggerContext()
	{
		return triggerContext_;
	}

	public String getCommandName()
	{
		return commandName_;
	}

	/** The path of the command's component in its page: the ids from the page down to the source, "/" between them. */
	public String getCommandPath()
	{
		StringBuilder path = new StringBuilder();
		for (Object c = getSource(); c instanceof WComponent; c = ((WComponent) c).getParent())
			path.insert(0, "/" + ((WComponent) c).getID());
		return path.toString();
	}

	/** Sends the browser to the path once the command is handled. */
	public void setRedirectPath(String path)
	{
		if (triggerContext_ != null)
			triggerContext_.setRedirectPath(path);
	}

	/** Passes the request on to the page once the command is handled. */
	public void setForwardPath(String path)
	{
		if (triggerContext_ != null)
			triggerContext_.setForwardPath(path);
	}
}

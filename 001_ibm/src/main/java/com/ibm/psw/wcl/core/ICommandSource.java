package com.ibm.psw.wcl.core;

/** A component that sends a {@link CommandEvent} to its listeners when its trigger is followed. */
public interface ICommandSource
{
	public void addCommandListener(ICommandListener listener);
	public void removeCommandListener(ICommandListener listener);
}

package com.ibm.psw.wcl.core;

import java.io.Serializable;

/** A command a message box offers as a button: its id, its label and the listener it calls. */
public class CommandInfo implements Serializable
{
	private final String id;
	private final String label;
	private final ICommandListener listener;

	public CommandInfo(String id, String label, ICommandListener listener)
	{
		this.id = id;
		this.label = label;
		this.listener = listener;
	}

	public String getId()
	{
		return id;
	}

	public String getLabel()
	{
		return label;
	}

	public ICommandListener getListener()
	{
		return listener;
	}
}

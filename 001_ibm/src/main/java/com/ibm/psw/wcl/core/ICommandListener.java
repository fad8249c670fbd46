package com.ibm.psw.wcl.core;

import java.util.EventListener;

/** Receives the command of a component whose trigger (link, button) was followed. */
public interface ICommandListener extends EventListener
{
	public void commandPerformed(CommandEvent event);
}

package com.ibm.psw.cct.config;

/** Hears of configurations added to or removed from a console configuration, and of the changes of their tasks. */
public interface ICctConsoleConfigListener extends ICctConfigListener
{
	public void configurationAdded(CctConsoleConfigEvent event);
	public void configurationRemoved(CctConsoleConfigEvent event);
}

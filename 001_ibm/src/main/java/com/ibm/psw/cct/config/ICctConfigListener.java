package com.ibm.psw.cct.config;

/** Hears of tasks added to or removed from a configuration, and of role names added to or removed from its tasks. */
public interface ICctConfigListener extends ICctTaskInfoListener
{
	public void taskAdded(CctConfigEvent event);
	public void taskRemoved(CctConfigEvent event);
}

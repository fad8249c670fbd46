package com.ibm.psw.cct.config;

import java.io.Serializable;

/** The configurations shown together in one console, and the portfolio navigation joined from theirs. */
public interface ICctConsoleConfig extends Serializable
{
	public ICctConfig[] getConfigs();
	public ICctTaskInfo[] getAllTasks();
	public ICctNavigation getPortfolioNavigation();
	public void addConsoleConfigListener(ICctConsoleConfigListener listener);
	public void removeConsoleConfigListener(ICctConsoleConfigListener listener);
}

package com.ibm.psw.cct.config;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 * The configuration of one product's tasks in the console: its ID and version, its banner, its
 * tasks and the portfolio navigation over them.
 */
public interface ICctConfig extends Serializable
{
	public String getID();
	public String getVersion();
	public String getBannerURL();
	public void setBannerURL(String bannerURL);
	public ICctNavigation getPortfolioNavigation();
	public ICctTaskInfo getTask(String id);
	public ICctTaskInfo[] getAllTasks();
	public ICctTaskInfo[] getAllAuthorizedTasks(ICctRoleValidator roleValidator);
	public ICctTaskInfo[] getAllTasksByResourceType(CctResourceType resourceType);
	public ICctTaskInfo[] getAllAuthorizedTasksByResourceType(ICctRoleValidator roleValidator, CctResourceType resourceType);
	public ICctTaskInfo[] getWelcomeTasks();
	public void addConfigListener(ICctConfigListener listener);
	public void removeConfigListener(ICctConfigListener listener);
	public void addPropertyChangeListener(PropertyChangeListener listener);
	public void removePropertyChangeListener(PropertyChangeListener listener);
}

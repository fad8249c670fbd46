package com.ibm.psw.cct.config;

/** A navigation node below the root: it shows a task, has a parent and carries attributes. */
public interface ICctNavigationNode extends ICctNavigationBase
{
	public ICctTaskInfo getTask();
	public ICctNavigationBase getParent();
	public void setParent(ICctNavigationBase parent);
	public CctAttribute[] getAttributes();
}

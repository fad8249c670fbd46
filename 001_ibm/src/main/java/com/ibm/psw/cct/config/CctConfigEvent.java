package com.ibm.psw.cct.config;

import java.util.EventObject;

/**
 * Implementation for a config event.
 */
public class CctConfigEvent extends EventObject 
{
	private ICctTaskInfo taskInfo_ = null;
	/**
	 * Class constructor.
	 */
	public CctConfigEvent(ICctConfig source, ICctTaskInfo changed)
	{
		// EventObject throws IllegalArgumentException for a null source, so the config must not be
		// null.
		super(source);
		taskInfo_ = changed;
	}
	
	/**
	 * Return the task that is changed in the source.
	 */
	public ICctTaskInfo getTask()
	{
		return taskInfo_;
	}
}

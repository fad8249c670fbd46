package com.ibm.psw.cct.config;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Implementation for config event supports.
 */
public class CctConfigEventSupport extends ACctEventSupport 
{
	// --------------------------------
	// Define the class MBRs
	// --------------------------------
	private ICctConfig source_ = null;
	
	/**
	 * Class constructor
	 */
	public CctConfigEventSupport(ICctConfig source)
	{
		// This config is the source of every event built by the task-based fire methods. A null
		// source makes those methods throw when they create the event.
		source_ = source;
	}
	
	/**
	 * Add a listener for the ICctConfigListener.
	 * @param cl The listener to add.
	 */
	public void addConfigListener(ICctConfigListener cl)
	{
		// The base class ignores a listener that is already registered.
		addListener(cl);
	}

	/**
	 * Remove the listener.
	 * @param cl The listener to remove.
	 */
	public void removeConfigListener(ICctConfigListener cl)
	{
		removeListener(cl);
	}
	
	/**
	 * Fire an event to notify the listeners that a task has been added.
	 * @param task The task associated to the event.
	 */
	public void fireTaskAdded(ICctTaskInfo task)
	{
		fireTaskAdded (new CctConfigEvent(source_, task));
	}
	
	/**
	 * Fire an event to notify the listeners that a task has been added.
	 * @param evt The event to fire.
	 */
	public void fireTaskAdded(CctConfigEvent evt)
	{
		// This is a snapshot copy, so listeners that add or remove listeners in their callback do
		// not change this pass. A listener that throws stops delivery to the listeners after it.
		Vector listeners = getListeners();
		
		if (listeners != null)
		{
			Enumeration e = listeners.elements();
			
			while (e.hasMoreElements())
			{
				((ICctConfigListener) e.nextElement()).taskAdded(evt);
			}
		}
	}
	
	/**
	 * Fires an event to notify the listeners that a task has been removed
	 * @param task The task associated to the event.
	 */
	public void fireTaskRemoved(ICctTaskInfo task)
	{
		fireTaskRemoved(new CctConfigEvent(source_, task));
	}
	
	/**
	 * Fires an event to notify the listeners that a task has been removed
	 * @param evt The event to fire.
	 */
	public void fireTaskRemoved(CctConfigEvent evt)
	{
		Vector listeners = getListeners();
		
		if (listeners != null)
		{
			Enumeration e = listeners.elements();
			
			while (e.hasMoreElements())
			{
				((ICctConfigListener) e.nextElement()).taskRemoved(evt);
			}
		}
	}

	/**
	 * Fires an event to notify the listeners that a role name on a task has been removed
	 * @param evt The event to fire.
	 */
	public void fireRoleNameRemoved(CctTaskInfoEvent evt)
	{
		// Role events arrive already built, so their source is whatever the caller set, not
		// source_.
		Vector listeners = getListeners();
		
		if (listeners != null)
		{
			Enumeration e = listeners.elements();
			
			while (e.hasMoreElements())
			{
				((ICctConfigListener) e.nextElement()).roleNameRemoved(evt);
			}
		}
	}

	/**
	 * Fires an event to notify the listeners that a role name to a task has been added
	 * @param evt The event to fire.
	 */
	public void fireRoleNameAdded(CctTaskInfoEvent evt)
	{
		Vector listeners = getListeners();
		
		if (listeners != null)
		{
			Enumeration e = listeners.elements();
			
			while (e.hasMoreElements())
			{
				((ICctConfigListener) e.nextElement()).roleNameAdded(evt);
			}
		}
	}	
}

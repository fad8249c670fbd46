package com.ibm.psw.cct.config;

import java.io.Serializable;
import java.util.EventListener;
import java.util.Vector;

/**
 * Implementation for handling events and listeners for CCT objects.
 */
abstract class ACctEventSupport implements Serializable
{
	private java.util.Vector listeners_ = null;

	/**
	* add the specified listener to the list of listeners
	*/
	protected synchronized void addListener(EventListener cl)
	{
		// Lazy instantiation
		if (listeners_ == null)
		{
			// The first listener needs no duplicate check because the new list is empty.
			listeners_ = new Vector(); 
		}
		else if (listeners_.indexOf(cl) >= 0)
		{
			// don't add it again
			return;
		}
		// indexOf compares with equals, so a listener registered twice still gets each event once.
		listeners_.addElement(cl);
	}

	// ----------------------------------------------------------------
	/**
	* remove the specified listener from the list of listeners
	*
	* @param cl identifies the listener to be removed
	*/
	protected synchronized void removeListener(EventListener cl)
	{
		if (listeners_ != null)
		{
			listeners_.removeElement(cl);
		}
	}
	
	// ---------------------------------------------
	/**
	* Returns the list of the listeners.
	*/
	protected Vector getListeners()
	{
		// Returns null if no listener was ever added. After all listeners are removed it returns
		// an empty copy instead, so callers must handle both.
		Vector l = null;
		
		// Get a copy of the list to fire the event to avoid
		// deadlock if a listener updates the list.
		if (listeners_ != null)
		{
			// A copy lets a listener add or remove listeners while an event is firing without
			// changing the list being walked.
			synchronized (this)
			{
				l = (Vector) listeners_.clone();
			}
		}
		
		return l;
	}

}

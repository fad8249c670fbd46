package com.ibm.psw.wcl.core.trigger;

import com.ibm.psw.wcl.core.WComponent;

/** Makes the trigger (and so the URL) through which a request reaches a component's callback. */
public interface ITriggerFactory
{
	/** The trigger of the component under that name; null if there is none and createIfAbsent is false. */
	public Trigger getTrigger(WComponent component, String name, boolean createIfAbsent);
}

package com.ibm.psw.wcl.core.trigger;

import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;

/** Called when the trigger of a component, registered under a name, is followed. */
public interface ITriggerCallback
{
	public void handleTrigger(WComponent component, TriggerContext context);
}

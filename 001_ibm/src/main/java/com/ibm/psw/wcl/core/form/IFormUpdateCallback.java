package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.TriggerContext;

/** What a form does with a field when it is sent: take the sent value, check it, tell of the update. */
public interface IFormUpdateCallback
{
	public void formUpdated(TriggerContext tc);

	/** Takes the value sent for the field from the request. */
	public void setCurrentValue(TriggerContext tc);

	public boolean validate(TriggerContext tc, AWInputComponent comp);
}

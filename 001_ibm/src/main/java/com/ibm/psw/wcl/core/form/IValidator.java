package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import java.util.List;

/** Checks the value of a form or a field; when it is not valid, gives the messages to show. */
public interface IValidator
{
	boolean isValid(TriggerContext tc, WComponent comp, Object newValue);

	/** Checks the value sent for the field (or, for a form's own validator, the form): whether it is valid. */
	default boolean validate(TriggerContext tc, WComponent comp, Object value)
	{
		return isValid(tc, comp, value);
	}

	/** The MessageInfo objects that tell what is wrong with the value. */
	List getMessageInfo(TriggerContext tc, WComponent comp, Object newValue);
}

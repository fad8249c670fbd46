package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.common.ITIMUIBase;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.IValidator;
import com.ibm.psw.wcl.core.form.WForm;

import java.util.List;

/**
 * Base of the console's validators: the form framework asks isValid for a component's value and,
 * when it is not valid, getMessageInfo for the messages to show.
 */
public abstract class ITIMValidator extends ITIMUIBase implements IValidator {

	public abstract boolean isValid(TriggerContext tc, WComponent comp, Object newValue);

	public abstract List getMessageInfo(TriggerContext tc, WComponent comp, Object newValue);

	/** Whether the form is to be checked: there is one, and it is shown and enabled. */
	protected boolean shouldValidate(TriggerContext tc, WForm form) {
		return form != null && form.isEnabled() && form.isVisible();
	}

	private boolean skip;

	/** Whether the check is skipped (the value passes), e.g. for a field the form does not use now. */
	public void setSkip(boolean skip) {
		this.skip = skip;
	}

	public boolean validate(TriggerContext tc, WComponent comp, Object value) {
		getSessionWrapper(tc); // the checks that read the session's views read the request's
		if (exceptionHelper == null) { // their messages in the request's locale, as a listener's
			locale = tc.getLocale();
			exceptionHelper = new com.ibm.itim.ui.exception.ExceptionHelper(locale);
		}
		return skip || isValid(tc, comp, value);
	}
}

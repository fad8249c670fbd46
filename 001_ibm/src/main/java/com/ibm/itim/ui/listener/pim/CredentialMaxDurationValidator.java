/*
 * Checks the maximum checkout time field of the form that holds the component. It passes when
 * validation is switched off, or when the field is missing, disabled, hidden or read-only.
 * Otherwise the trimmed value must parse as an int of at least 1, and the field status is set to 1
 * if it does or 2 if it does not. getMessageInfo always returns the same single
 * MAX_CHECKOUT_TIME_ERROR message, whatever the input.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.validator.ITIMValidator;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The maximum checkout time of a credential ("option.enable.duration.value"): when the field is
 * shown and can be changed, it holds a whole number of at least 1 (MAX_CHECKOUT_TIME_ERROR else).
 */
public class CredentialMaxDurationValidator extends ITIMValidator {
	private static final long serialVersionUID = 1L;

	private static final String ID_DURATION_VALUE = "option.enable.duration.value";

	public boolean isValid(TriggerContext tc, WComponent comp, Object newValue) {
		// A form passed in is used as is; any other component is resolved to its enclosing form.
		WForm form = comp instanceof WForm ? (WForm) comp : AWInputComponent.findWForm(comp);
		if (!shouldValidate(tc, form)) {
			return true;
		}
		WTextEntry duration = (WTextEntry) form.getInputComponent(ID_DURATION_VALUE);
		if (duration == null || !duration.isEnabled() || !duration.isVisible() || duration.isReadOnly()) {
			return true;
		}
		try {
			// For example, " 5 " passes, while "0" and "-3" fail. Text such as "abc", "" or a
			// value beyond the int range throws NumberFormatException and fails in the catch
			// below. A null value becomes the string "null" and fails the same way.
			boolean valid = Integer.parseInt(String.valueOf(duration.getCurrentValue()).trim()) >= 1;
			duration.setStatus(valid ? 1 : 2);
			return valid;
		} catch (NumberFormatException e) {
			duration.setStatus(2);
			return false;
		}
	}

	public List getMessageInfo(TriggerContext tc, WComponent comp, Object newValue) {
		List messageInfos = new ArrayList();
		messageInfos.add(new MessageInfo(tc.getLocale(), "MAX_CHECKOUT_TIME_ERROR", UIMessageResources.class.getName(),
				getTmsId("MAX_CHECKOUT_TIME_ERROR"), 1, 0, null, false));
		return messageInfos;
	}
}

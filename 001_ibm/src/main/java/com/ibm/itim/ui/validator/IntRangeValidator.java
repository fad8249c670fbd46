/*
 * Checks a typed whole number against bounds fixed at construction. isValid trims and parses the
 * component's current value, and getMessageInfo reports NOT_WITHIN_INTEGER_RANGE with min and max
 * as its two arguments.
 */
package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Accepts a blank value or a whole number from min to max. Disabled or hidden components always
 * pass.
 */
public class IntRangeValidator extends ITIMValidator {

	private final int min;
	private final int max;

	public IntRangeValidator(int min, int max) {
		this.min = min;
		this.max = max;
	}

	public boolean isValid(TriggerContext tc, WComponent component, Object newValue) {
		if (!component.isEnabled() || !component.isVisible()) {
			return true;
		}
		if (!(component instanceof AWInputComponent)) {
			return false;
		}
		String value = ((AWInputComponent) component).getCurrentValue().toString().trim();
		try {
			// A blank value passes, so this check alone does not make the field required.
			if (value.length() == 0) {
				return true;
			}
			// With min 1 and max 12, "13" fails, " 7 " passes once trimmed, and "7.5" or "abc"
			// throws NumberFormatException and fails.
			int val = Integer.parseInt(value);
			// Both bounds are inclusive.
			return val >= min && val <= max;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public List getMessageInfo(TriggerContext tc, WComponent comp, Object newValue) {
		List messageInfos = new ArrayList();
		CustomMessageInfo messageInfo = new CustomMessageInfo(tc.getLocale(), "NOT_WITHIN_INTEGER_RANGE",
				UIMessageResources.class.getName(), super.getTmsId("NOT_WITHIN_INTEGER_RANGE"), 1, 0,
				new String[] { String.valueOf(min), String.valueOf(max) }, false);
		WMessageBox messageBox = getMessageBox(comp);
		messageInfo.setId(messageBox.getID());
		messageInfos.add(messageInfo);
		return messageInfos;
	}
}

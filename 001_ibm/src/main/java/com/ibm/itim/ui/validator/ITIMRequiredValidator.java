/*
 * Rejects an empty required input. isValid reads the component's current value, not the new value
 * passed in, and getMessageInfo gives FIELD_REQUIRED, pointed at the component's message box when
 * it has one.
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
 * A field that must be filled in: an enabled, shown input whose value is empty or only blanks is
 * not valid. Disabled or hidden fields pass.
 */
public class ITIMRequiredValidator extends ITIMValidator {

	public boolean isValid(TriggerContext tc, WComponent component, Object newValue) {
		if (!component.isEnabled() || !component.isVisible()) {
			return true;
		}
		// An enabled, shown component that is not an input has no value to read, so it counts as
		// missing.
		if (!(component instanceof AWInputComponent)) {
			return false;
		}
		Object value = ((AWInputComponent) component).getCurrentValue();
		// Trimming makes a value of only blanks, such as "   ", count as empty.
		return value != null && value.toString().trim().length() > 0;
	}

	public List getMessageInfo(TriggerContext tc, WComponent comp, Object newValue) {
		List messageInfos = new ArrayList();
		CustomMessageInfo messageInfo = new CustomMessageInfo(tc.getLocale(), "FIELD_REQUIRED",
				UIMessageResources.class.getName(), getTmsId("FIELD_REQUIRED"), 1, 0, null, false);
		WMessageBox messageBox = getMessageBox(comp);
		if (messageBox != null) {
			messageInfo.setId(messageBox.getID());
		}
		messageInfos.add(messageInfo);
		return messageInfos;
	}
}

/*
 * Checks a required multi-attribute custom widget and reports the error message when the check
 * fails. The check passes when the component is not a MultiCustomWidget, is disabled, or is not
 * required. Otherwise at least one of its attributes must hold a value. getMessageInfo always
 * returns a single FIELD_REQUIRED message, tied to the component's message box when it has one.
 */
package com.ibm.itim.ui.customizer;

import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.MultiCustomWidget;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.validator.ITIMValidator;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks a required embedded form of a custom form: one of its attributes must hold a value.
 */
public class FullFormValidator extends ITIMValidator {

	public boolean isValid(TriggerContext tc, WComponent comp, Object newValue) {
		// Because || short-circuits, the cast to CustomWidget runs only after the instanceof check
		// has passed.
		if (!(comp instanceof MultiCustomWidget) || !comp.isEnabled() || !((CustomWidget) comp).isRequired())
			return true;
		MultiCustomWidget form = (MultiCustomWidget) comp;
		// For attributes a and b holding [] and ["x"], the loop returns true at b; a widget with
		// no attributes falls through to false.
		for (String attr : form.getMultiAttributes())
			if (form.getValues(attr).length > 0)
				return true;
		return false;
	}

	public List getMessageInfo(TriggerContext tc, WComponent comp, Object newValue) {
		List messageInfos = new ArrayList();
		CustomMessageInfo messageInfo = new CustomMessageInfo(tc.getLocale(), "FIELD_REQUIRED",
				UIMessageResources.class.getName(), getTmsId("FIELD_REQUIRED"), 1, 0, null, false);
		WMessageBox messageBox = getMessageBox(comp);
		// The message id is set only when a message box is found.
		if (messageBox != null)
			messageInfo.setId(messageBox.getID());
		messageInfos.add(messageInfo);
		return messageInfos;
	}
}

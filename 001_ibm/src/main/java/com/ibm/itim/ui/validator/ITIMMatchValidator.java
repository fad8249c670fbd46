/*
 * Checks that a password field agrees with the other password fields of its form. isValid climbs
 * from the component to its enclosing WForm, then matches walks the whole form tree and compares
 * the new value with each other password entry; getMessageInfo gives the mismatch message.
 */
package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * A password and its confirmation: the password field's value must be the value of every other
 * password field of its form (PASSWORD_MATCH_KEY when they differ).
 */
public class ITIMMatchValidator extends ITIMValidator {

	public boolean isValid(TriggerContext tc, WComponent component, Object newValue) {
		WContainer form = component.getParent();
		while (form != null && !(form instanceof WForm)) {
			form = form.getParent();
		}
		// With no enclosing form there is nothing to compare, so the value passes; a null new
		// value is compared as the empty string.
		return form == null || matches(form, component, newValue == null ? "" : newValue.toString());
	}

	private static boolean matches(WContainer container, WComponent self, String value) {
		for (int i = 0; i < container.getChildComponentCount(); i++) {
			WComponent child = container.getChildComponent(i);
			// Skipping self compares the field with its partners only: with password "abc" and
			// confirmation "abd", checking the confirmation finds "abc" and fails.
			if (child != self && child instanceof WTextEntry && ((WTextEntry) child).isPassword()) {
				String other = ((WTextEntry) child).getText();
				if (!value.equals(other == null ? "" : other)) {
					return false;
				}
			}
			// Nested containers are searched depth first, and a mismatch at any depth ends the
			// walk.
			if (child instanceof WContainer && !matches((WContainer) child, self, value)) {
				return false;
			}
		}
		return true;
	}

	public List getMessageInfo(TriggerContext tc, WComponent comp, Object newValue) {
		List messageInfos = new ArrayList();
		CustomMessageInfo messageInfo = new CustomMessageInfo(tc.getLocale(), "PASSWORD_MATCH_KEY",
				UIMessageResources.class.getName(), getTmsId("PASSWORD_MATCH_KEY"), 1, 0, null, false);
		WMessageBox messageBox = getMessageBox(comp);
		if (messageBox != null) {
			messageInfo.setId(messageBox.getID());
		}
		messageInfos.add(messageInfo);
		return messageInfos;
	}
}

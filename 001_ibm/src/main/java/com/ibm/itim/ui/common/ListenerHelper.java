package com.ibm.itim.ui.common;

import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WForm;

import java.io.Serializable;

/** Helpers the console's listeners share. */
public class ListenerHelper implements Serializable {

	/** The form around the component, or null. */
	public WForm findParentWForm(WComponent component) {
		return AWInputComponent.findWForm(component);
	}
}

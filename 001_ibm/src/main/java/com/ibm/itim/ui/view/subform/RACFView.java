package com.ibm.itim.ui.view.subform;

import com.ibm.itim.ui.common.SessionWrapper;

/**
 * The sub-form of a RACF account's connect groups (erracconxml). A custom form's subform widget
 * names it as its view class; the entitlement parameter pages compare its values as RACF groups.
 */
public abstract class RACFView extends SubFormView {

	protected RACFView(SessionWrapper wrapper) {
		super(wrapper);
	}
}

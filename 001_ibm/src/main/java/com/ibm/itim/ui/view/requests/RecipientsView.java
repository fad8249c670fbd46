package com.ibm.itim.ui.view.requests;

import com.ibm.itim.ui.common.SessionWrapper;

/** The recipients of a mail activity: shown as an activity's owners are. */
public class RecipientsView extends OwnersView {

	public RecipientsView(SessionWrapper wrapper, int type) {
		super(wrapper, type);
	}
}

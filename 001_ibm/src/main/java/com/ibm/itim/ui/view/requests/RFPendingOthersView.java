package com.ibm.itim.ui.view.requests;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.requests.RFRequestFindListener;

/** The View Requests page that shows the pending requests of the account. */
public class RFPendingOthersView extends RequestFilterView {
	private static final long serialVersionUID = 1L;

	public RFPendingOthersView(SessionWrapper wrapper) {
		super(wrapper, 1, RFRequestFindListener.PENDING, RFRequestFindListener.PERSON);
	}
}

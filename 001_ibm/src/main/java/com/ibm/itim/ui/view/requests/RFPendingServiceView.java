package com.ibm.itim.ui.view.requests;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.requests.RFRequestFindListener;

/** The View Requests page that shows the pending requests on the service. */
public class RFPendingServiceView extends RequestFilterView {
	private static final long serialVersionUID = 1L;

	public RFPendingServiceView(SessionWrapper wrapper) {
		super(wrapper, 2, RFRequestFindListener.PENDING, RFRequestFindListener.SERVICE);
	}
}

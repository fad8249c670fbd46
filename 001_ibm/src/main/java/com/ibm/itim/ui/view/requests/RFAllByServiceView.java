package com.ibm.itim.ui.view.requests;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.requests.RFRequestFindListener;

/** The View Requests page that shows the all requests on the service. */
public class RFAllByServiceView extends RequestFilterView {
	private static final long serialVersionUID = 1L;

	public RFAllByServiceView(SessionWrapper wrapper) {
		super(wrapper, 5, RFRequestFindListener.ALL, RFRequestFindListener.SERVICE);
	}
}

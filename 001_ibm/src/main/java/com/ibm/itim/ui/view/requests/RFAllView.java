package com.ibm.itim.ui.view.requests;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.requests.RFRequestFindListener;

/** The View Requests page that shows the all requests. */
public class RFAllView extends RequestFilterView {
	private static final long serialVersionUID = 1L;

	public RFAllView(SessionWrapper wrapper) {
		super(wrapper, 3, RFRequestFindListener.ALL, RFRequestFindListener.EVERYTHING);
	}
}

package com.ibm.itim.ui.view.requests;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.requests.RFRequestFindListener;

/** The View Requests page that shows the all requests of the account. */
public class RFAllOthersView extends RequestFilterView {
	private static final long serialVersionUID = 1L;

	public RFAllOthersView(SessionWrapper wrapper) {
		super(wrapper, 4, RFRequestFindListener.ALL, RFRequestFindListener.PERSON);
	}
}

package com.ibm.itim.ui.view.requests;

import com.ibm.itim.ui.api.Request;
import com.ibm.itim.ui.common.SessionWrapper;

import java.util.Locale;

/** The process data of a request of any type but separation of duty: its audited tables only. */
public class DefaultProcessDataDisplay extends ProcessDataDisplay {
	public DefaultProcessDataDisplay(Request request, SessionWrapper wrapper, Locale locale) {
		super(request, wrapper, locale);
	}

	/** A plain request has no changes beyond those its audit data holds. */
	public void loadCustomChanges() {
	}

	public ProcessDataDisplayBean getDisplayBean() {
		return new ProcessDataDisplayBean(request.getID());
	}
}

package com.ibm.itim.ui.view.requests;

import com.ibm.itim.ui.api.Request;
import com.ibm.itim.ui.common.SessionWrapper;

import java.util.Locale;

/**
 * The process data of a separation-of-duty request (types 45 and 47). The engine here starts no
 * such request, so it shows what the default display shows.
 */
public class SodProcessDataDisplay extends DefaultProcessDataDisplay {
	public SodProcessDataDisplay(Request request, SessionWrapper wrapper, Locale locale) {
		super(request, wrapper, locale);
	}
}

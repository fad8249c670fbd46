package com.ibm.itim.ui.view;

import com.ibm.itim.ui.common.SessionWrapper;

import java.util.Locale;

/** Base of the pages that show the details of one object. */
public abstract class AbstractDetailsView extends AbstractPageView {

	public AbstractDetailsView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
	}
}

package com.ibm.itim.ui.api;

import com.ibm.itim.ui.resources.NLSUtils;

import java.io.Serializable;
import java.util.Locale;

/** A console custom tasks are added to: its id is the task they are placed below in the task tree. */
public class CustomTaskConsole implements Serializable {

	private final String id;

	CustomTaskConsole(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	/** The console's name in the language of the locale. */
	public String getLabel(Locale locale) {
		return NLSUtils.getText(locale, id);
	}
}

package com.ibm.itim.ui.api;

import com.ibm.itim.common.properties.PropertiesManager;

import java.io.IOException;

/** The console's settings: the property group "enrole.ui". */
public class UIProperties {

	/** The most results a search shows when the setting is not there (the server's own default). */
	private static final int DEFAULT_MAX_SEARCH_RESULTS = 1000;

	UIProperties() {
	}

	/** The most results a search shows (enrole.ui.maxSearchResults). */
	public int getMaxSearchResults() {
		try {
			String value = PropertiesManager.gInstance().getProperty("enrole.ui", "enrole.ui.maxSearchResults");
			return value == null ? DEFAULT_MAX_SEARCH_RESULTS : Integer.parseInt(value.trim());
		} catch (IOException e) {
			return DEFAULT_MAX_SEARCH_RESULTS;
		}
	}
}

package com.ibm.itim.ui.api;

import java.io.Serializable;

/**
 * One SAP user mapping of an account: a system alias and the user name on that system, kept as one
 * value "alias|username" (toString gives the value back).
 */
public class SAPUMDMapping implements Serializable {

	private final String formatted;
	private final String systemAlias;
	private final String username;

	SAPUMDMapping(String formatted) {
		this.formatted = formatted;
		int bar = formatted == null ? -1 : formatted.indexOf('|');
		systemAlias = bar < 0 ? formatted : formatted.substring(0, bar);
		username = bar < 0 ? null : formatted.substring(bar + 1);
	}

	public String getSystemAlias() {
		return systemAlias;
	}

	public String getUsername() {
		return username;
	}

	public String toString() {
		return formatted;
	}
}

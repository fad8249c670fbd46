package com.ibm.itim.remoteservices.provider.racf;

/**
 * A connect group of a RACF account, from its string form: the group name, then its settings
 * after "|" (the same form serves the PeopleTools accounts).
 */
public class RACFGroup {

	private final String name;

	public RACFGroup(String formatted) {
		String id = formatted == null ? "" : formatted.split("\\|", -1)[0].trim();
		name = id.length() == 0 ? null : id;
	}

	public String getName() {
		return name;
	}
}

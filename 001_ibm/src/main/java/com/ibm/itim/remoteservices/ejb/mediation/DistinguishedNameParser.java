package com.ibm.itim.remoteservices.ejb.mediation;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits an entry's name ("eruid=u1,ou=people") into its parts, and makes the filter that finds
 * the entry by its first part ("(eruid=u1)").
 */
class DistinguishedNameParser {
	private final String dn;
	private String[] nameComponents;

	DistinguishedNameParser(String dn) {
		this.dn = dn;
	}

	void parse() {
		List<String> parts = new ArrayList<String>();
		for (String part : dn.split("(?<!\\\\),")) {
			parts.add(part.trim());
		}
		nameComponents = parts.toArray(new String[0]);
	}

	String[] getNameComponents() {
		return nameComponents;
	}

	static String getFilter(String dn) {
		DistinguishedNameParser parser = new DistinguishedNameParser(dn);
		parser.parse();
		return "(" + parser.getNameComponents()[0] + ")";
	}
}

package com.ibm.itim.remoteservices.ejb.mediation;

import com.ibm.itim.dataservices.util.FilterFactory;

import java.util.ArrayList;
import java.util.List;

import javax.naming.ldap.Rdn;

/**
 * Splits an entry's name ("eruid=u1,ou=people") into its parts, and makes the filter that finds
 * the entry by its first part ("(eruid=u1)"; the value's name escapes undone, then escaped as a
 * filter's value: "eruid=a\,b" gives "(eruid=a,b)", "eruid=a*" gives "(eruid=a\2a)").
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
		String first = parser.getNameComponents()[0];
		int equals = first.indexOf('=');
		return FilterFactory.create(true, first.substring(0, equals).trim(),
				String.valueOf(Rdn.unescapeValue(first.substring(equals + 1).trim())));
	}
}

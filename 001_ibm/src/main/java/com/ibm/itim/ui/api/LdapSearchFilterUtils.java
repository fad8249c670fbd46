package com.ibm.itim.ui.api;

/**
 * Makes a search pattern typed in the console safe inside an LDAP filter value: the filter's
 * special characters are escaped (RFC 2254), the * wildcards are kept.
 */
public class LdapSearchFilterUtils {

	public static final LdapSearchFilterUtils instance = new LdapSearchFilterUtils();

	public String escapeSpecialCharactersForLDAPSearchFilter(String pattern) {
		StringBuilder sb = new StringBuilder();
		for (char c : pattern.toCharArray()) {
			switch (c) {
			case '\\': sb.append("\\5c"); break;
			case '(': sb.append("\\28"); break;
			case ')': sb.append("\\29"); break;
			case '\0': sb.append("\\00"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}

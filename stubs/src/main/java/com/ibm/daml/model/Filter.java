// Stands in for the DSML toolkit's search filter (com.ibm.daml.model.Filter): an LDAP filter as a tree of parts whose names can be changed, read from and written to its string form (RFC 4515, through the UnboundID LDAP SDK).
package com.ibm.daml.model;

import com.unboundid.ldap.sdk.LDAPException;

import java.util.ArrayList;
import java.util.List;

public abstract class Filter {

    /** The filter of the string, with or without its outer parentheses. */
    public static Filter genFilterFromString(String filter) throws FilterException {
        String f = filter.trim();
        try {
            return from(com.unboundid.ldap.sdk.Filter.create(f.startsWith("(") ? f : "(" + f + ")"));
        } catch (LDAPException e) {
            throw new FilterException(filter, e);
        }
    }

    /** The string of the filter, without its outer parentheses. */
    public static String genStringFromFilter(Filter filter) throws FilterException {
        String s = filter.toLdap().toString();
        return s.substring(1, s.length() - 1);
    }

    abstract com.unboundid.ldap.sdk.Filter toLdap();

    private static Filter from(com.unboundid.ldap.sdk.Filter f) {
        byte type = f.getFilterType();
        switch (type) {
        case com.unboundid.ldap.sdk.Filter.FILTER_TYPE_AND:
        case com.unboundid.ldap.sdk.Filter.FILTER_TYPE_OR:
        case com.unboundid.ldap.sdk.Filter.FILTER_TYPE_NOT:
            List<Filter> parts = new ArrayList<Filter>();
            if (type == com.unboundid.ldap.sdk.Filter.FILTER_TYPE_NOT) {
                parts.add(from(f.getNOTComponent()));
            } else {
                for (com.unboundid.ldap.sdk.Filter c : f.getComponents()) {
                    parts.add(from(c));
                }
            }
            return new AggregateFilter(type, parts);
        case com.unboundid.ldap.sdk.Filter.FILTER_TYPE_PRESENCE:
            return new Present(f.getAttributeName());
        case com.unboundid.ldap.sdk.Filter.FILTER_TYPE_SUBSTRING:
            return new SubString(new SubStringFilter(f.getAttributeName(), f.getSubInitialString(),
                    f.getSubAnyStrings(), f.getSubFinalString()));
        case com.unboundid.ldap.sdk.Filter.FILTER_TYPE_EXTENSIBLE_MATCH:
            return new ExtensibleMatch(f.getAttributeName(), f.getMatchingRuleID(), f.getDNAttributes(),
                    f.getAssertionValue());
        default:
            return new AttributeValueAssertion(type, f.getAttributeName(), f.getAssertionValue());
        }
    }
}

// Stands in for the DSML toolkit's and/or/not filter (com.ibm.daml.model.AggregateFilter).
package com.ibm.daml.model;

import java.util.Collection;
import java.util.List;

public class AggregateFilter extends Filter {

    private final byte type;

    private final List<Filter> filters;

    AggregateFilter(byte type, List<Filter> filters) {
        this.type = type;
        this.filters = filters;
    }

    public Collection getFilter() {
        return filters;
    }

    com.unboundid.ldap.sdk.Filter toLdap() {
        com.unboundid.ldap.sdk.Filter[] parts = new com.unboundid.ldap.sdk.Filter[filters.size()];
        for (int i = 0; i < parts.length; i++) {
            parts[i] = filters.get(i).toLdap();
        }
        if (type == com.unboundid.ldap.sdk.Filter.FILTER_TYPE_NOT) {
            return com.unboundid.ldap.sdk.Filter.createNOTFilter(parts[0]);
        }
        return type == com.unboundid.ldap.sdk.Filter.FILTER_TYPE_AND ? com.unboundid.ldap.sdk.Filter.createANDFilter(parts)
                : com.unboundid.ldap.sdk.Filter.createORFilter(parts);
    }
}

package com.ibm.itim.remoteservices.provider;

import java.util.Collection;

/**
 * What a search of a managed service asks for: the base, the filter and the names of the
 * attributes to return (null for all).
 */
public class SearchCriteria {

    private final String base;

    private final String filter;

    private final Collection searchAttributes;

    public SearchCriteria(String base, String filter, Collection searchAttributes) {
        this.base = base;
        this.filter = filter;
        this.searchAttributes = searchAttributes;
    }

    public String getBase() {
        return base;
    }

    public String getFilter() {
        return filter;
    }

    public Collection getSearchAttributes() {
        return searchAttributes;
    }

    public String toString() {
        return "base=" + base + ", filter=" + filter + ", attributes=" + searchAttributes;
    }
}

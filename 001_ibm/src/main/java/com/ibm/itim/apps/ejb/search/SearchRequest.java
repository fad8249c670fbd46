package com.ibm.itim.apps.ejb.search;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResultsStatus;

import java.io.Serializable;
import java.util.Locale;

/**
 * A search a client asks the search authority for: the category of the objects (for example
 * "Person"), the logical context searched, the LDAP filter and scope, how the results are sorted
 * and paged, and, once searched, the status of the results.
 */
public class SearchRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String category;

    private final CompoundDN logicalContext;

    private final String filter;

    private final int scope;

    private String sortAttribute;

    private int sortOrder;

    private int pageSize;

    private boolean pager;

    private Locale locale = Locale.getDefault();

    private SearchResultsStatus searchResultsStatus;

    public SearchRequest(String category, CompoundDN logicalContext, String filter, int scope) {
        this.category = category;
        this.logicalContext = logicalContext;
        this.filter = filter;
        this.scope = scope;
    }

    public String getCategory() {
        return category;
    }

    public CompoundDN getLogicalContext() {
        return logicalContext;
    }

    /** The container searched: the last DN of the logical context. */
    public DistinguishedName getContextDN() {
        return logicalContext == null ? null : logicalContext.last();
    }

    public String getFilter() {
        return filter;
    }

    /** The arguments of the category's search method: the logical context, the filter, the search parameters. */
    public Object[] getParams() {
        SearchParameters params = new SearchParameters();
        params.setScope(scope);
        return new Object[] { logicalContext, filter, params };
    }

    public String getSortAttribute() {
        return sortAttribute;
    }

    public void setSortAttribute(String sortAttribute) {
        this.sortAttribute = sortAttribute;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean usePager() {
        return pager;
    }

    public void setPager(boolean pager) {
        this.pager = pager;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public SearchResultsStatus getSearchResultsStatus() {
        return searchResultsStatus;
    }

    public void setSearchResultsStatus(SearchResultsStatus searchResultsStatus) {
        this.searchResultsStatus = searchResultsStatus;
    }
}

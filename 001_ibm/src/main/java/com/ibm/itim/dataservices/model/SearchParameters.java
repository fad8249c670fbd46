package com.ibm.itim.dataservices.model;

import java.io.Serializable;
import java.util.Collection;

import javax.naming.directory.SearchControls;

/**
 * How a search runs: its scope, the attributes it returns (all when null), its size limit (none
 * when 0), and whether it returns raw entries or is read lazily.
 */
public class SearchParameters implements Serializable {
    /**
     * These equal the JNDI SearchControls values, so a scope can be passed straight to a JNDI
     * search.
     */
    public static final int ONELEVEL_SCOPE = SearchControls.ONELEVEL_SCOPE;
    public static final int SUBTREE_SCOPE = SearchControls.SUBTREE_SCOPE;

    /**
     * A search covers the whole subtree unless setScope narrows it.
     */
    private int scope = SUBTREE_SCOPE;
    private Collection attributes;
    private int sizeLimit;
    private boolean rawSearch;
    private boolean lazySearch;
    private String sortAttribute;

    public SearchParameters() {
    }

    /**
     * The attributes collection is shared, not copied. Changing its contents through either object
     * changes what both of them return.
     */
    public SearchParameters(SearchParameters other) {
        scope = other.scope;
        attributes = other.attributes;
        sizeLimit = other.sizeLimit;
        rawSearch = other.rawSearch;
        lazySearch = other.lazySearch;
        sortAttribute = other.sortAttribute;
    }

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public Collection getAttributes() {
        return attributes;
    }

    public void setAttributes(Collection attributes) {
        this.attributes = attributes;
    }

    public int getSizeLimit() {
        return sizeLimit;
    }

    public void setSizeLimit(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    /**
     * Clamps a long to the int range. For example, 5000000000 becomes 2147483647. Values at or
     * below the int maximum are kept as they are, negative ones included.
     */
    public void setSizeLimit(long sizeLimit) {
        this.sizeLimit = (int) Math.min(sizeLimit, Integer.MAX_VALUE);
    }

    /**
     * There is no getter for this flag or for lazySearch in this class, so they are read only by
     * code that reaches the fields.
     */
    public void setRawSearch(boolean rawSearch) {
        this.rawSearch = rawSearch;
    }

    public void setLazySearch(boolean lazySearch) {
        this.lazySearch = lazySearch;
    }

    public String getSortAttribute() {
        return sortAttribute;
    }

    public void setSortAttribute(String sortAttribute) {
        this.sortAttribute = sortAttribute;
    }
}

package com.ibm.wps.wpx.list;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class ListItemFilter implements Serializable {

    /**
     * Sentinel criteria value meaning a field is unrestricted; isEmptyFilterCriteria compares
     * against it with equals, not identity.
     */
    public static final String ALL = "((((((All))))))";

    /**
     * Holds the same text as ALL, so either constant matches the other under equals.
     */
    public static final String SEARCH_ALL = "((((((All))))))";

    private String searchCriteriaFieldID = null;

    private String searchCriteriaString = null;

    /**
     * Maps field ID to criteria string; Hashtable rejects null keys and values with
     * NullPointerException.
     */
    private Hashtable filterCriteria = new Hashtable();

    public ListItemFilter() {
        super();
    };

    /**
     * Determine if this filter contains search criteria.
     * 
     * @return True if this filter contains search criteria.
     */
    public boolean isSearchFilter() {
        // Only the criteria string decides this; a null field ID with non-null criteria still
        // counts as a search.
        return this.searchCriteriaString != null;
    }

    /**
     * Set search criteria that is not bound to a specific field.
     * 
     * @param searchCriteria The search criteria.
     */
    public void setSearchCriteria(String searchCriteria) {
        this.setSearchCriteria(null, searchCriteria);
    }

    /**
     * Set search criteria for the specified field.
     * 
     * @param fieldID The field unique identifier to search on.
     * @param searchCriteria The search criteria.
     */
    public void setSearchCriteria(String fieldID, String searchCriteria) {
        // Both values are replaced together; a null field ID leaves the search unbound to any
        // field.
        this.searchCriteriaString = searchCriteria;
        this.searchCriteriaFieldID = fieldID;
    }

    public String getSearchCriteriaFieldID() {
        return this.searchCriteriaFieldID;
    }

    /**
     * Return the search criteria
     */
    public String getSearchCriteriaString() {
        return this.searchCriteriaString;
    }

    /**
     * Remove the search criteria.
     */
    public void removeSearchCriteria() {
        this.searchCriteriaFieldID = null;
        this.searchCriteriaString = null;
    }

    /**
     * Set filter criteria based on the specified field criteria.
     * 
     * @param fieldID The field unique identifier.
     * @param criteria The criteria for the field.
     */
    public void setFilterCriteria(String fieldID, String criteria) {
        // Replaces any earlier criteria for the same field; a null fieldID or criteria throws
        // NullPointerException.
        this.filterCriteria.put(fieldID, criteria);
    }

    /**
     * Get filter criteria based on the specified field criteria.
     * 
     * @param fieldID The field unique identifier.
     * 
     * @return The criteria for the field.
     */
    public String getFilterCriteria(String fieldID) {
        return (String) this.filterCriteria.get(fieldID);
    }

    /**
     * Remove filter criteria for the specified field.
     * 
     * @param fieldID The field unique identifier.
     */
    public void removeFilterCriteria(String fieldID) {
        this.filterCriteria.remove(fieldID);
    }

    /**
     * Determine if specified filter criteria is empty.
     * 
     * @return True if every specified criteria is ALL (or none is specified); false otherwise.
     */
    public boolean isEmptyFilterCriteria() {
        boolean empty = true;
        for (Enumeration en = this.filterCriteria.keys(); en.hasMoreElements();) {
            // Values can never be null here because the Hashtable refuses nulls on put.
            String c = (String) this.filterCriteria.get((String) en.nextElement());
            if (!c.equals(ListItemFilter.ALL)) {
                empty = false;
                break;
            }
        }
        return empty;
    }

    /**
     * Return the field unique identifiers for the filter criteria. If no criteria is specified,
     * returns an Enumeration containing no elements.
     * 
     * @return The Enumeration of field unique identifiers.
     * 
     * @see Enumeration
     */
    public Enumeration getFilterFieldUIDs() {
        return this.filterCriteria.keys();
    }

}

package com.ibm.itim.apps.ejb.adhocreport;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/** The permissions on the entries of one class, for the report data, by the filter they match. */
public class AttributesPermissions implements Serializable {
    private static final long serialVersionUID = 1L;
    private final Map<String, FilterAttributePermissions> filterAttributePermissions = new LinkedHashMap<String, FilterAttributePermissions>();

    public Map<String, FilterAttributePermissions> getFilterAttributePermissions() {
        return filterAttributePermissions;
    }

    public FilterAttributePermissions getFilterAttributePermissions(String filter) {
        return filterAttributePermissions.get(filter);
    }

    public void addFilterAttributePermissions(FilterAttributePermissions fap, String filter) {
        filterAttributePermissions.put(filter, fap);
    }
}

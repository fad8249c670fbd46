/*
 * Builds an SQL ORDER BY clause from a search request's sort attribute and sort order. The
 * constructor computes the clause once, and getSQLSorted returns that stored string.
 * getSortAttributes picks the requested attribute as the primary sort key and, unless that key is
 * already date, adds date ascending as a secondary key. Each SortAttribute maps its lowercased
 * name to a database column through the static map and turns order 0 into ASC.
 */
package com.ibm.itim.auditing;

import com.ibm.itim.apps.ejb.search.SearchRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityAuditDataSort {

    private String sqlSorted;

    public ActivityAuditDataSort(SearchRequest searchRequest) {
        sqlSorted = buildSQLSorted(searchRequest);
    }

    public String getSQLSorted() {
        return sqlSorted;
    }

    private String buildSQLSorted(SearchRequest searchRequest) {
        StringBuffer sortBuffer = new StringBuffer();
        List<SortAttribute> sortAttrs = getSortAttributes(searchRequest);
        for (SortAttribute sortAttr : sortAttrs) {
            String sortExpr = sortAttr.getDatabaseColumnName() + " "
                    + sortAttr.getDatabaseSortOrder();
            // The first expression opens the clause and later ones are comma-joined. For example,
            // attribute "Requestee" with order 1 gives " ORDER BY PERSON_NAME DESC,DUE_DATE ASC".
            // With no attributes the result is the empty string.
            if (sortBuffer.length() == 0) {
                sortBuffer.append(" ORDER BY " + sortExpr);
            } else {
                sortBuffer.append("," + sortExpr);
            }
        }
        return sortBuffer.toString();
    }

    private List<SortAttribute> getSortAttributes(SearchRequest searchRequest) {
        ArrayList<SortAttribute> sortAttrs = new ArrayList<SortAttribute>();
        String primarySortAttr = null;
        String secondarySortAttr = null;
        int primarySortOrder = 0;
        int secondarySortOrder = 0;
        primarySortAttr = searchRequest.getSortAttribute();
        primarySortOrder = searchRequest.getSortOrder();
        if (primarySortAttr != null) {
            // A blank attribute counts as null, so no secondary key is added and no clause is
            // built.
            if (primarySortAttr.trim().isEmpty()) {
                primarySortAttr = null;
            }
        }
        if (primarySortAttr != null) {
            // The case-insensitive check keeps "Date" from producing the date key twice.
            if (!primarySortAttr.equalsIgnoreCase(SORT_PARAMETER_NAME_DATE)) {
                secondarySortAttr = SORT_PARAMETER_NAME_DATE;
                secondarySortOrder = 0;
            }
        }
        if (primarySortAttr != null) {
            sortAttrs.add(new SortAttribute(primarySortAttr.toLowerCase(),
                    primarySortOrder));
        }
        if (secondarySortAttr != null) {
            sortAttrs.add(new SortAttribute(secondarySortAttr.toLowerCase(),
                    secondarySortOrder));
        }
        return sortAttrs;
    }

    class SortAttribute {
        String attrName;
        int sortOrder;

        public SortAttribute(String attrName, int sortOrder) {
            this.attrName = attrName;
            this.sortOrder = sortOrder;
        }

        public String getDatabaseColumnName() {
            String columnName = COLUMN_NAME_BY_SORT_PARAMETER_NAME
                    .get(attrName);
            // For example, the unmapped name "foo-bar" becomes INVALID_SORT_PARAMETER_foobar.
            if (columnName == null) {
                // only identifier characters may reach the SQL text
                columnName = "INVALID_SORT_PARAMETER_"
                        + attrName.replaceAll("[^A-Za-z0-9_]", "");
            }
            return columnName;
        }

        public String getDatabaseSortOrder() {
            // Every nonzero order, negatives included, gives DESC.
            return (sortOrder == 0) ? "ASC"
                    : "DESC";
        }
    }

    public final static String SORT_PARAMETER_NAME_DATE = "date"
            .toLowerCase();
    public final static String SORT_PARAMETER_NAME_REQUESTEE = "requestee".toLowerCase();

    /**
     * The keys are lowercase to match the lowercasing in getSortAttributes, since the HashMap
     * lookup is case-sensitive.
     */
    private final static Map<String, String> COLUMN_NAME_BY_SORT_PARAMETER_NAME = new HashMap<String, String>() {
        private static final long serialVersionUID = 5089906660533075180L;
        {
            put(SORT_PARAMETER_NAME_DATE, "DUE_DATE");
            put(SORT_PARAMETER_NAME_REQUESTEE, "PERSON_NAME");
        }
    };
}

package com.ibm.itim.adhocreport;

import java.util.Vector;

/**
 * A report's query: its columns (ReportColumn) and its filter, clauses such as
 * Person.cn = '_USERINPUT_' joined by AND or OR.
 */
public class Query {

    private Vector columns = new Vector();

    private String filter;

    public Vector getColumns() {
        return columns;
    }

    public void setColumns(Vector columns) {
        this.columns = columns;
    }

    /** The filter, null when the report has none. */
    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }
}

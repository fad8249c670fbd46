/*
 * Ordered list of a filter statement's sub-statements, read by index or through a
 * FilterPartIterator, with a class-wide trace logger kept in a static field.
 */
package com.ibm.itim.dataservices.ldap.filter.model;

import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.List;

/** The sub-statements of a filter statement, in their order. */
public class FilterSubStatements {
    /**
     * Shared by every instance; read and written only through ajc$get$__TRC and ajc$set$__TRC.
     */
    private static PDLogger traceLogger;

    static {
        // Runs once when the class loads, before any instance is made or the logger accessors are
        // called.
        FilterSubStatementsEntryExit.ajc$interFieldInit$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatementsEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatements$__TRC();
    }

    private final List<FilterStatement> statements = new ArrayList<FilterStatement>();

    public void add(FilterStatement statement) {
        statements.add(statement);
    }

    public FilterStatement get(int index) {
        return statements.get(index);
    }

    public int size() {
        return statements.size();
    }

    public FilterPartIterator iterator() {
        return new FilterPartIterator(statements.iterator());
    }

    public static PDLogger ajc$get$__TRC() {
        return traceLogger;
    }

    public static void ajc$set$__TRC(PDLogger logger) {
        traceLogger = logger;
    }
}

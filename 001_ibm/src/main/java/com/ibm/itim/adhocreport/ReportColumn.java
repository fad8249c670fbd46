package com.ibm.itim.adhocreport;

import java.io.Serializable;

/**
 * A column of a report: the attribute of an entity it shows. The entity is a profile the report
 * schema maps, a profile category (every mapped profile of it) or a table of the database.
 */
public class ReportColumn implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String entityName;

    private final String columnName;

    public ReportColumn(String entityName, String columnName) {
        this.entityName = entityName;
        this.columnName = columnName;
    }

    public String getEntityName() {
        return entityName;
    }

    public String getColumnName() {
        return columnName;
    }

    /** entity.attribute, as a report's filter names it. */
    public String toString() {
        return entityName + "." + columnName;
    }
}

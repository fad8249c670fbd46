package com.ibm.itim.adhocreport;

/**
 * A row of ENTITY_COLUMN: the report table and column an attribute of an entity is staged in, and
 * whether it is multi-valued (then the table is the attribute's own).
 */
public class ColumnWrapper {

    private final String tableName;

    private final String columnName;

    private final String entityName;

    private final String attributeName;

    private final boolean multiValued;

    public ColumnWrapper(String tableName, String columnName, String entityName, String attributeName, boolean multiValued) {
        this.tableName = tableName;
        this.columnName = columnName;
        this.entityName = entityName;
        this.attributeName = attributeName;
        this.multiValued = multiValued;
    }

    public String getTableName() {
        return tableName;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public boolean isMultiValued() {
        return multiValued;
    }

    public String toString() {
        return entityName + "." + attributeName;
    }
}

package com.ibm.itim.adhocreport;

import java.io.Serializable;

/**
 * A column of a report: the attribute of an entity it shows. The entity is a profile the report
 * schema maps, a profile category (every mapped profile of it) or a table of the database.
 */
public class ReportColumn implements Serializable {

    private static final long serialVersionUID = 1L;

    private String entityName;

    private String columnName;

    /** As the report designer shows it: function (or NONE), sort (0 none, 1 ascending, 2 descending), sort order, width. */
    private String function = "NONE";

    private int sort;

    private int sortOrder;

    private int width = 5;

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

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /** What the column shows: entity.attribute, within its function when it has one. */
    public String getSource() {
        return "NONE".equals(function) ? toString() : function + "(" + this + ")";
    }

    /** Takes the entity, attribute and function (or none) of a source of that form. */
    public void setSource(String source) throws InvalidReportColumnException {
        String[] components = { "NONE", "-1", "-1" };
        com.ibm.itim.adhocreport.util.Helper.getComponentsOfSource(source, components);
        function = components[0];
        entityName = components[1];
        columnName = components[2];
    }

    /** entity.attribute, as a report's filter names it. */
    public String toString() {
        return entityName + "." + columnName;
    }
}

package com.ibm.itim.ui.api;

import com.ibm.itim.adhocreport.ReportColumn;

import java.io.Serializable;
import java.util.Locale;
import java.util.Map;

/**
 * A column of a report as the report designer edits it: the entity (its class name) and attribute it
 * shows, its function, sort (0 none, 1 ascending, 2 descending), sort order and width, and its 1-based id
 * among the report's columns.
 */
public class ReportTemplateColumn implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Map columnsMap;

	private int id;

	private String table;

	private String column;

	private String function = "NONE";

	private int sort;

	private int sortOrder;

	private int width = 5;

	/** Over the report schema's entities by name and by class name (ReportManager.getColumnsMap). */
	ReportTemplateColumn(ReportColumn reportColumn, Map columnsMap) {
		this.columnsMap = columnsMap;
		if (reportColumn != null) {
			table = reportColumn.getEntityName();
			column = reportColumn.getColumnName();
			function = reportColumn.getFunction();
			sort = reportColumn.getSort();
			sortOrder = reportColumn.getSortOrder();
			width = reportColumn.getWidth();
		}
	}

	/** The column as the report keeps it. */
	public ReportColumn getReportColumn() {
		ReportColumn c = new ReportColumn(table, column);
		c.setFunction(function);
		c.setSort(sort);
		c.setSortOrder(sortOrder);
		c.setWidth(width);
		return c;
	}

	/** The name to show for an entity (its class name) or attribute: the entity's name, else the key itself. */
	public String getLabel(String key, Locale locale) {
		return label(columnsMap, key);
	}

	static String label(Map columnsMap, String key) {
		Object entity = columnsMap == null || key == null ? null : columnsMap.get(key);
		return entity instanceof ReportSchemaEntity ? ((ReportSchemaEntity) entity).getName() : key;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTable() {
		return table;
	}

	public void setTable(String table) {
		this.table = table;
	}

	public String getColumn() {
		return column;
	}

	public void setColumn(String column) {
		this.column = column;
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

	/** entity.attribute, the entity by its name. */
	public String toString() {
		return getLabel(table, null) + "." + column + ("NONE".equals(function) || function == null ? "" : " (" + function + ")");
	}
}

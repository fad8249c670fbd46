package com.ibm.itim.ui.api;

import com.ibm.itim.adhocreport.AdhocReportTemplate;
import com.ibm.itim.adhocreport.ReportColumn;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpSession;

/**
 * A report as the report designer (Reports › Design Reports) edits it: its title, category, columns and
 * filter, kept as a stored report (a REPORT row with its COLUMN_REPORT rows) by the report manager. While
 * it is edited its columns and filter name entities by class name, as the designer's lists do; the stored
 * report names them by the report schema's entity names. The filter keeps the rows that compare with a
 * value the user gives, each a user input of the report's run (which chooses its operator then).
 */
public class ReportTemplate implements Serializable {

	private static final long serialVersionUID = 1L;

	private final transient HttpSession session;

	private int reportId;

	private String title;

	private String category = "custom";

	private String type = "Designer";

	private String subtype = "custom";

	private String stylesheet = "standard";

	private String author;

	private boolean dateTimeShown;

	private boolean authorShown;

	private boolean pagingInfoShown;

	private Vector columns = new Vector();

	private List<ReportColumn> filter = new ArrayList<ReportColumn>();

	ReportTemplate(HttpSession session) {
		this.session = session;
	}

	/** The stored report, its entities by class name (columnsMap: ReportManager.getColumnsMap). */
	ReportTemplate(HttpSession session, AdhocReportTemplate t, Map columnsMap) {
		this(session);
		reportId = t.getId();
		title = t.getTitle();
		category = t.getCategory();
		type = t.getType();
		subtype = t.getSubtype();
		stylesheet = t.getStylesheetName();
		author = t.getAuthor();
		for (ReportColumn c : t.getColumns()) {
			columns.add(column(className(columnsMap, c.getEntityName()), c));
		}
		for (ReportColumn c : t.getFilter()) {
			filter.add(new ReportColumn(className(columnsMap, c.getEntityName()), c.getColumnName()));
		}
	}

	private static String className(Map columnsMap, String entity) {
		Object e = columnsMap.get(entity);
		return e instanceof ReportSchemaEntity ? ((ReportSchemaEntity) e).getEntityClassName() : entity;
	}

	private static String entityName(Map columnsMap, String className) {
		Object e = columnsMap.get(className);
		return e instanceof ReportSchemaEntity ? ((ReportSchemaEntity) e).getName() : className;
	}

	/** The column c, its function, sort, sort order and width kept, on that entity. */
	private static ReportColumn column(String entity, ReportColumn c) {
		ReportColumn column = new ReportColumn(entity, c.getColumnName());
		column.setFunction(c.getFunction());
		column.setSort(c.getSort());
		column.setSortOrder(c.getSortOrder());
		column.setWidth(c.getWidth());
		return column;
	}

	/** The functions a column may apply, by label: the report runs apply none. */
	public HashMap getFunctionsMap() {
		return new HashMap();
	}

	/** The stylesheets a report may be laid out by (reports/&lt;name&gt;.xsl). */
	public List getStyleSheetList() {
		return new ArrayList<String>(Collections.singletonList("standard"));
	}

	/** The columns, in order, each with its 1-based id. */
	public List getColumns(Map columnsMap) {
		List<ReportTemplateColumn> list = new ArrayList<ReportTemplateColumn>();
		for (int i = 0; i < columns.size(); i++) {
			ReportTemplateColumn c = new ReportTemplateColumn((ReportColumn) columns.get(i), columnsMap);
			c.setId(i + 1);
			list.add(c);
		}
		return list;
	}

	/** The columns (ReportColumn), in order; the column of id n at n - 1. */
	public Vector getColumnsVector() {
		return columns;
	}

	public void setColumns(Vector columns) {
		this.columns = columns;
	}

	public void updateColumn(int columnId, ReportColumn column) {
		columns.set(columnId - 1, column);
	}

	public void removeReportColumn(int columnId) {
		columns.remove(columnId - 1);
	}

	/** The filter's rows: a user input each, joined by AND. */
	public List getFilterRows(Map columnsMap) {
		List<ReportTemplateFilterRow> rows = new ArrayList<ReportTemplateFilterRow>();
		for (int i = 0; i < filter.size(); i++) {
			ReportTemplateFilterRow row = new ReportTemplateFilterRow(columnsMap);
			row.setEntity1(filter.get(i).getEntityName());
			row.setColumn1(filter.get(i).getColumnName());
			row.setCondition(i < filter.size() - 1 ? 1 : 0);
			rows.add(row);
		}
		return rows;
	}

	/** Takes the rows (others than ReportTemplateFilterRow are skipped) that compare with the user's value. */
	public void setFilterRows(List rows) {
		filter = new ArrayList<ReportColumn>();
		for (Object o : rows) {
			if (o instanceof ReportTemplateFilterRow && ((ReportTemplateFilterRow) o).isUserInput()) {
				ReportTemplateFilterRow row = (ReportTemplateFilterRow) o;
				filter.add(new ReportColumn(row.getEntity1(), row.getColumn1()));
			}
		}
	}

	/** Stores the report (a new one when it has no id yet), its entities by the report schema's names. */
	public void save() throws ITIMUIException {
		ReportManager manager = new ReportManager(session);
		Map columnsMap = manager.getColumnsMap(null);
		AdhocReportTemplate t = new AdhocReportTemplate();
		t.setId(reportId);
		t.setTitle(title);
		t.setCategory(category);
		t.setType(type);
		t.setSubtype(subtype);
		t.setStylesheetName(stylesheet);
		t.setAuthor(author);
		for (Object o : columns) {
			ReportColumn c = (ReportColumn) o;
			t.getColumns().add(column(entityName(columnsMap, c.getEntityName()), c));
		}
		for (ReportColumn c : filter) {
			t.getFilter().add(new ReportColumn(entityName(columnsMap, c.getEntityName()), c.getColumnName()));
		}
		reportId = manager.saveReportTemplate(t);
	}

	/** Deletes the stored report. */
	public void delete() throws ITIMUIException {
		new ReportManager(session).deleteReportTemplate(reportId);
	}

	public int getReportId() {
		return reportId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getType() {
		return type;
	}

	public String getSubtype() {
		return subtype;
	}

	public String getStylesheet() {
		return stylesheet;
	}

	public boolean isDateTimeShown() {
		return dateTimeShown;
	}

	public boolean isAuthorShown() {
		return authorShown;
	}

	public boolean isPagingInfoShown() {
		return pagingInfoShown;
	}

	public String toString() {
		return title;
	}
}

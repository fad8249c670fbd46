package com.ibm.itim.adhocreport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A stored report (tables REPORT and COLUMN_REPORT): its id, title, category, type, stylesheet, its
 * columns in order and its filter, the columns the user gives values for when running it.
 */
public class AdhocReportTemplate implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;

    private String title;

    private String type;

    private String category;

    private String subtype;

    private String author;

    private String stylesheetName;

    private boolean editable;

    private final List<ReportColumn> columns = new ArrayList<ReportColumn>();

    private final List<ReportColumn> filter = new ArrayList<ReportColumn>();

    private transient ReportXML reportXML;

    public AdhocReportTemplate() {
    }

    /** A stored report as its REPORT row holds it (data: REPORT_DATA). */
    public AdhocReportTemplate(int id, String title, String type, String data, String author, String stylesheetName,
            String category, String subtype, boolean editable) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.author = author;
        this.stylesheetName = stylesheetName;
        this.category = category;
        this.subtype = subtype;
        this.editable = editable;
        setFilterData(data);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getStylesheetName() {
        return stylesheetName;
    }

    public void setStylesheetName(String stylesheetName) {
        this.stylesheetName = stylesheetName;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public List<ReportColumn> getColumns() {
        return columns;
    }

    /** The filter's user inputs: the columns the user gives a value for, in order. */
    public List<ReportColumn> getFilter() {
        return filter;
    }

    /** The filter as REPORT_DATA keeps it: one entity.attribute a line. */
    public String getFilterData() {
        StringBuilder data = new StringBuilder();
        for (ReportColumn c : filter) {
            data.append(data.length() == 0 ? "" : "\n").append(c);
        }
        return data.toString();
    }

    public void setFilterData(String data) {
        reportXML = null;
        filter.clear();
        if (data == null) {
            return;
        }
        for (String line : data.split("\n")) {
            int dot = line.trim().indexOf('.');
            if (dot > 0) {
                filter.add(new ReportColumn(line.trim().substring(0, dot), line.trim().substring(dot + 1)));
            }
        }
    }

    /** The report's query, read from its filter. */
    public ReportXML getReportXML() {
        if (reportXML == null) {
            reportXML = new ReportXML(getFilterData());
        }
        return reportXML;
    }

    public void setReportXML(ReportXML reportXML) throws InvalidQueryException {
        setFilterData(reportXML.getXML());
        this.reportXML = reportXML;
    }

    /** The report's data as REPORT_DATA keeps it. */
    public String getXML() throws InvalidQueryException {
        return getReportXML().getXML();
    }
}

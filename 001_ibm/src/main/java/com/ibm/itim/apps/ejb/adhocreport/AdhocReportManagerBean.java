/*
 * Serves stored reports and runs them. Every public method opens its own connection, and the store
 * methods work on REPORT and COLUMN_REPORT through read and deleteRows. A report run takes the
 * template passed in, or else the stored one of the id. rows() then finds the entity's sources and
 * builds one UNION ALL query whose columns come from Source.expression, returning string rows
 * ordered by the first column. The PDF method wraps those rows in escaped XML fragments. The CSV
 * methods write them as lines, the paged one a batch at a time from the state's next row. The bean
 * holds no state between calls.
 */
package com.ibm.itim.apps.ejb.adhocreport;

import com.ibm.itim.adhocreport.AdhocReportException;
import com.ibm.itim.adhocreport.AdhocReportGenerator;
import com.ibm.itim.adhocreport.AdhocReportTemplate;
import com.ibm.itim.adhocreport.CSVReportState;
import com.ibm.itim.adhocreport.PDFFragmentedData;
import com.ibm.itim.adhocreport.ReportColumn;
import com.ibm.itim.adhocreport.util.ldaptosql.FilterConversionSQLException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.ObjectSerializerFactory;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * The report store (tables REPORT, COLUMN_REPORT) and runner. A report's rows are read from the
 * report tables the report data synchronization fills: each column is an entity's attribute, which
 * ENTITY_COLUMN maps to a table and column (a multi-valued one to a table of its own, whose values
 * are joined by "; "); an entity that is a profile category reads every mapped profile of it, and
 * one that ENTITY_COLUMN doesn't name is a table of the database. The user's filter values
 * (userInputValues: {entity, attribute, operator, value}; operators contains, equals, startsWith)
 * select the rows; an empty value selects all.
 */
public class AdhocReportManagerBean implements SessionBean {

    private static final long serialVersionUID = 1L;

    /**
     * Operator names matched against the third element of a filter value; rows() tests only for
     * EQUALS and STARTS_WITH, so any other operator, CONTAINS included, is matched as contains.
     */
    public static final String CONTAINS = "contains";

    public static final String EQUALS = "equals";

    public static final String STARTS_WITH = "startsWith";

    /**
     * The bean keeps no state, so the container callbacks have nothing to do.
     */
    public void ejbCreate() {
    }

    public void setSessionContext(SessionContext ctx) {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    /**
     * Qualifies a table name with the owner schema, e.g. REPORT becomes the owner name, a dot and
     * REPORT; every statement built here names its tables through this.
     */
    private static String table(String name) {
        return DBConnectionManager.DBOWNER + "." + name;
    }

    /**
     * Any failure to get a connection, checked or not, becomes an AdhocReportException with the
     * cause's message.
     */
    private static Connection connection() throws AdhocReportException {
        try {
            return DBConnectionManager.getConnection();
        } catch (Exception e) {
            throw new AdhocReportException(e.getMessage(), e);
        }
    }

    public Collection getReportTemplates(AuthenticationObject signedToken, String category) throws AdhocReportException {
        List<AdhocReportTemplate> templates = new ArrayList<AdhocReportTemplate>();
        try (Connection c = connection();
                PreparedStatement ps = c.prepareStatement("SELECT ID FROM " + table("REPORT")
                        + " WHERE REPORTCATEGORY = ? OR CAST(? AS VARCHAR(64)) IS NULL ORDER BY TITLE")) {
            // The second parameter turns the filter off when category is null: CAST(NULL) IS NULL
            // then holds for every row, so all reports come back, ordered by title.
            ps.setString(1, category);
            ps.setString(2, category);
            List<Integer> ids = new ArrayList<Integer>();
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    ids.add(rs.getInt(1));
                }
            }
            // The ids were gathered and their result set closed first, so read can run its own
            // statements on the same connection.
            for (int id : ids) {
                templates.add(read(c, id));
            }
        } catch (SQLException e) {
            throw new AdhocReportException(e.getMessage(), e);
        }
        return templates;
    }

    public AdhocReportTemplate getReportTemplate(AuthenticationObject signedToken, int reportId) throws AdhocReportException {
        try (Connection c = connection()) {
            AdhocReportTemplate template = read(c, reportId);
            // A missing id is reported with the INVALID_QUERY message id rather than returned as
            // null.
            if (template == null) {
                throw new AdhocReportException("com.ibm.itim.adhocreport.INVALID_QUERY");
            }
            return template;
        } catch (SQLException e) {
            throw new AdhocReportException(e.getMessage(), e);
        }
    }

    /**
     * Builds a template from the REPORT row and its COLUMN_REPORT rows in SEQUENCE_NO order; with
     * no REPORT row it returns null without querying the columns.
     */
    private static AdhocReportTemplate read(Connection c, int id) throws SQLException {
        AdhocReportTemplate t = null;
        try (PreparedStatement ps = c.prepareStatement("SELECT TITLE, TYPE, REPORT_DATA, AUTHOR, STYLESHEET_NAME,"
                + " REPORTCATEGORY, REPORTSUBTYPE, EDITABLE FROM " + table("REPORT") + " WHERE ID = ?")) {
            ps.setInt(1, id);
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) {
                    return null;
                }
                t = new AdhocReportTemplate();
                t.setId(id);
                t.setTitle(rs.getString(1));
                t.setType(rs.getString(2));
                t.setFilterData(rs.getString(3));
                t.setAuthor(rs.getString(4));
                t.setStylesheetName(rs.getString(5));
                t.setCategory(rs.getString(6));
                t.setSubtype(rs.getString(7));
                // Editable only for the exact value Y; null or any other value reads as false.
                t.setEditable("Y".equals(rs.getString(8)));
            }
        }
        try (PreparedStatement ps = c.prepareStatement("SELECT ENTITY_NAME, COLUMN_NAME, FUNCTION_NAME, SORT, SORT_ORDER, WIDTH"
                + " FROM " + table("COLUMN_REPORT") + " WHERE REPORT_ID = ? ORDER BY SEQUENCE_NO")) {
            ps.setInt(1, id);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // a null keeps the column's default (a null SORT or SORT_ORDER reads as 0, the default)
                    ReportColumn column = new ReportColumn(rs.getString(1), rs.getString(2));
                    column.setFunction(rs.getString(3) == null ? column.getFunction() : rs.getString(3));
                    column.setSort(rs.getInt(4));
                    column.setSortOrder(rs.getInt(5));
                    // getObject tells a null WIDTH apart from 0, which getInt returns for both.
                    column.setWidth(rs.getObject(6) == null ? column.getWidth() : rs.getInt(6));
                    t.getColumns().add(column);
                }
            }
        }
        return t;
    }

    /**
     * An existing report is saved by deleting its rows and inserting them again under the same id,
     * so its columns are renumbered from 1 in list order.
     */
    public int saveReportTemplate(AuthenticationObject signedToken, AdhocReportTemplate template) throws AdhocReportException {
        try (Connection c = connection()) {
            int id = template.getId();
            // New ids start above 500: the highest id over 500, or 500 when there is none, plus
            // one; e.g. ids 3, 501 and 507 give 508, while only 3 gives 501.
            if (id == 0) {
                try (Statement s = c.createStatement(); ResultSet rs = s.executeQuery("SELECT COALESCE(MAX(ID), 500) + 1 FROM "
                        + table("REPORT") + " WHERE ID > 500")) {
                    rs.next();
                    id = rs.getInt(1);
                }
            } else {
                // Removes the old REPORT row and its columns so the inserts below do not clash
                // with them.
                deleteRows(c, id);
            }
            try (PreparedStatement ps = c.prepareStatement("INSERT INTO " + table("REPORT") + " (ID, TITLE, TYPE, REPORT_DATA,"
                    + " AUTHOR, STYLESHEET_NAME, REPORTCATEGORY, REPORTSUBTYPE, EDITABLE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)")) {
                ps.setInt(1, id);
                ps.setString(2, template.getTitle());
                // Nulls get defaults: type Designer, stylesheet standard, category and subtype
                // custom; EDITABLE is stored as Y whatever the template holds.
                ps.setString(3, template.getType() == null ? "Designer" : template.getType());
                ps.setString(4, template.getFilterData());
                ps.setString(5, template.getAuthor());
                ps.setString(6, template.getStylesheetName() == null ? "standard" : template.getStylesheetName());
                ps.setString(7, template.getCategory() == null ? "custom" : template.getCategory());
                ps.setString(8, template.getSubtype() == null ? "custom" : template.getSubtype());
                ps.setString(9, "Y");
                ps.executeUpdate();
            }
            try (PreparedStatement ps = c.prepareStatement("INSERT INTO " + table("COLUMN_REPORT")
                    + " (REPORT_ID, ENTITY_NAME, COLUMN_NAME, SEQUENCE_NO, FUNCTION_NAME, SORT, SORT_ORDER, WIDTH)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?)")) {
                for (int i = 0; i < template.getColumns().size(); i++) {
                    ps.setInt(1, id);
                    ps.setString(2, template.getColumns().get(i).getEntityName());
                    ps.setString(3, template.getColumns().get(i).getColumnName());
                    // SEQUENCE_NO is the column's position counted from 1, which read uses to
                    // restore the order.
                    ps.setInt(4, i + 1);
                    ps.setString(5, template.getColumns().get(i).getFunction());
                    ps.setInt(6, template.getColumns().get(i).getSort());
                    ps.setInt(7, template.getColumns().get(i).getSortOrder());
                    ps.setInt(8, template.getColumns().get(i).getWidth());
                    ps.executeUpdate();
                }
            }
            // The caller's template gets the id, so saving it again updates the same report.
            template.setId(id);
            return id;
        } catch (SQLException e) {
            throw new AdhocReportException(e.getMessage(), e);
        }
    }

    /**
     * An id with no rows deletes nothing and raises no error.
     */
    public void deleteReportTemplate(AuthenticationObject signedToken, int reportId) throws AdhocReportException {
        try (Connection c = connection()) {
            deleteRows(c, reportId);
        } catch (SQLException e) {
            throw new AdhocReportException(e.getMessage(), e);
        }
    }

    /**
     * Columns are deleted before the report row they belong to.
     */
    private static void deleteRows(Connection c, int id) throws SQLException {
        for (String sql : new String[] { "DELETE FROM " + table("COLUMN_REPORT") + " WHERE REPORT_ID = ?",
                "DELETE FROM " + table("REPORT") + " WHERE ID = ?" }) {
            try (PreparedStatement ps = c.prepareStatement(sql)) {
                ps.setInt(1, id);
                ps.executeUpdate();
            }
        }
    }

    /**
     * Builds an XML document as a header, fragments of rows and a footer, each fragment passed
     * through the object serializer as a string.
     */
    public PDFFragmentedData generatePDFReport(AuthenticationObject signedToken, int reportId, AdhocReportTemplate reportTemplate,
            Locale locale, Vector userInputConditions, Vector userInputValues, Vector userInputSummary, int fragmentSize,
            TimeZone clientTimeZone) throws AdhocReportException, FilterConversionSQLException {
        AdhocReportTemplate t = reportTemplate != null ? reportTemplate : getReportTemplate(signedToken, reportId);
        List<String[]> rows = rows(t, userInputValues);
        StringBuilder header = new StringBuilder("<report><title>").append(xml(t.getTitle())).append("</title><summary>");
        // Each summary item is an array whose first three elements are joined with spaces; a null
        // summary gives an empty summary element.
        for (Object o : userInputSummary == null ? new Vector() : userInputSummary) {
            Object[] s = (Object[]) o;
            header.append("<item>").append(xml(s[0] + " " + s[1] + " " + s[2])).append("</item>");
        }
        header.append("</summary><columns>");
        for (ReportColumn column : t.getColumns()) {
            // Column headings are the attribute names, escaped.
            header.append("<column>").append(xml(column.getColumnName())).append("</column>");
        }
        header.append("</columns><rows>");
        PDFFragmentedData data = new PDFFragmentedData();
        data.setHeader(header.toString());
        data.setFooter("</rows></report>");
        StringBuilder fragment = new StringBuilder();
        int inFragment = 0;
        for (String[] row : rows) {
            fragment.append("<row>");
            for (String cell : row) {
                fragment.append("<cell>").append(xml(cell)).append("</cell>");
            }
            fragment.append("</row>");
            // With fragmentSize 2 and five rows the fragments hold rows 1 to 2, 3 to 4 and 5; a
            // size of 0 or less keeps every row in one fragment.
            if (fragmentSize > 0 && ++inFragment == fragmentSize) {
                data.getReportData().add(ObjectSerializerFactory.getObjectSerializer().objectToString(fragment.toString()));
                fragment.setLength(0);
                inFragment = 0;
            }
        }
        // Adds the last partial fragment, and gives a report with no rows one empty fragment.
        if (fragment.length() > 0 || data.getReportData().isEmpty()) {
            data.getReportData().add(ObjectSerializerFactory.getObjectSerializer().objectToString(fragment.toString()));
        }
        return data;
    }

    /** The stylesheet (an XSL-FO one, reports/&lt;name&gt;.xsl on the class path) as a file. */
    public File getStylesheet(AuthenticationObject signedToken, String stylesheetName, Locale locale) throws AdhocReportException {
        // The resource stream is closed by the try; a stylesheet not found on the class path gives
        // INVALID_QUERY.
        try (InputStream in = AdhocReportManagerBean.class.getClassLoader().getResourceAsStream("reports/" + stylesheetName + ".xsl")) {
            if (in == null) {
                throw new AdhocReportException("com.ibm.itim.adhocreport.INVALID_QUERY");
            }
            // Each call makes a new temporary file, removed only when the JVM exits.
            File file = File.createTempFile("report-" + stylesheetName, ".xsl");
            file.deleteOnExit();
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return file;
        } catch (java.io.IOException e) {
            throw new AdhocReportException(e.getMessage(), e);
        }
    }

    public String generateCSVReport(AuthenticationObject signedToken, int reportId, AdhocReportTemplate reportTemplate,
            Locale locale, Vector userInputConditions, Vector userInputValues, Vector userInputSummary,
            TimeZone clientTimeZone) throws AdhocReportException, FilterConversionSQLException {
        AdhocReportTemplate t = reportTemplate != null ? reportTemplate : getReportTemplate(signedToken, reportId);
        // All rows at once: the range 0 to Integer.MAX_VALUE covers every row, and no header line
        // is written.
        return csv(rows(t, userInputValues), 0, Integer.MAX_VALUE);
    }

    /**
     * Runs the whole query again on each call and appends only the next batch of rows to the
     * state's data.
     */
    public CSVReportState generateCSVReport(AuthenticationObject signedToken, CSVReportState state, int reportId,
            AdhocReportTemplate reportTemplate, Locale locale, Vector userInputConditions, Vector userInputValues,
            Vector userInputSummary, TimeZone clientTimeZone) throws AdhocReportException, FilterConversionSQLException {
        AdhocReportTemplate t = reportTemplate != null ? reportTemplate : getReportTemplate(signedToken, reportId);
        List<String[]> rows = rows(t, userInputValues);
        int size = batchSize();
        int from = state.getNextRow();
        // The long sum keeps from plus a batch size of Integer.MAX_VALUE from overflowing; e.g.
        // 250 rows, next row 200 and batch 100 give to = 250, and the report is marked finished.
        int to = (int) Math.min(rows.size(), (long) from + size);
        state.setReportData(state.getReportData() + csv(rows, from, to));
        state.setNextRow(to);
        state.m_reportGenerationFinished = to >= rows.size();
        return state;
    }

    /**
     * Reads reportBatchSize from adhoc.properties; a missing, zero, negative or unreadable value
     * means one batch holding every row.
     */
    private static int batchSize() {
        try {
            String value = PropertiesManager.gInstance().getProperties("adhoc.properties").getProperty("reportBatchSize");
            int size = value == null ? 0 : Integer.parseInt(value.trim());
            return size > 0 ? size : Integer.MAX_VALUE;
        } catch (Exception e) {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Writes rows from index from up to, not including, to, also stopping at the list's end;
     * fields go through csvField, lines end in CR LF.
     */
    private static String csv(List<String[]> rows, int from, int to) {
        StringBuilder csv = new StringBuilder();
        for (int r = from; r < to && r < rows.size(); r++) {
            String[] row = rows.get(r);
            for (int i = 0; i < row.length; i++) {
                csv.append(i == 0 ? "" : ",").append(AdhocReportGenerator.csvField(row[i]));
            }
            csv.append("\r\n");
        }
        return csv.toString();
    }

    /**
     * Escapes & first so the entities added after it are not escaped again; null becomes an empty
     * string.
     */
    private static String xml(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Where an entity's data is: its table, the DN column, and each attribute's {table, column, multi-valued}. */
    private static class Source {
        /**
         * table is the unqualified main table; dnColumn stays null for a plain database table,
         * which turns off the multi-valued lookup.
         */
        String table;

        String dnColumn;

        /**
         * Keys are lower-case attribute names; each value is {table, column, multi-valued flag}.
         */
        final Map<String, String[]> attributes = new HashMap<String, String[]>();

        /**
         * Every branch yields a string, so the selects of different sources line up in the UNION
         * ALL.
         */
        String expression(String attribute) {
            String[] a = attributes.get(attribute.toLowerCase());
            if (a == null) {
                // An attribute this source lacks reads as null instead of failing, so profiles of
                // one category may differ in attributes.
                return "CAST(NULL AS VARCHAR(1))";
            }
            if (dnColumn == null || !"Y".equals(a[2])) {
                return "CAST(e." + a[1] + " AS VARCHAR(4000))";
            }
            // A multi-valued attribute becomes a subquery on its own table, joined on the DN
            // column, listing values sorted and separated by "; ", e.g. b and a give "a; b".
            return "(SELECT LISTAGG(CAST(m." + a[1] + " AS VARCHAR(4000)), '; ') WITHIN GROUP (ORDER BY m." + a[1] + ") FROM "
                    + table(a[0]) + " m WHERE m." + dnColumn + " = e." + dnColumn + ")";
        }
    }

    /** The sources of the entity: the mapped profile, the mapped profiles of the category, or the table. */
    private static List<Source> sources(Connection c, String entity) throws SQLException {
        // Tries in turn a mapped profile named entity, mapped profiles of the category named
        // entity, then a database table; the first that yields anything is used.
        List<Source> sources = new ArrayList<Source>();
        Source mapped = mapped(c, entity);
        if (mapped != null) {
            sources.add(mapped);
            return sources;
        }
        for (Object o : ProfileLocator.getProfileByCategory(null, entity)) {
            Source s = mapped(c, ((ObjectProfile) o).getName());
            if (s != null) {
                sources.add(s);
            }
        }
        if (!sources.isEmpty()) {
            return sources;
        }
        // The entity is upper-cased for the metadata lookup; each column found becomes a
        // single-valued attribute.
        try (ResultSet rs = c.getMetaData().getColumns(null, DBConnectionManager.DBOWNER, entity.toUpperCase(), "%")) {
            Source table = new Source();
            table.table = entity;
            while (rs.next()) {
                table.attributes.put(rs.getString("COLUMN_NAME").toLowerCase(), new String[] { entity, rs.getString("COLUMN_NAME"), "N" });
            }
            // A name with no columns leaves the list empty, which rows() reports as
            // ENTITY_NOT_MAPPED.
            if (!table.attributes.isEmpty()) {
                sources.add(table);
            }
        }
        return sources;
    }

    /**
     * Reads the entity's ENTITY_COLUMN rows in the two reportable states; the DN row gives the
     * main table and the join column.
     */
    private static Source mapped(Connection c, String entity) throws SQLException {
        Source s = null;
        try (PreparedStatement ps = c.prepareStatement("SELECT ATTRIBUTE_NAME, TABLE_NAME, COLUMN_NAME, MULTI_VALUED FROM "
                + table("ENTITY_COLUMN") + " WHERE ENTITY_NAME = ? AND AVAILABLE_FOR_REPORTING IN ('table_created', 'available')")) {
            ps.setString(1, entity);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    if (s == null) {
                        s = new Source();
                    }
                    if ("DN".equals(rs.getString(1))) {
                        s.table = rs.getString(2);
                        s.dnColumn = rs.getString(3);
                    }
                    s.attributes.put(rs.getString(1).toLowerCase(), new String[] { rs.getString(2), rs.getString(3), rs.getString(4) });
                }
            }
        }
        // Without a DN row there is no main table, so the entity counts as unmapped, just as with
        // no rows at all.
        return s == null || s.table == null ? null : s;
    }

    /**
     * The report's rows: its columns' values of each entry (or table row) of its entity that the
     * filter values select, ordered by the first column.
     */
    static List<String[]> rows(AdhocReportTemplate t, Vector userInputValues) throws AdhocReportException,
            FilterConversionSQLException {
        // A report with no columns, or with columns of more than one entity, is rejected with
        // INVALID_QUERY.
        if (t.getColumns().isEmpty()) {
            throw new FilterConversionSQLException("com.ibm.itim.adhocreport.INVALID_QUERY", new Object[] { t.getTitle() });
        }
        String entity = t.getColumns().get(0).getEntityName();
        List<String> selected = new ArrayList<String>();
        for (ReportColumn column : t.getColumns()) {
            if (!entity.equals(column.getEntityName())) {
                throw new FilterConversionSQLException("com.ibm.itim.adhocreport.INVALID_QUERY", new Object[] { column });
            }
            selected.add(column.getColumnName());
        }
        Map<String, Object[]> conditions = new LinkedHashMap<String, Object[]>();
        for (Object o : userInputValues == null ? new Vector() : userInputValues) {
            Object[] input = (Object[]) o;
            // Inputs whose value is null or empty are dropped, so they select every row.
            if (input[3] != null && input[3].toString().length() > 0) {
                // The running number keeps two inputs on one attribute apart, e.g. cn#0 and cn#1;
                // the linked map keeps input order for the placeholders.
                conditions.put(input[1].toString() + "#" + conditions.size(), input);
            }
        }
        List<String[]> rows = new ArrayList<String[]>();
        try (Connection c = connection()) {
            List<Source> sources = sources(c, entity);
            if (sources.isEmpty()) {
                throw new FilterConversionSQLException("com.ibm.itim.adhocreport.ENTITY_NOT_MAPPED", new Object[] { entity });
            }
            StringBuilder sql = new StringBuilder();
            // Parameters are added source by source in the same order as the placeholders appended
            // to the SQL.
            List<String> params = new ArrayList<String>();
            for (Source s : sources) {
                // One select per source joined by UNION ALL, so rows of every profile table are
                // kept; WHERE 1 = 1 lets each condition begin with AND.
                sql.append(sql.length() == 0 ? "" : " UNION ALL ").append("SELECT ");
                for (int i = 0; i < selected.size(); i++) {
                    sql.append(i == 0 ? "" : ", ").append(s.expression(selected.get(i)));
                }
                sql.append(" FROM ").append(table(s.table)).append(" e WHERE 1 = 1");
                for (Object[] input : conditions.values()) {
                    String expression = s.expression(input[1].toString());
                    String value = input[3].toString();
                    // equals compares exactly; other operators compare lower-cased, startsWith as
                    // value% and contains as %value%, e.g. startsWith Jo binds jo%.
                    if (EQUALS.equals(input[2])) {
                        sql.append(" AND ").append(expression).append(" = ?");
                        params.add(value);
                    } else {
                        sql.append(" AND LOWER(").append(expression).append(") LIKE ?");
                        params.add((STARTS_WITH.equals(input[2]) ? "" : "%") + value.toLowerCase() + "%");
                    }
                }
            }
            // Wrapping the union lets ORDER BY 1 sort rows of all sources together by the first
            // report column.
            try (PreparedStatement ps = c.prepareStatement("SELECT * FROM (" + sql + ") r ORDER BY 1")) {
                for (int i = 0; i < params.size(); i++) {
                    ps.setString(i + 1, params.get(i));
                }
                try (ResultSet rs = ps.executeQuery()) {
                    while (rs.next()) {
                        String[] row = new String[selected.size()];
                        for (int i = 0; i < row.length; i++) {
                            // Values are read by position, one for each report column.
                            row[i] = rs.getString(i + 1);
                        }
                        rows.add(row);
                    }
                }
            }
        } catch (SQLException e) {
            throw new AdhocReportException(e.getMessage(), e);
        }
        return rows;
    }
}

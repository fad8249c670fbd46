/*
 * Tests ad hoc reports. The run helper builds an AdhocPrepareReport for a report id, an output
 * format and filter rows, calls its run() and returns the bytes it produced. The first test points
 * ITIM_DATA at a fresh in-memory H2 database, creates tables and ENTITY_COLUMN mappings by hand,
 * and checks CSV and PDF output. The second starts the full stores with a keystore, logs in
 * through a session proxy, saves a designed report, runs it by the id it is listed under, reopens
 * it in the designer and deletes it. reset() clears ITIM_DATA and the cached properties after each
 * test.
 */
package com.ibm.itim.adhocreport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ReportDisplay;
import com.ibm.itim.ui.api.ReportTemplate;
import com.ibm.itim.ui.api.ReportTemplateColumn;
import com.ibm.itim.ui.api.ReportTemplateFilterRow;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.EncryptionManager;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A report run (as ReportsFilterListener prepares it) reads the report's columns from the report tables the data
 * sync fills, selected by the filter values, and gives CSV and PDF.
 */
class AdhocPrepareReportTest {

    /**
     * A new temporary folder for each test; both tests point ITIM_DATA into it.
     */
    @TempDir
    Path data;

    @AfterEach
    void reset() {
        // Clearing both keeps the next test from reading this test's files and databases.
        System.clearProperty("ITIM_DATA");
        PropertiesManager.clear();
    }

    /**
     * Each input array becomes one filter row (entity, attribute, operator, value); the report
     * runs in this thread, and any exception it stored fails the test.
     */
    private byte[] run(int reportId, String format, Object[]... inputs) throws Exception {
        HashMap params = new HashMap();
        params.put(AdhocPrepareReport.ADHOC_REPORT_ID, Integer.valueOf(reportId));
        params.put(AdhocPrepareReport.REPORT_FORMAT, format);
        Vector values = new Vector();
        for (Object[] input : inputs) {
            values.add(input);
        }
        AdhocPrepareReport report = new AdhocPrepareReport(null, Locale.ENGLISH, new Vector(), values, new Vector(), params,
                TimeZone.getDefault());
        report.run();
        assertNull(report.getException());
        return report.getReport();
    }

    @Test
    void reportRowsAsCsvAndPdf() throws Exception {
        System.setProperty("ITIM_DATA", data.toString());
        // The database name ends in nanoTime, so each run gets a new, empty database;
        // DB_CLOSE_DELAY=-1 keeps it alive between the connections opened below.
        Files.writeString(data.resolve("enRoleDatabase.properties"),
                "database.jdbc.driverUrl=jdbc:h2:mem:reports" + System.nanoTime() + ";MODE=DB2;DB_CLOSE_DELAY=-1\n");
        // Cleared so the database URL written above is read.
        PropertiesManager.clear();
        try (Connection c = DBConnectionManager.getConnection(); Statement s = c.createStatement()) {
            s.execute("RUNSCRIPT FROM 'classpath:itim_schema.sql'");
            // With ITIMUSER as the default schema, the unqualified tables below go beside the
            // schema script's tables.
            s.execute("SET SCHEMA ITIMUSER");
            s.execute("CREATE TABLE PERSON (DN VARCHAR(2000), CN VARCHAR(255), SN VARCHAR(255))");
            s.execute("CREATE TABLE PERSON_MAIL (DN VARCHAR(2000), MAIL VARCHAR(255))");
            s.execute("INSERT INTO PERSON VALUES ('cn=Ann', 'Ann', 'Lee'), ('cn=Bob', 'Bob', 'Kay'), ('cn=Dan', 'Dan', 'Ray')");
            // Ann has two mail values, and Dan and Bob have none.
            s.execute("INSERT INTO PERSON_MAIL VALUES ('cn=Ann', 'a@x'), ('cn=Ann', 'ann@x')");
            // The mappings put cn and sn in PERSON and mark mail as multi-valued in PERSON_MAIL;
            // DN is the key that joins the two tables.
            s.execute("INSERT INTO ENTITY_COLUMN (ENTITY_NAME, ATTRIBUTE_NAME, COLUMN_NAME, TABLE_NAME, MULTI_VALUED,"
                    + " AVAILABLE_FOR_REPORTING) VALUES ('Person', 'DN', 'DN', 'PERSON', 'N', 'table_created'),"
                    + " ('Person', 'cn', 'CN', 'PERSON', 'N', 'available'), ('Person', 'sn', 'SN', 'PERSON', 'N', 'available'),"
                    + " ('Person', 'mail', 'MAIL', 'PERSON_MAIL', 'Y', 'table_created')");
            s.execute("INSERT INTO AUDIT_EVENT (ACTION, ENTITY_NAME) VALUES ('Add', 'Ann'), ('Delete', 'Bob')");
        }

        // report 17 (User Report): cn, sn, mail of the people whose cn contains "n" (any letter case)
        String csv = new String(run(17, "csv", new Object[] { "Person", "cn", "contains", "N" }), StandardCharsets.UTF_8);
        assertEquals("cn,sn,mail\r\nAnn,Lee,a@x; ann@x\r\nDan,Ray,\r\n", csv);
        // a table that the report schema doesn't map is read as it is; equals matches the whole value
        csv = new String(run(25, "csv", new Object[] { "AUDIT_EVENT", "ACTION", "equals", "Delete" }), StandardCharsets.UTF_8);
        assertTrue(csv.endsWith("\r\n,,Delete,Bob,,\r\n"), csv);
        byte[] pdf = run(17, "pdf", new Object[] { "Person", "cn", "startsWith", "b" });
        // Only the PDF header bytes are checked.
        assertEquals("%PDF", new String(pdf, 0, 4, StandardCharsets.US_ASCII));
    }

    /** A designed report (Reports > Design Reports) is stored, listed in its category, runs, and is deleted. */
    @Test
    void designedReportRunsFromItsCategory() throws Exception {
        // The keystore goes under data/keystore, and ITIM_DATA points at the data folder.
        Files.createDirectories(data.resolve("data/keystore"));
        System.setProperty("ITIM_DATA", data.resolve("data").toString());
        PropertiesManager.clear();
        EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), data.toString());
        StoresInitializer stores = new StoresInitializer();
        stores.start();
        try {
            Map<String, Object> attributes = new HashMap<String, Object>();
            // Session proxy backed by a map: getAttribute and setAttribute read and write it, and
            // every other method returns null.
            HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpSession.class },
                    (p, m, a) -> "getAttribute".equals(m.getName()) ? attributes.get(a[0])
                            : "setAttribute".equals(m.getName()) ? attributes.put((String) a[0], a[1]) : null);
            AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
            assertTrue(factory.getLoginObject(session).login("admin", "secret1"));
            // Person's cn as the report schema page maps it and the data sync copies it
            try (Connection c = DBConnectionManager.getConnection(); Statement s = c.createStatement()) {
                // Person's columns are mapped again, to PERSON_D only, so the designed report
                // reads that table.
                s.execute("DELETE FROM ITIMUSER.ENTITY_COLUMN WHERE ENTITY_NAME = 'Person'");
                s.execute("CREATE TABLE ITIMUSER.PERSON_D (DN VARCHAR(2000), CN VARCHAR(255))");
                s.execute("INSERT INTO ITIMUSER.PERSON_D VALUES ('cn=Ann', 'Ann'), ('cn=Bob', 'Bob')");
                s.execute("INSERT INTO ITIMUSER.ENTITY_COLUMN (ENTITY_NAME, ATTRIBUTE_NAME, COLUMN_NAME, TABLE_NAME, MULTI_VALUED,"
                        + " AVAILABLE_FOR_REPORTING) VALUES ('Person', 'DN', 'DN', 'PERSON_D', 'N', 'table_created'),"
                        + " ('Person', 'cn', 'CN', 'PERSON_D', 'N', 'available')");
            }
            // the designer names the entity by its class, as its lists do
            ReportTemplate design = factory.getReportTemplate(session);
            ReportTemplateColumn column = factory.getReportTemplateColumn(session);
            // The column names the entity by its class, inetOrgPerson, while the run below filters
            // on the Person entity.
            column.setTable("inetOrgPerson");
            column.setColumn("cn");
            column.setSort(2);
            column.setWidth(12);
            design.getColumnsVector().add(column.getReportColumn());
            ReportTemplateFilterRow row = factory.getReportTemplateFilterRow(session);
            row.setEntity1("inetOrgPerson");
            row.setColumn1("cn");
            design.setFilterRows(List.of("Add a row", row));
            design.setTitle("Names");
            design.save();

            // The report is run by the id it is listed under; "b" matches Bob and not Ann, so the
            // CSV has one data row.
            String csv = new String(run(shown(factory, session).getId(), "csv", new Object[] { "Person", "cn", "startsWith", "b" }),
                    StandardCharsets.UTF_8);
            assertEquals("cn\r\nBob\r\n", csv);
            // reopened in the designer, the column keeps its sort and width
            ReportColumn reopened = (ReportColumn) ((ReportTemplate) factory.getReportManager(session).getReportTemplates().stream()
                    .filter(t -> ((ReportTemplate) t).getReportId() == design.getReportId()).findFirst().get()).getColumnsVector().get(0);
            assertEquals("2 12", reopened.getSort() + " " + reopened.getWidth());
            design.delete();
            assertNull(shown(factory, session));
        } finally {
            stores.stop();
        }
    }

    /** The custom report "Names" as Reports > Custom Reports lists it, or null. */
    private static ReportDisplay shown(AbstractITIMManagerFactory factory, HttpSession session) throws Exception {
        ReportDisplay shown = null;
        for (Object o : factory.getReportManager(session).getAdhocReports("custom")) {
            shown = "Names".equals(((ReportDisplay) o).getTitle()) ? (ReportDisplay) o : shown;
        }
        return shown;
    }
}

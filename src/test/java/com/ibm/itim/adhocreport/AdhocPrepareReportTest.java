package com.ibm.itim.adhocreport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.util.DBConnectionManager;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * C15: a report run (as ReportsFilterListener prepares it) reads the report's columns from the report tables the data
 * sync fills, selected by the filter values, and gives CSV and PDF.
 */
class AdhocPrepareReportTest {

    @TempDir
    Path data;

    @AfterEach
    void reset() {
        System.clearProperty("ITIM_DATA");
        PropertiesManager.clear();
    }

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
        Files.writeString(data.resolve("enRoleDatabase.properties"),
                "database.jdbc.driverUrl=jdbc:h2:mem:reports" + System.nanoTime() + ";MODE=DB2;DB_CLOSE_DELAY=-1\n");
        PropertiesManager.clear();
        try (Connection c = DBConnectionManager.getConnection(); Statement s = c.createStatement()) {
            s.execute("RUNSCRIPT FROM 'classpath:itim_schema.sql'");
            s.execute("SET SCHEMA ITIMUSER");
            s.execute("CREATE TABLE PERSON (DN VARCHAR(2000), CN VARCHAR(255), SN VARCHAR(255))");
            s.execute("CREATE TABLE PERSON_MAIL (DN VARCHAR(2000), MAIL VARCHAR(255))");
            s.execute("INSERT INTO PERSON VALUES ('cn=Ann', 'Ann', 'Lee'), ('cn=Bob', 'Bob', 'Kay'), ('cn=Dan', 'Dan', 'Ray')");
            s.execute("INSERT INTO PERSON_MAIL VALUES ('cn=Ann', 'a@x'), ('cn=Ann', 'ann@x')");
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
        assertEquals("%PDF", new String(pdf, 0, 4, StandardCharsets.US_ASCII));
    }
}

/*
 * Builds an in-memory H2 database in DB2 mode from the bundled itim_schema.sql. It adds a PERSON
 * table, four Person mappings in different availability states and one designer report, then runs
 * UpgradeReports in a single transaction. The test then checks the resulting rows and tables.
 * Results are compared as ordered lists of 'first|second' strings built by the rows helper. A
 * second test checks that ReportXML refuses filters with OR or LIKE when its XML is built.
 */
package com.ibm.itim.systemConfig.migration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.ibm.itim.adhocreport.InvalidQueryException;
import com.ibm.itim.adhocreport.ReportXML;

/**
 * The report upgrade (the database upgrade's step) makes the staged tables of the mappings
 * again, adds the default mappings, keeps the stored reports' ids and rewrites their policy filters.
 */
class UpgradeReportsTest {

	/**
	 * Joins the first two columns of each row with '|' in result order; a null column shows as the
	 * text 'null'.
	 */
	private static List<String> rows(Statement s, String sql) throws Exception {
		List<String> rows = new ArrayList<>();
		try (ResultSet rs = s.executeQuery(sql)) {
			while (rs.next())
				rows.add(rs.getString(1) + "|" + rs.getString(2));
		}
		return rows;
	}

	@Test
	void upgradeRebuildsReportTables() throws Exception {
		// A named in-memory H2 database lasts only while a connection to it is open, so it is gone
		// once this try block closes the connection.
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:upgradeReports;MODE=DB2", "sa", "");
				Statement s = c.createStatement()) {
			s.execute("RUNSCRIPT FROM 'classpath:itim_schema.sql'");
			s.execute("CREATE TABLE PERSON (DN VARCHAR(2000), MAIL VARCHAR(255))");
			// The states are DN and mail 'available', title 'new' and ou 'deleted_new'. After the
			// upgrade, mail and title read table_created and the ou row is no longer returned, as
			// the first check shows.
			s.execute("INSERT INTO ENTITY_COLUMN (ENTITY_NAME, ATTRIBUTE_NAME, COLUMN_NAME, TABLE_NAME, MULTI_VALUED,"
					+ " AVAILABLE_FOR_REPORTING) VALUES ('Person', 'DN', 'DN', 'Person', 'N', 'available'),"
					+ " ('Person', 'mail', 'mail', 'Person', 'N', 'available'), ('Person', 'title', 'title', 'Person', 'N', 'new'),"
					+ " ('Person', 'ou', 'ou', 'Person', 'N', 'deleted_new')");
			// The upgrade must strip the getDN wrapper, leaving
			// 'ProvisioningPolicy.erpolicytarget' plus a newline plus 'Person.mail'; REPORT_SIZE
			// is taken from the string, 52 characters here.
			String filter = "getDN(ProvisioningPolicy.erpolicytarget)\nPerson.mail";
			s.execute("INSERT INTO REPORT (ID, TITLE, TYPE, REPORT_SIZE, REPORT_DATA, REPORTCATEGORY, REPORTSUBTYPE, EDITABLE)"
					+ " VALUES (510, 'Mine', 'Designer', " + filter.length() + ", '" + filter + "', 'custom', 'custom', 'Y')");
			s.execute("INSERT INTO COLUMN_REPORT (REPORT_ID, ENTITY_NAME, COLUMN_NAME, SEQUENCE_NO)"
					+ " VALUES (510, 'ProvisioningPolicy', 'erpolicytarget', 1)");
			// Auto-commit is off so the upgrade's statements run in one transaction, which the
			// test commits afterwards.
			c.setAutoCommit(false);
			new UpgradeReports(c).upgrade();
			c.commit();

			assertEquals(List.of("mail|table_created", "title|table_created"), rows(s, "SELECT ATTRIBUTE_NAME,"
					+ " AVAILABLE_FOR_REPORTING FROM ENTITY_COLUMN WHERE ENTITY_NAME = 'Person' AND ATTRIBUTE_NAME IN ('mail', 'title', 'ou')"
					+ " ORDER BY 1"));
			// the entity's table is made again with its container, and the user filter tables beside it
			assertEquals(List.of("CONTAINERDN|USER_SELF_PERSON"), rows(s, "SELECT (SELECT COLUMN_NAME FROM"
					+ " INFORMATION_SCHEMA.COLUMNS WHERE TABLE_NAME = 'PERSON' AND COLUMN_NAME = 'CONTAINERDN'),"
					+ " TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME = 'USER_SELF_PERSON'"));
			// No Account mapping is inserted above, so this row must come from the upgrade itself.
			assertEquals(List.of("Account_owner|table_created"), rows(s, "SELECT TABLE_NAME, AVAILABLE_FOR_REPORTING"
					+ " FROM ENTITY_COLUMN WHERE ENTITY_NAME = 'Account' AND ATTRIBUTE_NAME = 'owner'"));
			// with out-of-box reports stored, ids stay as they are; a policy report's filter drops getDN
			assertEquals(List.of("Mine|ProvisioningPolicy.erpolicytarget\nPerson.mail", "User Report|Person.cn"),
					rows(s, "SELECT TITLE, REPORT_DATA FROM REPORT WHERE ID IN (17, 510) ORDER BY TITLE"));
		}
	}

	@Test
	void filterWithOrOrAnotherOperatorIsNotStored() {
		// A ReportXML made with null is enough to set a filter on its query and ask for the XML.
		ReportXML xml = new ReportXML(null);
		xml.getQuery().setFilter("Person.cn = '_USERINPUT_' OR Person.sn = '_USERINPUT_'");
		// setFilter accepts the text; the exception comes only when getXML builds the XML.
		assertThrows(InvalidQueryException.class, xml::getXML);
		xml.getQuery().setFilter("Person.cn LIKE '_USERINPUT_'");
		assertThrows(InvalidQueryException.class, xml::getXML);
	}
}

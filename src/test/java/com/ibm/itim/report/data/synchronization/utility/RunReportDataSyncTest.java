/*
 * Runs the report data synchronization in a separate JVM against an in-memory LDAP directory and
 * an H2 file database in DB2 mode, then checks the report tables over plain JDBC. The test and the
 * child share no memory. Both find the directory and the database through property files written
 * into the temporary data directory, and the database file is the only place where data passes
 * between them. Mapping rows go in before a run and results are read after the child exits. The
 * exit status is checked three times: after a full run, after a run with an extra unmatched
 * mapping, and after the directory is shut down.
 */
package com.ibm.itim.report.data.synchronization.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

/** RunReportDataSync makes the tables of new mappings and copies the mapped directory entries to the report tables (an entity naming a category from each of its profiles); exit 0, 2, 1. */
class RunReportDataSyncTest {

	/**
	 * JUnit creates this directory before the test and deletes it afterwards. It is passed to the
	 * child as ITIM_DATA and as its argument, and it holds the database file, the property files
	 * and SyncData.log.
	 */
	@TempDir
	Path data;

	private String db() {
		// The test and the child open the same database file under data. An H2 file database
		// without AUTO_SERVER is open to one process at a time, so every helper here closes its
		// connection before run() starts the child.
		return "jdbc:h2:file:" + data.resolve("db") + ";MODE=DB2";
	}

	private int run() throws Exception {
		// Uses the running JVM's own java binary and class path. inheritIO sends the child's
		// output to the build console.
		Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), "-DITIM_DATA=" + data,
				RunReportDataSync.class.getName(), data.toString()).inheritIO().start();
		// Blocks until the child exits and returns its exit status.
		return p.waitFor();
	}

	/**
	 * Turns each row of a two-column query into "first|second". A SQL NULL becomes the text null
	 * through string concatenation.
	 */
	private List<String> rows(String sql) throws Exception {
		List<String> rows = new ArrayList<>();
		try (Connection c = DriverManager.getConnection(db(), "ITIMUSER", ""); Statement s = c.createStatement();
				ResultSet rs = s.executeQuery(sql)) {
			while (rs.next())
				rows.add(rs.getString(1) + "|" + rs.getString(2));
		}
		return rows;
	}

	/**
	 * Runs the statements in order on one connection, so a failing statement throws and the ones
	 * after it are skipped. Under JDBC's default auto-commit, the earlier statements stay applied.
	 */
	private void sql(String... statements) throws Exception {
		try (Connection c = DriverManager.getConnection(db(), "ITIMUSER", ""); Statement s = c.createStatement()) {
			for (String st : statements)
				s.execute(st);
		}
	}

	@Test
	void copiesDirectoryToReportTables() throws Exception {
		// setSchema(null) turns schema checking off, so entries of classes such as
		// erServiceProfile or erLedgerService need no schema definitions.
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=com");
		config.setSchema(null);
		config.addAdditionalBindCredentials("cn=root", "secret");
		// Port 0 lets the system pick a free loopback port. getListenPort reads it back once the
		// server is listening.
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(), 0, null));
		InMemoryDirectoryServer ldap = new InMemoryDirectoryServer(config);
		ldap.add("dn: dc=com", "objectClass: domain", "dc: com");
		ldap.add("dn: ou=org,dc=com", "objectClass: organizationalUnit", "ou: org");
		// Ann has two mail values, which must become two PERSON_MAIL rows. Bob has none, so he
		// gets no mail row.
		ldap.add("dn: cn=Ann,ou=org,dc=com", "objectClass: inetOrgPerson", "cn: Ann", "sn: Lee", "mail: a@x", "mail: ann@x");
		ldap.add("dn: cn=Bob,ou=org,dc=com", "objectClass: inetOrgPerson", "cn: Bob", "sn: Kay");
		// a service profile, of the category that the entity Service names
		for (String ou : new String[] { "ou=itim,", "ou=objectProfile,ou=itim,", "ou=serviceProfile,ou=itim," })
			ldap.add("dn: " + ou + "ou=org,dc=com", "objectClass: organizationalUnit", "ou: " + ou.substring(3, ou.indexOf(',')));
		// The loop above adds its parents first. Its substring(3, indexOf(',')) turns
		// "ou=serviceProfile,ou=itim," into "serviceProfile". This profile's ercustomclass is the
		// object class of the Books entry, and its ercategory is the entity name Service used by
		// the mappings below.
		ldap.add("dn: erobjectprofilename=Ledger,ou=serviceProfile,ou=itim,ou=org,dc=com", "objectClass: erServiceProfile",
				"erobjectprofilename: Ledger", "ercategory: Service", "ercustomclass: erLedgerService");
		ldap.add("dn: erservicename=Books,ou=org,dc=com", "objectClass: erLedgerService", "erservicename: Books");
		// Listening must start before getListenPort is read for the properties file.
		ldap.startListening();
		Files.writeString(data.resolve("enRoleLDAPConnection.properties"),
				"java.naming.provider.url=ldap://127.0.0.1:" + ldap.getListenPort() + "\n");
		Files.writeString(data.resolve("enRoleDatabase.properties"), "database.jdbc.driverUrl=" + db() + "\n");
		// PERSON is made without an SN column and SERVICE is not made at all, so the mappings
		// marked new (sn and both Service columns) must be created by the run. The stale cn=old
		// row must be gone afterwards, since the PERSON check lists only Ann and Bob.
		sql("RUNSCRIPT FROM 'classpath:itim_schema.sql'",
				"CREATE TABLE PERSON (DN VARCHAR(255), CN VARCHAR(100))",
				"CREATE TABLE PERSON_MAIL (DN VARCHAR(255), MAIL VARCHAR(100))",
				"INSERT INTO PERSON (DN, CN) VALUES ('cn=old,ou=org,dc=com', 'old')",
				"INSERT INTO ENTITY_COLUMN (ENTITY_NAME, ATTRIBUTE_NAME, COLUMN_NAME, TABLE_NAME, MULTI_VALUED, AVAILABLE_FOR_REPORTING) VALUES"
						+ " ('Person', 'DN', 'DN', 'PERSON', 'N', 'available'), ('Person', 'cn', 'CN', 'PERSON', 'N', 'available'),"
						+ " ('Person', 'sn', 'SN', 'PERSON', 'N', 'new'), ('Person', 'mail', 'MAIL', 'PERSON_MAIL', 'Y', 'available'),"
						+ " ('Service', 'DN', 'DN', 'SERVICE', 'N', 'new'), ('Service', 'erservicename', 'NAME', 'SERVICE', 'N', 'new')");
		try {
			assertEquals(0, run());
			// One value checks the existing CN column and the new SN column together: Ann and Lee
			// give "Ann Lee".
			assertEquals(List.of("cn=Ann,ou=org,dc=com|Ann Lee", "cn=Bob,ou=org,dc=com|Bob Kay"),
					rows("SELECT DN, CN || ' ' || SN FROM ITIMUSER.PERSON ORDER BY DN"));
			assertEquals(List.of("cn=Ann,ou=org,dc=com|a@x", "cn=Ann,ou=org,dc=com|ann@x"),
					rows("SELECT DN, MAIL FROM ITIMUSER.PERSON_MAIL ORDER BY MAIL"));
			assertEquals(List.of("erservicename=Books,ou=org,dc=com|Books"), rows("SELECT DN, NAME FROM ITIMUSER.SERVICE"));
			// The log is written into the data directory. The check after it joins the sn mapping
			// with the status table through a scalar subquery, which fails if REPORT_SYNCH_STATUS
			// holds more than one row.
			assertTrue(Files.readString(data.resolve("SyncData.log")).contains("Report Data Synchronization"));
			// the column of the new mapping was made, and the run is recorded
			assertEquals(List.of("table_created|0"), rows("SELECT AVAILABLE_FOR_REPORTING, (SELECT RESULT FROM ITIMUSER.REPORT_SYNCH_STATUS)"
					+ " FROM ITIMUSER.ENTITY_COLUMN WHERE ATTRIBUTE_NAME = 'sn'"));

			// an entity without a profile is a warning
			sql("INSERT INTO ITIMUSER.ENTITY_COLUMN (ENTITY_NAME, ATTRIBUTE_NAME, COLUMN_NAME, TABLE_NAME, AVAILABLE_FOR_REPORTING)"
					+ " VALUES ('Account', 'DN', 'DN', 'ACCOUNT', 'available')");
			// Same directory and database, with only the Account mapping added, and this time the
			// run must end with 2.
			assertEquals(2, run());
		} finally {
			// shutDown(true) closes the listener and its connections, so the final run finds
			// nothing at the port and must exit with 1.
			ldap.shutDown(true);
		}
		// without the directory the run fails
		assertEquals(1, run());
	}
}

package com.ibm.itim.startup;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.itim.accesscatalog.staging.AccessCatalogStagingDataMonitor;
import com.ibm.itim.accesscatalog.staging.AuthAccessCatalogStagingHelper;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.workflow.util.DateStringConverter;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Hashtable;

import javax.naming.directory.InitialDirContext;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * ServiceManager starts the services that enRoleStartup.properties lists: the directory and the
 * tables come up, ConcurrentLocksCleanupService empties CONCURRENT_LOCKS at each start, and the
 * password synchronization store's cleanup thread (switched on here) removes expired records, and the
 * access catalog staging cleanup thread, started anew after a stop, removes the stale staging rows.
 */
class ServiceManagerTest {

	private static final String LOCKS = DBConnectionManager.DBOWNER + ".CONCURRENT_LOCKS";

	private static final String SYNCH = DBConnectionManager.DBOWNER + ".PASSWORD_SYNCH";

	private static final String STAGED = DBConnectionManager.DBOWNER + ".T_STAGING_HSPSVC_FOR_PERSON";

	private static final String STAGING_LOG = DBConnectionManager.DBOWNER + ".T_STAGING_REFERENCE_LOG";

	@Test
	void startsListedServices(@TempDir Path data) throws Exception {
		Files.writeString(data.resolve("enRole.properties"), "enrole.passwordsynch.enabledonresource=true\n");
		System.setProperty("ITIM_DATA", data.toString());
		PropertiesManager.clear();
		ServiceManager manager = new ServiceManager();
		manager.init();
		manager.start();
		try {
			try (Connection c = DBConnectionManager.getConnection();
					PreparedStatement ps = c.prepareStatement("INSERT INTO " + LOCKS + " (LOCK_ID, CREATION_TIME) VALUES (?, CURRENT_TIMESTAMP)")) {
				ps.setString(1, "person:1");
				ps.executeUpdate();
			}
			try (Connection c = DBConnectionManager.getConnection();
					PreparedStatement ps = c.prepareStatement("INSERT INTO " + SYNCH + " (ACTIVITY_ID, ACCOUNT_DN, TIME_REQUESTED) VALUES (1, 'eruid=a', ?)")) {
				ps.setString(1, DateStringConverter.dateToString(new Date(0)));
				ps.executeUpdate();
			}
			assertEquals(1, locks());
			manager.stop();
			// the staging rows go in once the stopped cleanup thread has ended (the program ends it within its interval):
			// a pass beside the inserts could delete the stale log row but not the staged row, which no pass removes then
			for (Thread t : Thread.getAllStackTraces().keySet()) {
				if (t.getClass().getEnclosingClass() == AccessCatalogStagingDataMonitor.class) {
					t.join(60_000L * AuthAccessCatalogStagingHelper.getStagingCleanupInterval() + 5000);
				}
			}
			try (Connection c = DBConnectionManager.getConnection();
					PreparedStatement ps = c.prepareStatement("INSERT INTO " + STAGING_LOG + " (PERSON_ID, LAST_REFERENCE_TIME) VALUES (1, ?)")) {
				c.createStatement().executeUpdate("INSERT INTO " + STAGED + " (PERSON_ID, SERVICE_ID) VALUES (1, 2)");
				ps.setTimestamp(1, new Timestamp(0));
				ps.executeUpdate();
			}
			manager.start();
			assertEquals(0, locks());
			for (int i = 0; i < 100 && count(SYNCH) + count(STAGED + " WHERE PERSON_ID = 1") + count(STAGING_LOG + " WHERE PERSON_ID = 1") > 0; i++) {
				Thread.sleep(100);
			}
			assertEquals(0, count(SYNCH));
			assertEquals(0, count(STAGED + " WHERE PERSON_ID = 1") + count(STAGING_LOG + " WHERE PERSON_ID = 1"));

			InitialDirContext ctx = new InitialDirContext(
					new Hashtable<Object, Object>(PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
			assertEquals("com", ctx.getAttributes("dc=com").get("dc").get());
			ctx.close();
		} finally {
			manager.stop();
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}

	private static int locks() throws Exception {
		return count(LOCKS);
	}

	private static int count(String table) throws Exception {
		try (Connection c = DBConnectionManager.getConnection();
				ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM " + table)) {
			rs.next();
			return rs.getInt(1);
		}
	}
}

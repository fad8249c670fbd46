package com.ibm.itim.startup;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.util.DBConnectionManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Hashtable;

import javax.naming.directory.InitialDirContext;

import org.junit.jupiter.api.Test;

/**
 * S1: ServiceManager starts the services that enRoleStartup.properties lists: the directory and the
 * tables come up, and ConcurrentLocksCleanupService empties CONCURRENT_LOCKS at each start.
 */
class ServiceManagerTest {

	private static final String LOCKS = DBConnectionManager.DBOWNER + ".CONCURRENT_LOCKS";

	@Test
	void startsListedServices() throws Exception {
		ServiceManager manager = new ServiceManager();
		manager.init();
		manager.start();
		try {
			try (Connection c = DBConnectionManager.getConnection();
					PreparedStatement ps = c.prepareStatement("INSERT INTO " + LOCKS + " (LOCK_ID, CREATION_TIME) VALUES (?, CURRENT_TIMESTAMP)")) {
				ps.setString(1, "person:1");
				ps.executeUpdate();
			}
			assertEquals(1, locks());
			manager.stop();
			manager.start();
			assertEquals(0, locks());

			InitialDirContext ctx = new InitialDirContext(
					new Hashtable<Object, Object>(PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
			assertEquals("com", ctx.getAttributes("dc=com").get("dc").get());
			ctx.close();
		} finally {
			manager.stop();
		}
	}

	private static int locks() throws Exception {
		try (Connection c = DBConnectionManager.getConnection();
				ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM " + LOCKS)) {
			rs.next();
			return rs.getInt(1);
		}
	}
}

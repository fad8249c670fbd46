package com.ibm.itim.workflow.apphelper;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.workflow.model.WorkflowProcess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.naming.NamingException;

/**
 * The pending provisioning requests (table PENDING): an account of a person on a service that a
 * process has been asked to make and has not made yet.
 */
public class ProvisioningRequestManager {

	public static RequestKey getRequestKey(WorkflowProcess process) {
		return new RequestKey(process.getId());
	}

	/** Writes the pending request of the process (the engine calls this when its step ends). */
	public static void createPending(long processId, DistinguishedName personDN, DistinguishedName serviceDN)
			throws NamingException, SQLException {
		update("INSERT INTO " + DBConnectionManager.DBOWNER + ".PENDING (PROCESS_ID, PERSON_DN, SERVICE_DN) VALUES (?, ?, ?)",
				processId, personDN.getAsString(), serviceDN.getAsString());
	}

	public static boolean isRequestInPending(long processId) throws NamingException, SQLException {
		Connection con = DBConnectionManager.getConnection();
		try {
			PreparedStatement ps = con.prepareStatement("SELECT 1 FROM " + DBConnectionManager.DBOWNER
					+ ".PENDING WHERE PROCESS_ID = ?");
			ps.setLong(1, processId);
			ResultSet rs = ps.executeQuery();
			return rs.next();
		} finally {
			DBConnectionManager.safeClose(con);
		}
	}

	/**
	 * The services (DN, ownership type) on which a request for an account of the person waits; the
	 * table keeps no ownership type, so each is "Individual".
	 */
	public static java.util.Set<String[]> searchForPendingServicesWithOwnershipType(DistinguishedName personDN)
			throws NamingException, SQLException {
		java.util.Set<String[]> services = new java.util.HashSet<String[]>();
		Connection con = DBConnectionManager.getConnection();
		try {
			PreparedStatement ps = con.prepareStatement("SELECT SERVICE_DN FROM " + DBConnectionManager.DBOWNER
					+ ".PENDING WHERE PERSON_DN = ?");
			ps.setString(1, personDN.getAsString());
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				services.add(new String[] { rs.getString(1), "Individual" });
			}
		} finally {
			DBConnectionManager.safeClose(con);
		}
		return services;
	}

	public static void completePending(RequestKey key) throws NamingException, SQLException {
		update("DELETE FROM " + DBConnectionManager.DBOWNER + ".PENDING WHERE PROCESS_ID = ?", key.processId);
	}

	static void update(String sql, Object... params) throws NamingException, SQLException {
		Connection con = DBConnectionManager.getConnection();
		try {
			PreparedStatement ps = con.prepareStatement(sql);
			for (int i = 0; i < params.length; i++)
				ps.setObject(i + 1, params[i]);
			ps.executeUpdate();
		} finally {
			DBConnectionManager.safeClose(con);
		}
	}
}

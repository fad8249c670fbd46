/*
 * Writes each role in a RoleAccessCollection to the database through a RoleSynchHandler, one role
 * at a time. run resolves each role's object profile from its tenant and profile name, creates the
 * role through the inherited create, and commits before moving on. A DataSynchronizationException
 * rolls that role back and records it as failed, then the loop goes on. run closes the connection
 * when it ends, so one processor is meant for one run, and getSyncStatus reports the names that
 * run gathered.
 */
package com.ibm.itim.systemConfig.datasync;

import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.domain.Role;
import com.ibm.itim.dataservices.synch.RoleSynchHandler;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.synchservices.DataSynchronizationException;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class RoleAccessSyncProcessor extends SyncProcessor<Role> implements Runnable {

	private static final PDLogger traceLogger = JLogUtil
			.getTraceLogger(RoleAccessSyncProcessor.class);

	private static final String CLASS_NAME = RoleAccessSyncProcessor.class
			.getName();

	private RoleAccessCollection roleAccessCol;

	private RoleSynchHandler roleSyncHandler;

	private List<String> syncRoles = new ArrayList<String>();

	private List<String> failedSyncRoles = new ArrayList<String>();

	public RoleAccessSyncProcessor(RoleAccessCollection col, Connection connection,
			Properties p) {
		this.roleAccessCol = col;
		// The handler is given the same connection that commit, rollback and closeConnection in
		// SyncProcessor act on.
		this.roleSyncHandler = new RoleSynchHandler(connection, p);
		// These set the inherited fields; isInTransaction stays false, so commit and rollback both
		// work on conn.
		this.conn = connection;
		this.properties = p;
	}

	public void run() {
		// A null or empty collection returns here, before the try, so the connection is closed
		// without being used.
		if (roleAccessCol == null || roleAccessCol.isEmpty()) {
			closeConnection();
			return;
		}
		Iterator<Role> it = roleAccessCol.iterator();
		int successCount = 0;
		int failureCount = 0;
		try {
			while (it.hasNext()) {
				Role role = it.next();
				// This lookup sits outside the inner try, so any exception it raises is not
				// counted as a failed role; it ends the loop and goes through the finally block.
				ObjectProfile objProfile = getObjectProfile(role);
				String roleDN = role.getDistinguishedName().toString();
				AttributeValues attrValues = role.getAttributes();
				try {
					create(roleSyncHandler, objProfile, roleDN, attrValues);
					// Committing after every role means a later failure rolls back only that
					// role's changes.
					commit();
					successCount++;
					traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "run",
							"Synchronized role " + role.getName());
					syncRoles.add(role.getName());
				} catch (DataSynchronizationException ex) {
					traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "run", ex, ex
							.getMessage());
					traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "run",
							"Failed to synchronize role " + role.getName());
					// A failed rollback is only logged, so the loop still records the failure and
					// continues with the next role.
					try {
						rollback();
					} catch (DataSynchronizationException ex2) {
						traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "run",
								ex2, ex2.getMessage());
					}
					failureCount++;
					failedSyncRoles.add(role.getName());
				}
			}
		} finally {
			// The connection is closed even when an uncaught exception leaves the loop, but in
			// that case the summary below is not logged.
			closeConnection();
		}
		traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "run",
				"The number of roles that are synchronized successfully: "
						+ successCount
						+ ", the number of roles that cannot be synchronized: "
						+ failureCount);
	}

	/**
	 * The role must have a non-null tenant DN, because toString is called on it for the trace
	 * before the lookup.
	 */
	protected ObjectProfile getObjectProfile(Role role) {
		ObjectProfile objProfile = null;
		String profileName = role.getProfileName();
		DistinguishedName tenantDN = role.getTenantDN();
		traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "getObjectProfile",
				"role profile name=" + profileName + ", tenant name="
						+ tenantDN.toString());
		objProfile = ProfileLocator.getProfileByName(tenantDN, profileName);
		return objProfile;
	}

	/**
	 * Example: with synced [A] and failed [] the result is "\n These roles are synchronized
	 * successfully: [A].\n"; the "No roles" line appears only when both lists are empty, such as
	 * before run.
	 */
	public String getSyncStatus() {
		StringBuffer sb = new StringBuffer();
		if (!syncRoles.isEmpty()) {
			sb.append("\n These roles are synchronized successfully: " + syncRoles.toString() + ".\n");
		}
		if (!failedSyncRoles.isEmpty()) {
			sb.append("\n These roles cannot be synchronized: " + failedSyncRoles.toString() + ". Look at the logs files for more information.\n");
		}
		if (syncRoles.isEmpty() && failedSyncRoles.isEmpty()) {
			sb.append("\n No roles are synchronized.");
		}
		return sb.toString();
	}

}

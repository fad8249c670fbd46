package com.ibm.itim.workflow.apphelper;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.workflow.model.WorkflowProcess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.naming.NamingException;

/**
 * The pending deprovisioning requests (table PENDING_REQUESTS): an account a process of a type
 * (for example "AD" delete, "AS" suspend) has been asked to change and has not changed yet.
 */
public class PendingRequestsManager {

	public static RequestKey getRequestKey(WorkflowProcess process) {
		return new RequestKey(process.getId());
	}

	/** Writes the pending request of the process (the engine calls this when its step ends). */
	public static void createPending(long processId, DistinguishedName personDN, DistinguishedName serviceDN,
			DistinguishedName accountDN, String processType) throws NamingException, SQLException {
		ProvisioningRequestManager.update("INSERT INTO " + DBConnectionManager.DBOWNER
				+ ".PENDING_REQUESTS (PROCESS_ID, PERSON_DN, SERVICE_DN, ACCOUNT_DN, PROCESS_TYPE) VALUES (?, ?, ?, ?, ?)",
				processId, personDN != null ? personDN.getAsString() : null,
				serviceDN != null ? serviceDN.getAsString() : null, accountDN.getAsString(), processType);
	}

	public static boolean isAccountRequestInPending(DistinguishedName accountDN, String processType)
			throws NamingException, SQLException {
		Connection con = DBConnectionManager.getConnection();
		try {
			PreparedStatement ps = con.prepareStatement("SELECT 1 FROM " + DBConnectionManager.DBOWNER
					+ ".PENDING_REQUESTS WHERE ACCOUNT_DN = ? AND PROCESS_TYPE = ?");
			ps.setString(1, accountDN.getAsString());
			ps.setString(2, processType);
			return ps.executeQuery().next();
		} finally {
			DBConnectionManager.safeClose(con);
		}
	}

	public static void completePending(RequestKey key) throws NamingException, SQLException {
		ProvisioningRequestManager.update("DELETE FROM " + DBConnectionManager.DBOWNER
				+ ".PENDING_REQUESTS WHERE PROCESS_ID = ?", key.processId);
	}
}

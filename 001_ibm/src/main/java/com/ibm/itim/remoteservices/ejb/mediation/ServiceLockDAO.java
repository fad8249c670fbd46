package com.ibm.itim.remoteservices.ejb.mediation;

import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.util.DBConnectionManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The providers' states (by provider id, in lower case), kept in the table REMOTE_SERVICE_LOCK so that
 * a restart of the server finds them (RemoteServicesTerminator's cleanup message then ends the
 * reconciliations the stop broke off).
 */
public class ServiceLockDAO {
	private static final String NOT_STORED = "com.ibm.itim.remoteservices.ejb.mediation.ServiceLockDAO.DATABASE_ERROR";

	public ServiceLock load(String providerId) throws ServiceLockNotFoundException, RemoteServicesException {
		try (Connection c = DBConnectionManager.getConnection()) {
			ServiceLock lock = read(c, providerId);
			if (lock == null) {
				throw new ServiceLockNotFoundException(providerId);
			}
			return lock;
		} catch (SQLException | javax.naming.NamingException e) {
			throw new RemoteServicesException(NOT_STORED, new Object[] { providerId }, e);
		}
	}

	/** The provider's state, made when none is kept. */
	public ServiceLock loadOrCreate(String providerId) {
		try (Connection c = DBConnectionManager.getConnection()) {
			ServiceLock lock = read(c, providerId);
			if (lock == null) {
				lock = new ServiceLock(providerId);
				try (PreparedStatement ps = c.prepareStatement("INSERT INTO " + DBConnectionManager.DBOWNER
						+ ".REMOTE_SERVICE_LOCK (PROVIDER_ID) VALUES (?)")) {
					ps.setString(1, providerId.toLowerCase());
					ps.executeUpdate();
				}
			}
			return lock;
		} catch (SQLException | javax.naming.NamingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Marks the provider's reconciliation begun; false when one runs already. */
	public boolean startReconciliation(String providerId) {
		synchronized (ServiceLockDAO.class) {
			loadOrCreate(providerId);
			return setReconciling(providerId, 1) == 1;
		}
	}

	public void endReconciliation(String providerId) {
		synchronized (ServiceLockDAO.class) {
			loadOrCreate(providerId);
			setReconciling(providerId, 0);
		}
	}

	/** Ends every reconciliation marked running (those a stop of the server broke off). */
	public void clearReconciliations() {
		setReconciling(null, 0);
	}

	/** Sets the mark of the provider (of all when null) where it differs; the count of rows changed. */
	private static int setReconciling(String providerId, int value) {
		try (Connection c = DBConnectionManager.getConnection();
				PreparedStatement ps = c.prepareStatement("UPDATE " + DBConnectionManager.DBOWNER
						+ ".REMOTE_SERVICE_LOCK SET RECONCILING = ? WHERE RECONCILING <> ?"
						+ (providerId == null ? "" : " AND PROVIDER_ID = ?"))) {
			ps.setInt(1, value);
			ps.setInt(2, value);
			if (providerId != null) {
				ps.setString(3, providerId.toLowerCase());
			}
			return ps.executeUpdate();
		} catch (SQLException | javax.naming.NamingException e) {
			throw new IllegalStateException(e);
		}
	}

	private static ServiceLock read(Connection c, String providerId) throws SQLException {
		try (PreparedStatement ps = c.prepareStatement("SELECT FAILED, RECONCILING FROM " + DBConnectionManager.DBOWNER
				+ ".REMOTE_SERVICE_LOCK WHERE PROVIDER_ID = ?")) {
			ps.setString(1, providerId.toLowerCase());
			try (ResultSet rs = ps.executeQuery()) {
				if (!rs.next()) {
					return null;
				}
				ServiceLock lock = new ServiceLock(providerId);
				lock.setFailed(rs.getInt(1) != 0);
				lock.setReconciling(rs.getInt(2) != 0);
				return lock;
			}
		}
	}
}

/*
 * Each write and read opens its own connection from DBConnectionManager and closes it through
 * try-with-resources. Beside the serialized record, rows carry ID, TYPE and REQUEST_TIME so that
 * queries can filter by state and order by request time, then id. Every read goes through select,
 * which deserializes the RECORD column; matching on service and target happens in memory. Any SQL
 * or serialization failure comes out as an unchecked IllegalStateException, apart from the checked
 * not-found case in getRequestRecord.
 */
package com.ibm.itim.remoteservices.ejb.mediation;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.util.DBConnectionManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The request records of the server, by request id, kept in the table REMOTE_SERVICES_REQUESTS (the
 * whole record serialized), so that a provider's answer after a restart of the server still finds
 * its request.
 */
public class RequestRecordDAO {
	private static final String NOT_FOUND = "com.ibm.itim.remoteservices.ejb.mediation.RequestRecordDAO.REQUEST_NOT_FOUND";

	/**
	 * Package-private: the other classes here get an instance through RequestRecordDAOFactory.
	 */
	RequestRecordDAO() {
	}

	/** Keeps the record (in place of one with its id). */
	public void add(RequestRecord record) {
		try (Connection c = DBConnectionManager.getConnection()) {
			// Deleting first lets add run twice for one id: submit adds a record for a running
			// step, then adds it again once the provider answers pending or a failure is deferred.
			try (PreparedStatement ps = c.prepareStatement("DELETE FROM " + DBConnectionManager.DBOWNER + ".REMOTE_SERVICES_REQUESTS WHERE ID = ?")) {
				ps.setString(1, record.getId());
				ps.executeUpdate();
			}
			try (PreparedStatement ps = c.prepareStatement("INSERT INTO " + DBConnectionManager.DBOWNER + ".REMOTE_SERVICES_REQUESTS"
					+ " (ID, SERVICE_DN, TYPE, REQUEST_TIME, RECORD) VALUES (?, ?, ?, ?, ?)")) {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				// Closing the stream before toByteArray flushes the whole serialized record into
				// the bytes.
				try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
					out.writeObject(record);
				}
				ps.setString(1, record.getId());
				ps.setString(2, record.getServiceDN().getAsString());
				// Stored as Type's int, PENDING 0 or DEFERRED 1, which is the value findRequests
				// binds in its WHERE clause.
				ps.setInt(3, record.getType().getValue());
				ps.setTimestamp(4, new Timestamp(record.getRequestTime().getTime()));
				ps.setBytes(5, bytes.toByteArray());
				ps.executeUpdate();
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public RequestRecord getRequestRecord(String id) throws RemoteServicesException {
		// add keeps one row per id, so at most one record is found here.
		List<RequestRecord> found = select("WHERE ID = ?", id);
		if (found.isEmpty()) {
			throw new RemoteServicesException(NOT_FOUND, new Object[] { id });
		}
		return found.get(0);
	}

	public void remove(String id) {
		try (Connection c = DBConnectionManager.getConnection();
				PreparedStatement ps = c.prepareStatement("DELETE FROM " + DBConnectionManager.DBOWNER + ".REMOTE_SERVICES_REQUESTS WHERE ID = ?")) {
			ps.setString(1, id);
			ps.executeUpdate();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The records of the service on the entry with the operation. */
	public Set<RequestRecord> findRequests(DistinguishedName serviceDN, DistinguishedName targetDN, RequestRecord.Operation operation) {
		Set<RequestRecord> found = new HashSet<RequestRecord>();
		// Reads every row and filters in memory on operation, service and target.
		for (RequestRecord r : select("")) {
			if (r.getOperation() == operation && r.getServiceDN().equals(serviceDN) && r.getTargetDN().equals(targetDN)) {
				found.add(r);
			}
		}
		return found;
	}

	/** The records of the service (its DN as text) in the state, oldest first. */
	public List<RequestRecord> findRequests(String serviceDN, RequestRecord.Type type) {
		List<RequestRecord> found = new ArrayList<RequestRecord>();
		for (RequestRecord r : select("WHERE TYPE = ?", Integer.valueOf(type.getValue()))) {
			// Compared as text ignoring case, so "ou=Svc" matches "OU=svc".
			if (r.getServiceDN().getAsString().equalsIgnoreCase(serviceDN)) {
				found.add(r);
			}
		}
		return found;
	}

	/** All the records, oldest first. */
	public List<RequestRecord> getAll() {
		return select("");
	}

	private static List<RequestRecord> select(String where, Object... values) {
		List<RequestRecord> found = new ArrayList<RequestRecord>();
		try (Connection c = DBConnectionManager.getConnection();
				PreparedStatement ps = c.prepareStatement("SELECT RECORD FROM " + DBConnectionManager.DBOWNER + ".REMOTE_SERVICES_REQUESTS " + where + " ORDER BY REQUEST_TIME, ID")) {
			for (int i = 0; i < values.length; i++) {
				ps.setObject(i + 1, values[i]);
			}
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					// RECORD holds the bytes written by add; a row that doesn't deserialize fails
					// the whole call.
					try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(rs.getBytes(1)))) {
						found.add((RequestRecord) in.readObject());
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return found;
	}
}

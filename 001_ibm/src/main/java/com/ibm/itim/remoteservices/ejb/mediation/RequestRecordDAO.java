package com.ibm.itim.remoteservices.ejb.mediation;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The request records of the server, kept while it runs, by request id. */
public class RequestRecordDAO {
	private static final String NOT_FOUND = "com.ibm.itim.remoteservices.ejb.mediation.RequestRecordDAO.REQUEST_NOT_FOUND";
	private static final Map<String, RequestRecord> RECORDS = new LinkedHashMap<String, RequestRecord>();

	RequestRecordDAO() {
	}

	public void add(RequestRecord record) {
		synchronized (RECORDS) {
			RECORDS.put(record.getId(), record);
		}
	}

	public RequestRecord getRequestRecord(String id) throws RemoteServicesException {
		synchronized (RECORDS) {
			RequestRecord record = RECORDS.get(id);
			if (record == null) {
				throw new RemoteServicesException(NOT_FOUND, new Object[] { id });
			}
			return record;
		}
	}

	public void remove(String id) {
		synchronized (RECORDS) {
			RECORDS.remove(id);
		}
	}

	/** The records of the service on the entry with the operation. */
	public Set<RequestRecord> findRequests(DistinguishedName serviceDN, DistinguishedName targetDN, RequestRecord.Operation operation) {
		Set<RequestRecord> found = new HashSet<RequestRecord>();
		synchronized (RECORDS) {
			for (RequestRecord r : RECORDS.values()) {
				if (r.getOperation() == operation && r.getServiceDN().equals(serviceDN) && r.getTargetDN().equals(targetDN)) {
					found.add(r);
				}
			}
		}
		return found;
	}

	/** The records of the service (its DN as text) in the state, oldest first. */
	public List<RequestRecord> findRequests(String serviceDN, RequestRecord.Type type) {
		List<RequestRecord> found = new ArrayList<RequestRecord>();
		synchronized (RECORDS) {
			for (RequestRecord r : RECORDS.values()) {
				if (r.getType() == type && r.getServiceDN().getAsString().equalsIgnoreCase(serviceDN)) {
					found.add(r);
				}
			}
		}
		return found;
	}

	/** All the records, oldest first. */
	public List<RequestRecord> getAll() {
		synchronized (RECORDS) {
			return new ArrayList<RequestRecord>(RECORDS.values());
		}
	}
}

package com.ibm.itim.remoteservices.ejb.mediation;

import com.ibm.itim.partition.IPartitionDataProvider;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/** The request records of a provider in a state, oldest first, for a partitioning; a restart goes on after the last one handed. */
public class PendingRequestDataProvider implements IPartitionDataProvider {
	private final List<RequestRecord> records;
	private Iterator<RequestRecord> it;

	public PendingRequestDataProvider(String providerId, RequestRecord.Type type, int batchSize) {
		records = RequestRecordDAOFactory.getRequestRecordDAO().findRequests(providerId, type);
	}

	public void setLastRequestData(String lastRequestId, Date[] lastRequestTimes) {
		for (int i = 0; i < records.size(); i++) {
			if (records.get(i).getId().equals(lastRequestId)) {
				records.subList(0, i + 1).clear();
				return;
			}
		}
		// the last one handed is kept no more (completed): go on after its place in the order (request time, then id)
		records.removeIf(r -> r.getRequestTime().before(lastRequestTimes[0])
				|| r.getRequestTime().equals(lastRequestTimes[0]) && r.getId().compareTo(lastRequestId) < 0);
	}

	public boolean hasNext() {
		if (it == null) {
			it = records.iterator();
		}
		return it.hasNext();
	}

	public Object next() {
		hasNext();
		return it.next();
	}

	public void close() {
	}
}

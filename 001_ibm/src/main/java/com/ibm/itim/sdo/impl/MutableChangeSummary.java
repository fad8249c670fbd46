package com.ibm.itim.sdo.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The change summary an import works out: the objects of the imported file to write (kept in the
 * deleted list until written), the conflicts with objects the directory has already, and the
 * directory names of those objects. Tied to the stored import file (its service id).
 */
public class MutableChangeSummary extends BasicChangeSummary {

	private static final long serialVersionUID = 1L;

	private final long serviceId;

	private final Map objectDNs = new HashMap();

	public MutableChangeSummary(long serviceId) {
		this.serviceId = serviceId;
	}

	public long getServiceId() {
		return serviceId;
	}

	public List getDeleted() {
		return deleted;
	}

	public List getCreated() {
		return created;
	}

	/** The directory name of the existing object with this identifier, or null. */
	public Object getObjectDN(String id) {
		return objectDNs.get(id);
	}

	public void setObjectDN(String id, Object dn) {
		objectDNs.put(id, dn);
	}
}

package com.ibm.itim.remoteservices.ejb.mediation;

import com.ibm.itim.dataservices.model.domain.Service;

import java.util.concurrent.ConcurrentHashMap;

/** The services found by a service filter, kept by the filter. */
class ServiceFilterCache {
	private static final ConcurrentHashMap<String, Service> SERVICES = new ConcurrentHashMap<String, Service>();

	static Service get(String filter) {
		return SERVICES.get(filter);
	}

	static void put(String filter, Service service) {
		SERVICES.put(filter, service);
	}
}

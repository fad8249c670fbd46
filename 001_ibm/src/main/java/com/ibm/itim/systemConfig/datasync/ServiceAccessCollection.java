/*
 * Keeps services in an ArrayList behind the AccessCollection interface, in the order they were
 * added, with duplicates kept as added.
 */
package com.ibm.itim.systemConfig.datasync;

import com.ibm.itim.dataservices.model.domain.Service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ServiceAccessCollection implements AccessCollection<Service> {
	private Collection<Service> serviceCollection = new ArrayList<Service>();

	public void add(Service service) {
		serviceCollection.add(service);
	}

	public boolean isEmpty() {
		return serviceCollection.isEmpty();
	}

	public Iterator<Service> iterator() {
		if (serviceCollection != null) {
			return serviceCollection.iterator();
		}
		return null;
	}
	
	public int size() {
		if (serviceCollection != null) {
			return serviceCollection.size();
		}
		return 0;
	}

}

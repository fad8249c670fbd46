package com.ibm.itim.ui.api;

import com.ibm.itim.apps.ejb.service.ServiceStatusResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The console's view of the state of services: the last status recorded on each service (its
 * erproperties value "status=code;time": 0 failed, 1 unknown, 2 success; unknown when none is).
 */
public class ServiceManager {

	ServiceManager() {
	}

	/** The last known status of each service (Service). */
	public List<ServiceStatusResult> getServiceStatus(List services) {
		List<ServiceStatusResult> list = new ArrayList<ServiceStatusResult>();
		for (Object o : services) {
			Service service = (Service) o;
			String status = service.getProperty("status");
			String[] p = status == null ? new String[] { "1", "0" } : status.split(";");
			list.add(new ServiceStatusResult(service.getDN(), Integer.parseInt(p[0]), Long.parseLong(p[1])));
		}
		return list;
	}

	/** The services of the type (any when null) in business units whose name matches, of the statuses; at most max. */
	public List<Service> getServices(String serviceTypeName, String buName, java.util.Collection statuses, int max)
			throws com.ibm.itim.ui.exception.ITIMUIException {
		return ofStatus(new ServiceSearch(null).searchServicesByBusinessUnit(buName, serviceTypeName == null ? "" : serviceTypeName,
				(BusinessUnit) null, true), statuses, max);
	}

	/** The services of the type (any when null) whose name matches in the business unit, of the statuses; at most max. */
	public List<Service> getServices(BusinessUnit unit, String serviceTypeName, String name, java.util.Collection statuses,
			boolean includeSubUnits, int max) throws com.ibm.itim.ui.exception.ITIMUIException {
		return ofStatus(new ServiceSearch(null).searchServices(name, serviceTypeName == null ? "" : serviceTypeName, unit,
				includeSubUnits), statuses, max);
	}

	private static List<Service> ofStatus(List services, java.util.Collection statuses, int max) {
		List<Service> list = new ArrayList<Service>();
		for (Object o : services) {
			Service s = (Service) o;
			if (list.size() < max && statuses.contains(s.getServiceStatus())) {
				list.add(s);
			}
		}
		return list;
	}
}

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
}

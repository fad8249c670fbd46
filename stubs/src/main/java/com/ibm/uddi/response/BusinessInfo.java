// Stand-in for the UDDI v1 client library (com.ibm.uddi), not served: a small in-memory registry.
package com.ibm.uddi.response;

import java.util.Vector;

/** A business and its services. */
public class BusinessInfo
{
	private final String name_;
	private final ServiceInfos services_ = new ServiceInfos(new Vector());

	public BusinessInfo(String name) { name_ = name; }
	public String getName() { return name_; }
	public ServiceInfos getServiceInfos() { return services_; }
}

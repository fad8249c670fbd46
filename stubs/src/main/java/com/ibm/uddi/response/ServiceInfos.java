// Stand-in for the UDDI v1 client library (com.ibm.uddi), not served: a small in-memory registry.
package com.ibm.uddi.response;

import java.util.Vector;

public class ServiceInfos
{
	private final Vector infos_;

	public ServiceInfos(Vector infos) { infos_ = infos; }
	public Vector getServiceInfoVector() { return infos_; }
}

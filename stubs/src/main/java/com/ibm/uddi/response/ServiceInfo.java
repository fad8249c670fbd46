// Stand-in for the UDDI v1 client library (com.ibm.uddi), not served: a small in-memory registry.
package com.ibm.uddi.response;

import java.util.Vector;

/** A service of a business: its key, and the binding templates the registry keeps for it. */
public class ServiceInfo
{
	private final String key_;
	private final Vector bindings_ = new Vector();

	public ServiceInfo(String key) { key_ = key; }
	public String getServiceKey() { return key_; }
	/** The binding templates of the service (kept by the registry). */
	public Vector getBindings() { return bindings_; }
}

// Stand-in for the UDDI v1 client library (com.ibm.uddi), not served: a small in-memory registry.
package com.ibm.uddi.datatype.binding;

import java.util.Vector;

public class TModelInstanceDetails
{
	private final Vector infos_;

	public TModelInstanceDetails(Vector infos) { infos_ = infos; }
	public Vector getTModelInstanceInfoVector() { return infos_; }
}

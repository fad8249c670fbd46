// Stand-in for the UDDI v1 client library (com.ibm.uddi), not served: a small in-memory registry.
package com.ibm.uddi.datatype.binding;

/** A tModel a binding refers to. */
public class TModelInstanceInfo
{
	private final String key_;

	public TModelInstanceInfo(String key) { key_ = key; }
	public String getTModelKey() { return key_; }
}

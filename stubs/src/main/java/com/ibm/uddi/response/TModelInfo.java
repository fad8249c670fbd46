// Stand-in for the UDDI v1 client library (com.ibm.uddi), not served: a small in-memory registry.
package com.ibm.uddi.response;

/** A tModel found: its key and name. */
public class TModelInfo
{
	private final String key_;
	private final String name_;

	public TModelInfo(String key, String name) { key_ = key; name_ = name; }
	public String getTModelKey() { return key_; }
	public String getName() { return name_; }
}

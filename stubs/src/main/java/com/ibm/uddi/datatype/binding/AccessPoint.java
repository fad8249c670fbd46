// Stand-in for the UDDI v1 client library (com.ibm.uddi), not served: a small in-memory registry.
package com.ibm.uddi.datatype.binding;

/** The address at which a service is called. */
public class AccessPoint
{
	private final String text_;

	public AccessPoint(String text) { text_ = text; }
	public String getText() { return text_; }
}

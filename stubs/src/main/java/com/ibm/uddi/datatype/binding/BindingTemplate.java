// Stand-in for the UDDI v1 client library (com.ibm.uddi), not served: a small in-memory registry.
package com.ibm.uddi.datatype.binding;

/** How a service is reached: its access point and the tModels it refers to. */
public class BindingTemplate
{
	private final AccessPoint accessPoint_;
	private final TModelInstanceDetails details_;

	public BindingTemplate(AccessPoint accessPoint, TModelInstanceDetails details)
	{
		accessPoint_ = accessPoint;
		details_ = details;
	}

	public AccessPoint getAccessPoint() { return accessPoint_; }
	public TModelInstanceDetails getTModelInstanceDetails() { return details_; }
}

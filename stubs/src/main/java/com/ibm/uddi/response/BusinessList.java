// Stand-in for the UDDI v1 client library (com.ibm.uddi), not served: a small in-memory registry.
package com.ibm.uddi.response;

/** The answer to a business search. */
public class BusinessList
{
	private final BusinessInfos infos_;

	public BusinessList(BusinessInfos infos) { infos_ = infos; }
	public BusinessInfos getBusinessInfos() { return infos_; }
}

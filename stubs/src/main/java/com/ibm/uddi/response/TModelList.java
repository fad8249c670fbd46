// Stand-in for the UDDI v1 client library (com.ibm.uddi), not served: a small in-memory registry.
package com.ibm.uddi.response;

/** The answer to a tModel search. */
public class TModelList
{
	private final TModelInfos infos_;

	public TModelList(TModelInfos infos) { infos_ = infos; }
	public TModelInfos getTModelInfos() { return infos_; }
}

// Stand-in for the UDDI v1 client library (com.ibm.uddi), not served: a small in-memory registry.
package com.ibm.uddi.response;

import java.util.Vector;

/** The answer to a binding search. */
public class BindingDetail
{
	private final Vector templates_;

	public BindingDetail(Vector templates) { templates_ = templates; }
	public Vector getBindingTemplateVector() { return templates_; }
}

// Stand-in for the UDDI v1 client library (com.ibm.uddi), not served: a small in-memory registry.
package com.ibm.uddi.util;

import java.util.Vector;

/** The tModel keys a search asks for: an entry matches when it refers to all of them. */
public class TModelBag
{
	private Vector keys_ = new Vector();

	public void setTModelKeyStrings(Vector keys) { keys_ = new Vector(keys); }
	public Vector getTModelKeyStrings() { return keys_; }
}

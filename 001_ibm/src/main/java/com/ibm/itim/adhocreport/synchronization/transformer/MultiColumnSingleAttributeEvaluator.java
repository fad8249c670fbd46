/*
 * Remembers the last DN so that one evaluator registered for several columns computes once per
 * entry. performEvaluation reruns only when the DN differs, ignoring case, from the previous call.
 */
package com.ibm.itim.adhocreport.synchronization.transformer;

import com.ibm.itim.adhocreport.synchronization.LDAPProfile;

public abstract class MultiColumnSingleAttributeEvaluator implements SingleAttributeEvaluator {
	private String dn = null;
	private String value = "";

	public String evaluate(String dn, LDAPProfile profile, AttributeStringValues attributeValues) throws Exception {		
		if (!dn.equalsIgnoreCase(this.dn)) {
			this.dn = dn;
			value = performEvaluation(dn, profile, attributeValues);
		}
		return value;
	}

	public abstract String performEvaluation(String dn, LDAPProfile profile, AttributeStringValues attributeValues) throws Exception;
}

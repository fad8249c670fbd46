/*
 * Contract for evaluators that receive the target attribute name and return several string values
 * for one entry, possibly throwing.
 */
package com.ibm.itim.adhocreport.synchronization.transformer;

import com.ibm.itim.adhocreport.synchronization.LDAPProfile;

import java.util.Collection;

public interface MultiAttributeMultiValuedEvaluator extends Evaluator {
	public abstract Collection<String>  evaluate(String dn, String attributeName, LDAPProfile profile, AttributeStringValues attributeValues) throws Exception;
}

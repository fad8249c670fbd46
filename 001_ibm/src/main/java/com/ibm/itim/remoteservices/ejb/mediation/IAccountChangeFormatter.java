package com.ibm.itim.remoteservices.ejb.mediation;

import com.ibm.itim.common.AttributeValues;

/**
 * Says which attributes of an account a reconciliation changed (for its report); a class named by
 * enrole.reconciliation.accountChangeFormatter replaces the default one.
 */
public interface IAccountChangeFormatter {
	String getModifiedAttributesString(AttributeValues reconciledAttributes, AttributeValues existingAttributes);
}

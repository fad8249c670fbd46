package com.ibm.itim.dataservices.ldap.filter;

import com.ibm.itim.common.AttributeValues;

/** What a filter is evaluated against: the attributes of an entry. */
public interface EvaluationContext {

    public AttributeValues getAttributeValues();
}

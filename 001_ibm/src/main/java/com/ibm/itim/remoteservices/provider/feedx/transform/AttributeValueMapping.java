package com.ibm.itim.remoteservices.provider.feedx.transform;

import com.ibm.itim.common.AttributeValue;

import java.util.Collection;

/**
 * Maps one attribute between the program's name and the feed's name.
 */
public interface AttributeValueMapping {

    /** The feed's attribute of the program's attribute. */
    AttributeValue map(AttributeValue value);

    /** The program's attribute of the feed's attribute. */
    AttributeValue unmap(AttributeValue value);

    boolean isMappedName(String name);

    boolean isUnmappedName(String name);

    Collection getMappedNames();

    Collection getUnmappedNames();
}

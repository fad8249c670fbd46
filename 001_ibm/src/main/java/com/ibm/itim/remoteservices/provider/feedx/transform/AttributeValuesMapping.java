package com.ibm.itim.remoteservices.provider.feedx.transform;

import com.ibm.itim.common.AttributeValues;

import java.util.Collection;

/**
 * Maps the attributes of a feed's entry to the program's attributes.
 */
public interface AttributeValuesMapping {

    /** The feed's attributes of the program's attributes. */
    AttributeValues map(AttributeValues input);

    /** The program's attributes of the feed's attributes. */
    AttributeValues unmap(AttributeValues input);

    /** Whether the name is one of the program's names that the mapping knows. */
    boolean isMappedName(String name);

    /** The program's names that the mapping knows. */
    Collection getMappedNames();

    /** Whether the name is one of the feed's names that the mapping knows. */
    boolean isUnmappedName(String name);

    /** The feed's names that the mapping knows. */
    Collection getUnmappedNames();
}

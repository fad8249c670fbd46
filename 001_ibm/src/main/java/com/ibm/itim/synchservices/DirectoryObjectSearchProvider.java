package com.ibm.itim.synchservices;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.ObjectProfile;

import java.util.Collection;

/**
 * Reads back the copy a data-sync handler keeps of a directory entry.
 */
public interface DirectoryObjectSearchProvider {

    Collection<AttributeValue> lookup(ObjectProfile objProfile, String dn) throws DataSynchronizationException;
}

package com.ibm.itim.synchservices;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.ObjectProfile;

import java.util.Collection;
import java.util.Properties;

/**
 * A data-sync handler: keeps the copy of directory entries of one profile (SQL tables) in step with
 * the directory as entries are created, changed and deleted. DataSynchronizationFactory names the
 * handlers of each profile.
 */
public interface DirectoryObjectSynch {

    /** The values of the handler property "insertOption": what a create does with a row that exists. */
    enum DATA_SYNC_OPTION {
        insertUpdate
    }

    void create(ObjectProfile objProfile, String dn, AttributeValues attributes) throws DataSynchronizationException;

    /** As create; with ignoreDupKey a row that exists already is no error. */
    void create(ObjectProfile objProfile, String dn, AttributeValues attributes, boolean ignoreDupKey)
            throws DataSynchronizationException;

    void update(ObjectProfile objProfile, String dn, Collection<AttributeChangeOperation> attList)
            throws DataSynchronizationException;

    void delete(ObjectProfile objProfile, String dn, AttributeValues attributes) throws DataSynchronizationException;

    /** Whether any of the attributes is one the handler keeps. */
    boolean isSynchAttribute(ObjectProfile objProfile, String dn, Collection<AttributeValue> attributes)
            throws DataSynchronizationException;

    Properties getProperties();

    void closeConnection();
}

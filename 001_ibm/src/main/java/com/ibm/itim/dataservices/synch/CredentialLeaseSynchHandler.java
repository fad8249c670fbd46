package com.ibm.itim.dataservices.synch;

import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.synchservices.DataSynchronizationException;

/**
 * The <code>CredentialLeaseSynchHandler</code> class is the specialized synch handler
 * for the <code>CredentialLease</code> data model object.
 */
public class CredentialLeaseSynchHandler extends GenericSynchHandler {

    /**
     * Adds the attributes for the indicated object into the datastore.
     *
     * @param objProfile The object profile of the data model object to be created.
     * @param dn The DN of the object to be created.
     * @param attributes The attributes of the data model object.
     * @exception DataSynchronizationException To wrap around any creation errors.  
     */
    @Override
    public void create(ObjectProfile objProfile, String dn,
                       AttributeValues attributes)
        throws DataSynchronizationException {
        // Delegates to the parent's four-argument create with the flag set to false. This is the
        // only behaviour this handler changes from GenericSynchHandler.
        create(objProfile, dn, attributes, false);
    }
}

/*
 * Links a credential pool entity to the service whose distinguished name is stored in the pool's
 * CRED_POOL_ATTR_SERVICE attribute. setSubject must be called first, because the three query
 * methods read that attribute from the subject's directory object. evaluate resolves the name
 * through a ServiceSearch lookup, evaluateReferences returns only the DistinguishedName without a
 * lookup, and doesParticipate compares the name with a candidate entity's DN.
 */
package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.Relationship;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

public class PoolService implements Relationship {

    //subject entity of this relationship
    private CredentialPoolEntity entity;

    /**
     * @see com.ibm.itim.dataservices.model.Relationship#setSubject(com.ibm.itim.dataservices.model.DirectoryObjectEntity)
     */
    public void setSubject(DirectoryObjectEntity entity) {
        // Rejects any subject that is not a CredentialPoolEntity, including null, before the cast
        // so that the cast cannot fail.
        if (!(entity instanceof CredentialPoolEntity)) {
            throw new IllegalArgumentException("Relationship subject must be an CredentialPoolEntity");
        }
        this.entity = (CredentialPoolEntity)entity;

    }

    /* (non-Javadoc)
     * @see com.ibm.itim.dataservices.model.Relationship#evaluate()
     */
    public Collection evaluate() throws ModelIntegrityException, ModelCommunicationException {
        // Uses the subject stored by setSubject; if it was never set, this dereference fails.
        DirectoryObject dirObj = entity.getDirectoryObject();

        AttributeValue value = dirObj.getAttribute(CredentialPool.CRED_POOL_ATTR_SERVICE);

        // A pool without a service attribute is treated as a broken model, and the message is
        // passed as a resource key rather than text.
        if (value == null) {
            throw new ModelIntegrityException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND");
        }

        // Holds exactly one element on success: the service entry found for the stored DN.
        Collection rtnCol = new Vector(1);
        DistinguishedName serviceDN = new DistinguishedName(value.getString());
        ServiceSearch dirSearch = new ServiceSearch();
        try {
            // Missing directory entries surface as ModelIntegrityException;
            // ModelCommunicationException from the lookup passes through unchanged.
            rtnCol.add(dirSearch.lookup(serviceDN));
            return rtnCol;
        } catch (ObjectNotFoundException ex) {
            throw new ModelIntegrityException(ex.getMessage(), ex);
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.dataservices.model.Relationship#evaluateReferences()
     */
    public Collection evaluateReferences() throws ModelIntegrityException, ModelCommunicationException {
        DirectoryObject dirObj = entity.getDirectoryObject();

        AttributeValue value = dirObj.getAttribute(CredentialPool.CRED_POOL_ATTR_SERVICE);

        if (value == null) {
            throw new ModelIntegrityException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND");
        }

        // Same attribute rule as evaluate, but it returns the raw DN in a one-element list and
        // makes no directory call, so a dangling service reference is not detected here.
        Collection result = new ArrayList(1);
        result.add(new DistinguishedName(value.getString()));
        return result;
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.dataservices.model.Relationship#doesParticipate(com.ibm.itim.dataservices.model.DirectoryObjectEntity)
     */
    public boolean doesParticipate(DirectoryObjectEntity participant) throws ModelIntegrityException, ModelCommunicationException {
        DirectoryObject dirObj = entity.getDirectoryObject();

        AttributeValue value = dirObj.getAttribute(CredentialPool.CRED_POOL_ATTR_SERVICE);
        // Unlike evaluate, a missing service attribute yields false instead of an exception.
        if (value == null) {
            return false;
        }

        DistinguishedName serviceDN = new DistinguishedName(value.getString());
        DistinguishedName participateDN = participant.getDistinguishedName();
        // The result depends on DistinguishedName.equals, so a participant matches only when its
        // DN equals the stored service DN, for example a pool storing a service's DN matches that
        // service's entity.
        return serviceDN.equals(participateDN);
    }
}

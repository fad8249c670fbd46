/*
 * Resolves the Person that a credential lease names in its lessee attribute. setSubject must be
 * called first with a CredentialLeaseEntity; each other method reads the lessee attribute from
 * that entity's directory object and turns its string into a DistinguishedName through
 * getDistinguishedName. evaluate looks the Person up through getPersonSearch, evaluateReferences
 * returns only the DN, and doesParticipate compares it with another entity's DN.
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
import com.ibm.itim.dataservices.model.domain.PersonSearch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

/**
 * The relationship of a CredentialLease to Person
 */
public class CredentialLessee implements Relationship {

    // reference to the CredentialLease entity object
    private CredentialLeaseEntity entity;

    /*
     * (non-Javadoc)
     *
     * @see
     * com.ibm.itim.dataservices.model.Relationship#setSubject(com.ibm.itim.dataservices.model
     * .DirectoryObjectEntity)
     */
    @Override
    public void setSubject(DirectoryObjectEntity entity) {
        // Rejects anything that is not a CredentialLeaseEntity, including null because instanceof
        // is false for null, so the cast below cannot fail.
        if ( !(entity instanceof CredentialLeaseEntity))
            throw new IllegalArgumentException("Relationship subject must be an CredentialLeaseEntity"); //$NON-NLS-1$

        this.entity = (CredentialLeaseEntity) entity;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.itim.dataservices.model.Relationship#evaluate()
     */
    @Override
    public Collection evaluate() throws ModelIntegrityException, ModelCommunicationException {
        // Requires setSubject to have run; while entity is still null this line throws
        // NullPointerException.
        DirectoryObject dirObj = entity.getDirectoryObject();

        AttributeValue value = dirObj.getAttribute(CredentialLease.LEASE_ATTR_LESSEE);
        // A lease without a lessee attribute is treated as a broken model and reported as an
        // integrity error, not as an empty result.
        if (value == null)
            throw new ModelIntegrityException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND");

        // there is sole Person related to a CredentialLease
        Collection rtnCol = new Vector<DirectoryObjectEntity>(1);
        DistinguishedName personDN = getDistinguishedName(value.getString());
        try {
            // search Person entity
            PersonSearch dirSearch = getPersonSearch();
            // lookup resolves the DN to the Person entity, so on success the collection holds
            // exactly one element.
            rtnCol.add(dirSearch.lookup(personDN));
        }
        catch (ObjectNotFoundException ex) {
            // A lessee DN that no longer resolves is reported as an integrity error, with the
            // original exception kept as the cause.
            throw new ModelIntegrityException(ex.getMessage(), ex);
        }

        return rtnCol;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.itim.dataservices.model.Relationship#evaluateReferences()
     */
    @Override
    public Collection evaluateReferences() throws ModelIntegrityException, ModelCommunicationException {
        DirectoryObject dirObj = entity.getDirectoryObject();

        AttributeValue value = dirObj.getAttribute(CredentialLease.LEASE_ATTR_LESSEE);
        if (value == null)
            throw new ModelIntegrityException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND");

        // Unlike evaluate, no directory lookup is made, so a DN that points at a removed Person is
        // still returned here.
        Collection result = new ArrayList(1);
        result.add(getDistinguishedName(value.getString()));
        return result;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.ibm.itim.dataservices.model.Relationship#doesParticipate(com.ibm.itim.dataservices.model
     * .DirectoryObjectEntity)
     */
    @Override
    public boolean doesParticipate(DirectoryObjectEntity participant) throws ModelIntegrityException,
            ModelCommunicationException {
        DirectoryObject dirObj = entity.getDirectoryObject();

        AttributeValue value = dirObj.getAttribute(CredentialLease.LEASE_ATTR_LESSEE);
        // A missing lessee means no participant can match, so this returns false where evaluate
        // would throw.
        if (value == null)
            return false;
        DistinguishedName personDN = getDistinguishedName(value.getString());
        DistinguishedName participateDN = participant.getDistinguishedName();
        // The outcome depends on DistinguishedName.equals applied to the two parsed names.
        return personDN.equals(participateDN);
    }

    // return PersonSearch object
    protected PersonSearch getPersonSearch() {
        // A new search object is made on each call; overriding this method changes where evaluate
        // looks the Person up.
        return new PersonSearch();
    }

    // return DistinguishedName
    protected DistinguishedName getDistinguishedName(String dnStr) {
        return new DistinguishedName(dnStr);
    }

}

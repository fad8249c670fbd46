/*
 * Relationship that links a credential lease entity to the single credential its lease attribute
 * names by distinguished name.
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

public class CredentialForLease implements Relationship
{
    /**
     * Set by setSubject. Every other method dereferences it, so setSubject must be called first,
     * or they fail with a NullPointerException.
     */
    private CredentialLeaseEntity entity;
    
    @Override
    public void setSubject(final DirectoryObjectEntity entity) {
        // A null argument also fails instanceof and gets the same IllegalArgumentException.
        if (!(entity instanceof CredentialLeaseEntity)) {
            throw new IllegalArgumentException("Relationship subject must be an CredentialLeaseEntity");
        }
        this.entity = (CredentialLeaseEntity)entity;
    }
    
    /**
     * Reads the credential DN from the LEASE_ATTR_CREDENTIAL attribute and resolves it with a
     * CredentialSearch lookup, returning a one-element collection holding the found credential.
     */
    @Override
    public Collection evaluate() throws ModelIntegrityException, ModelCommunicationException {
        final DirectoryObject dirObj = this.entity.getDirectoryObject();
        final AttributeValue value = dirObj.getAttribute(CredentialLease.LEASE_ATTR_CREDENTIAL);
        // A lease without the credential attribute is an integrity error here, not an empty
        // result.
        if (value == null) {
            throw new ModelIntegrityException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND");
        }
        final Collection rtnCol = new Vector(1);
        final DistinguishedName credDN = new DistinguishedName(value.getString());
        final CredentialSearch dirSearch = new CredentialSearch();
        try {
            rtnCol.add(dirSearch.lookup(credDN));
        }
        catch (ObjectNotFoundException ex) {
            throw new ModelIntegrityException(ex.getMessage(), ex);
        }
        return rtnCol;
    }
    
    /**
     * Performs the same attribute check as evaluate but returns only the DN. No lookup is made, so
     * a DN naming a missing credential is not detected here.
     */
    @Override
    public Collection evaluateReferences() throws ModelIntegrityException, ModelCommunicationException {
        final DirectoryObject dirObj = this.entity.getDirectoryObject();
        final AttributeValue value = dirObj.getAttribute(CredentialLease.LEASE_ATTR_CREDENTIAL);
        if (value == null) {
            throw new ModelIntegrityException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND");
        }
        final Collection result = new ArrayList(1);
        result.add(new DistinguishedName(value.getString()));
        return result;
    }
    
    @Override
    public boolean doesParticipate(final DirectoryObjectEntity participant) throws ModelIntegrityException, ModelCommunicationException {
        final DirectoryObject dirObj = this.entity.getDirectoryObject();
        final AttributeValue value = dirObj.getAttribute(CredentialLease.LEASE_ATTR_CREDENTIAL);
        // Unlike the two evaluate methods, a missing attribute means no participation rather than
        // an error.
        if (value == null) {
            return false;
        }
        final DistinguishedName credDN = new DistinguishedName(value.getString());
        final DistinguishedName participateDN = participant.getDistinguishedName();
        // The match uses DistinguishedName.equals between the stored credential DN and the
        // participant's DN.
        return credDN.equals(participateDN);
    }
}

/*
 * Models the link from a credential entry to the owner of the account named in its account
 * attribute. Each public method reads that attribute as a distinguished name and, when it exists,
 * passes it to getPerson, which looks up the account and returns its owner. evaluateReferences
 * yields the owner's name, evaluate the owner entity, and doesParticipate compares the owner's
 * name with a candidate's, so each of these calls queries the directory. setSubject must run
 * first, as every method dereferences the stored entity.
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
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.AccountSearch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

public class CredentialAccountOwner implements Relationship {

    /**
     * Subject credential; null until setSubject stores a CredentialEntity.
     */
    private CredentialEntity entity;

    /**
     * Associates this Relationship with the given entity. The entity must be of
     * class <code>CredentialEntity</code>
     * 
     * @param entity
     *            the entity
     */
	public void setSubject(DirectoryObjectEntity entity) {
		// Null also fails this test, so a missing subject is rejected here with
		// IllegalArgumentException.
		if (!(entity instanceof CredentialEntity))
		{
		    throw new IllegalArgumentException("Relationship subject must be an CredentialEntity");
		}
		this.entity = (CredentialEntity) entity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.dataservices.model.Relationship#evaluateReferences()
     */
    public Collection<DistinguishedName> evaluateReferences() throws ModelIntegrityException,
	    ModelCommunicationException {
		
		DirectoryObject dirObj = entity.getDirectoryObject();
		
		AttributeValue value = dirObj.getAttribute(Credential.CRED_ATTR_ACCOUNT);
		
		// A credential without an account attribute has no owner, so an empty list is returned
		// instead of null.
		if (value == null) {
		    return new ArrayList<DistinguishedName>(0);
		}
		
		DistinguishedName accountDN = new DistinguishedName(value.getString());
		DirectoryObjectEntity person = getPerson(accountDN);
		Collection<DistinguishedName> result = new ArrayList<DistinguishedName>(1);
		// The owner's name comes from a lookup, so a missing account surfaces as a
		// ModelIntegrityException from getPerson rather than as an empty result.
		result.add(person.getDistinguishedName());
		
		return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.dataservices.model.Relationship#evaluate()
     */
    public Collection<DirectoryObjectEntity> evaluate() throws ModelIntegrityException, ModelCommunicationException {
	
		DirectoryObject dirObj = entity.getDirectoryObject();
		
		AttributeValue value = dirObj.getAttribute(Credential.CRED_ATTR_ACCOUNT);
		
		if (value == null) {
		    return new Vector(0);
		}
		
		Collection<DirectoryObjectEntity> rtnCol = new Vector(1);
		DistinguishedName accountDN = new DistinguishedName(value.getString());
		rtnCol.add(getPerson(accountDN));
	
		return rtnCol;
    }

    /**
     * Determines if the given directory object participates in this
     * relationship.
     * 
     * @param participant
     *            the participating object
     * @return true if this relationship is participated in by the given
     *         directory object
     */
	public boolean doesParticipate(DirectoryObjectEntity participant) throws ModelIntegrityException,
	    ModelCommunicationException {

		DirectoryObject dirObj = entity.getDirectoryObject();
		
		AttributeValue value = dirObj.getAttribute(Credential.CRED_ATTR_ACCOUNT);
		
		if (value == null) {
		    return false;
		}
		
		DistinguishedName accountDN = new DistinguishedName(value.getString());
		DirectoryObjectEntity person = getPerson(accountDN);
		DistinguishedName personDN = person.getDistinguishedName();
		// Compares the owner's name, not the account's: a participant matches only when it is the
		// person who owns the referenced account.
		DistinguishedName participateDN = participant.getDistinguishedName();
		
		// Check to see if the distinguished names are equal
		return personDN.equals(participateDN);
    }

    /**
     * Looks up the account and returns its owner.
     */
    private DirectoryObjectEntity getPerson(DistinguishedName accountDN) throws ModelIntegrityException {
    	
    	// Message tokens: the label "self" with the account name, or the subject's directory
    	// object name when no account name is given.
    	Object[] tokens = new Object[] { "self", (accountDN != null) ? accountDN.toString() : entity.getDirectoryObject().getName() };
    	
    	AccountSearch dirSearch = new AccountSearch();
    	
		try {
			AccountEntity account = dirSearch.lookup(accountDN);
			return account.getOwner();
		} catch (ModelCommunicationException e) {
			// Communication failures and a missing account are both turned into the same
			// relationship-not-found integrity error with the same tokens, so callers cannot tell
			// them apart by exception type.
			throw new ModelIntegrityException(
				    "com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND", tokens, null); //$NON-NLS-1$

		} catch (ObjectNotFoundException e) {
			throw new ModelIntegrityException(
				    "com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND", tokens, null); //$NON-NLS-1$
		}
    }

}

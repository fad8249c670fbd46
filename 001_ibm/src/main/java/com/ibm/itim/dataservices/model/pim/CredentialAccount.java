/*
 * Models the link from a credential entry to the account named in its account attribute. The
 * attribute value is read as a distinguished name: evaluateReferences returns that name as it is,
 * evaluate resolves it to the account object through an account search, and doesParticipate
 * compares it with a candidate's name. setSubject must run before the other methods, since each of
 * them dereferences the stored entity.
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
import com.ibm.itim.dataservices.model.domain.AccountSearch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

public class CredentialAccount implements Relationship {

    /**
     * Subject of the relationship; null until setSubject is called, and only ever holds a
     * CredentialEntity.
     */
    private CredentialEntity entity;

    /**
     * Associates this Relationship with the given entity.
     * The entity must be of class <code>CredentialEntity</code>
     * 
     * @param entity
     *            the entity
     */
    public void setSubject(DirectoryObjectEntity entity) {

		// A null entity also fails this instanceof test, so null is rejected with the same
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
    public Collection evaluateReferences() throws ModelIntegrityException, ModelCommunicationException {
		DistinguishedName entityDN = entity.getDistinguishedName();
		Object[] tokens = new Object[] { "parent", (entityDN != null) ? entityDN.toString() : entity
			.getDirectoryObject()
			.getName() };
		
		DirectoryObject dirObj = entity.getDirectoryObject();
		
		// The account attribute holds the account's distinguished name as a string; a missing
		// attribute means the credential is not linked to any account.
		AttributeValue value = dirObj.getAttribute(Credential.CRED_ATTR_ACCOUNT);
	
		if (value == null) {
		    return new ArrayList(0);
		}
		
		Collection result = new ArrayList(1);
		// Only the name is returned; no directory lookup is made, so the named account need not
		// exist for this to succeed.
		result.add(new DistinguishedName(value.getString()));
	
		return result;
    }
	
    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.dataservices.model.Relationship#evaluate()
     */
    public Collection evaluate() throws ModelIntegrityException, ModelCommunicationException {
	
		DistinguishedName entityDN = entity.getDistinguishedName();
		
		// Message tokens for the error thrown below: the label "parent" with the subject's
		// distinguished name, or its directory object name when the entity has no distinguished
		// name.
		Object[] tokens = new Object[] { "parent", (entityDN != null) ? entityDN.toString() : entity
			.getDirectoryObject()
			.getName() };
	
		DirectoryObject dirObj = entity.getDirectoryObject();
		
		AttributeValue value = dirObj.getAttribute(Credential.CRED_ATTR_ACCOUNT);
		
		if (value == null) {
		    return new Vector(0);
		}
		
		Collection rtnCol = new Vector(1);
		DistinguishedName parentDN = new DistinguishedName(value.getString());
		
		AccountSearch dirSearch = new AccountSearch();
		
		try {
		    rtnCol.add(dirSearch.lookup(parentDN));
		} catch (ObjectNotFoundException ex) {
		    // A name that no longer resolves to an account is reported as a model integrity
		    // failure, not as a not-found error.
		    throw new ModelIntegrityException(
			    "com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND", tokens, null); //$NON-NLS-1$
		}
	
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
		
		DistinguishedName parentDN = new DistinguishedName(value.getString());
		// True only when the participant's name equals the account name stored on this credential;
		// with no account attribute the answer is false.
		DistinguishedName participateDN = participant.getDistinguishedName();
		
		// Check to see if the distinguished names are equal
		return parentDN.equals(participateDN);
    }
}

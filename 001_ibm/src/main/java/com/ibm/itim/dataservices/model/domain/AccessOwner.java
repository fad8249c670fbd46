package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.authorization.CachedRelationshipResolver;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.Relationship;
import com.ibm.itim.logging.SystemLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

/**
 * This class provides the implementation of the access owner
 * relationship as defined by the subject's owner attribute.
 * The 'relationship' is defined by the subject's owner
 * attribute by getting its distinguished name and retrieving it from the DIT.
 * 
 */
public class AccessOwner
	implements Relationship
{
	private DirectoryObjectEntity entity;
	/**
	 * Each AccessOwner keeps its own PersonSearch for resolving the owner DN.
	 */
	private PersonSearch personSearch = new PersonSearch();
	/** The subject's attribute naming the person (CachedRelationshipResolver's map of the relationship's name). */
	private final String attribute;
	
	public AccessOwner ()
	{
		this("owner");
	}

	protected AccessOwner (String relationshipName)
	{
		attribute = (String) CachedRelationshipResolver.getRelationshipMap().get(relationshipName);
	}
	
	// Relationship implementation
	
	/**
	 * Sets the starting node of the relationship
	 * 
	 * @param entity of the access.
	 */
	@Override
	public void setSubject (DirectoryObjectEntity entity)
	{
		// Must be called before evaluate, evaluateReferences or doesParticipate, which all read
		// this entity.
		this.entity = entity;
	}
	
	/**
	 * Finds Persons that are the owner
	 * of the access as specified by the subject's
	 * owner attribute (owner). 
	 * 
	 * @return a collection of discovered nodes.
	 */
	@Override
    public Collection<PersonEntity> evaluate ()
	throws ModelIntegrityException, ModelCommunicationException
	{
		// trace this method
		String thisMethod = "evaluate()";
		
		// define any token for any returned exception
		Object[] tokens = { attribute, entity.getDistinguishedName().toString() };
	    
		// get the owner attribute
		DirectoryObject dirObj = entity.getDirectoryObject();
		AttributeValue value = dirObj.getAttribute(attribute);
		// A missing owner yields an empty collection here. For the same case, evaluateReferences
		// throws and doesParticipate returns false.
		if (value == null)
		{
		    return new Vector<PersonEntity>(0);
		}

		// create return collection
		Collection<PersonEntity> rtnCol = new Vector<PersonEntity>(1);
		
		// convert owner attribute to a distinguished name
		DistinguishedName personDN = new DistinguishedName (value.getString());

		// lookup the person from the owner attribute
		try 
		{
			// Only one owner value is resolved, so the collection holds at most one person.
			rtnCol.add( personSearch.lookup( personDN) );
		} 
		catch (ObjectNotFoundException ex) 
		{
			// An owner DN that no longer resolves is logged, then reported as a broken
			// relationship rather than as not found.
			SystemLog.getInstance().logError (this, thisMethod, ex.getMessageId());
			throw new ModelIntegrityException (
					"com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND", tokens, null);
		}
		
		// return collection with PersonEntity
		return rtnCol;
	}

	/**
	 * Find Persons that are the owner
	 * of the access as specified by the subject's
	 * owner attribute (owner).  
	 * 
	 * @return a collection of discovered distinguished names.
	 */
	@Override
    public Collection<DistinguishedName> evaluateReferences ()
	throws ModelIntegrityException, ModelCommunicationException
	{
		// define any token for any returned exception
		Object[] tokens = { attribute, entity.getDistinguishedName().toString() };
		
		// get the owner attribute
		DirectoryObject dirObj = entity.getDirectoryObject();
		AttributeValue value = dirObj.getAttribute(attribute);
		if (value == null)
		{
			// Unlike evaluate, a missing owner is an integrity error here.
			throw new ModelIntegrityException (
					"com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND", tokens, null);
		}

		// create result collection
		Collection<DistinguishedName> results = new ArrayList<DistinguishedName>(1);
		
		// add the owner to the results
		results.add( new DistinguishedName(value.getString()) );
		
		// return results
		return results;
	}
	
	/**
	 * Determine if the specified entity is an owner of the access
	 * 
	 * @return true if specified node is the owner
	 */
	@Override
	public boolean doesParticipate (DirectoryObjectEntity participant)
	throws ModelIntegrityException, ModelCommunicationException
	{
		// get the subject's owner attribute
		DirectoryObject dirObj = entity.getDirectoryObject();
		// Matching relies on DistinguishedName.equals between the owner value and the
		// participant's DN. No directory lookup is made.
		AttributeValue value = dirObj.getAttribute(attribute);
		if (value == null)
			return false;
		
		// create distinguished name of person
		DistinguishedName personDN = new DistinguishedName (value.getString());

		// get distinguished name of participant
		DistinguishedName participateDN = participant.getDistinguishedName();
		
		// return true if participant matches the person owner
		return personDN.equals (participateDN);
	}
	
}

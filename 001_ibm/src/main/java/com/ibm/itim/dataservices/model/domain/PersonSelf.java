/*
 * Models a person's relationship to itself. Evaluation yields a one-element collection that holds
 * the subject entity or its DN, and participation holds only for an entity with the same DN.
 * setSubject must be called first, because every other method reads the stored entity.
 */
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.Relationship;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

/**
 * Simple reflexive relationship between a PersonEntity and itself.
 * Evaluation of this relationship will return the PersonEntity.
 */
public class PersonSelf implements Relationship {

	private PersonEntity entity;
	
	public PersonSelf() {}
	
	/**
	 * Anything other than a PersonEntity is rejected, null included.
	 */
	public void setSubject(DirectoryObjectEntity entity) {
		if ( !(entity instanceof PersonEntity) ) 
		{
			throw new IllegalArgumentException("Relationship subject must be a PersonEntity");
		}
		
		this.entity = (PersonEntity) entity;
	}
	
	public Collection evaluate() throws ModelIntegrityException,
			ModelCommunicationException {
		// Return the PersonEntity
		Collection rtnCol = new Vector(1) ;
		rtnCol.add(entity) ;
		return rtnCol ;
	}

	public Collection evaluateReferences() throws ModelIntegrityException,
			ModelCommunicationException {
		// Return DN of PersonEntity
		Collection result = new ArrayList(1) ;
		result.add(entity.getDistinguishedName());
		return result ;
	}

	public boolean doesParticipate(DirectoryObjectEntity participant) throws ModelIntegrityException,
	ModelCommunicationException {
		// Participation is decided by DN equality alone, so a different object for the same
		// directory entry also counts.
		DistinguishedName personDN = this.entity.getDistinguishedName();
		DistinguishedName participateDN= participant.getDistinguishedName();
		return personDN.equals(participateDN);	
	}

}

package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.Relationship;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Provides a relationship between a PersonEntity and a RoleEntity object.
 * Evaluation of this relationship will provide all of the Roles of the
 * PersonEntity.
 */
public class PersonRole implements Relationship  {
	
	/**
	 * Set only through setSubject. The evaluate and doesParticipate methods dereference it, so it
	 * must be set first.
	 */
	private PersonEntity entity;
	// Used to cache RoleEntity objects by DistinguishedName
	private Map roleCache = new HashMap();
	
	/**
	 * Empty constructor.
	 */
	public PersonRole() {};
		
	/**
	 * Performs a lookup of the Role identified by roleDN. If found it 
	 * returns the role otherwise it returns null.
	 * 
	 * @throws ModelIntegrityException
	 * @throws ModelCommunicationException
	 * @throws ObjectNotFoundException
	 */
	private RoleEntity getRole(DistinguishedName roleDN) 
		throws ModelIntegrityException, ModelCommunicationException, ObjectNotFoundException {
		
		RoleEntity result = null;
		
		if (roleDN != null) {
			// First check the cache
			result = (RoleEntity) roleCache.get(roleDN);
			// A role that is not found is not cached, so it is searched again on every call.
			if (result == null) {
				//not in the cache, search for the object.
				RoleSearch roleSearch = new RoleSearch();
				result = roleSearch.lookup(roleDN);
				if (result != null) {
					// Cached under the DN the found role reports. A later hit needs that DN to
					// equal the DN asked for.
					roleCache.put(result.getDistinguishedName(), result);
				}
			}
		}
		return result;
	}

	/**
	 * Set the subject of this relationship, must be a PersonEntity.
	 * @param entity
	 */
	public void setSubject(DirectoryObjectEntity entity) {
		if ( !(entity instanceof PersonEntity) ) 
		{
			throw new IllegalArgumentException("Relationship subject must be a PersonEntity");
		}
		this.entity = (PersonEntity) entity;
	}
	/**
	 * Evaluate this relationship which will provide the Roles associated with the PersonEntity.
	 * @return A Collection containing zero or more RoleEntity objects.
	 * @throws ModelIntegrityException
	 * @throws ModelCommunicationException
	 */
	public Collection evaluate() throws ModelIntegrityException,
			ModelCommunicationException {
		
		Collection result = null;
		
		Person person = (Person) entity.getDirectoryObject();
		Collection roleDNs = person.getRoles();
		// getRoles must not return null here.
		if ( roleDNs.isEmpty() ) {
			// no roles
			result = new Vector(0);
		}
		else {
			result = new Vector(roleDNs.size());
			// lookup each role DN and populate the result 
			Iterator it = roleDNs.iterator();
			// One ObjectNotFoundException discards every role already found and fails the whole
			// evaluation.
			try {
				while ( it.hasNext() ) {
					// A lookup returning null adds a null element, so the result has one entry per
					// role DN.
					result.add(getRole((DistinguishedName) it.next()));
				}
			}
			catch ( ObjectNotFoundException onfe ) {
				// A referenced role that cannot be found is an integrity error
				throw new ModelIntegrityException(onfe.getMessage(),onfe);
			}
		}
		return result;
	}
 


	/**
	 * Performs the same evaluation as the evaluate() method, except will
	 * return only the DNs of the RoleEntities, does not return RoleEntity
	 * objects.
	 * @return A Collection containing zero or more DistinguishedName objects.
	 * @throws ModelIntegrityException
	 * @throws ModelCommunicationException
	 */
	public Collection evaluateReferences() throws ModelIntegrityException,
			ModelCommunicationException {
		
		// No role lookup happens here, so a DN whose role no longer exists is still returned,
		// though evaluate would fail on it.
		Person person = (Person) entity.getDirectoryObject();
		// return the DistinguishedNames of the 
		// Roles associated with this Person.
		return person.getRoles();
	}

	/**
	 * Determines if a Person belongs to the provided Role.
	 * @param participant the role to test.
	 * @return True if the Person belongs to the Role or false otherwise.
	 * @throws ModelIntegrityException if there is a problem with retrieving the associations.
	 * @throws ModelCommunicationException if there is a problem communicating with the data repository.
	 */
	public boolean doesParticipate(DirectoryObjectEntity participant)
			throws ModelIntegrityException, ModelCommunicationException {

		if (participant == null) return false;
		
		if (!(participant instanceof RoleEntity) ) {
			return false;
		}
		// Reads the raw role attribute rather than getRoles. Each value is turned into a
		// DistinguishedName through toString and compared with equals.
		DirectoryObject dirObj = (DirectoryObject) entity.getDirectoryObject();
		AttributeValue value = dirObj.getAttribute(Person.PERSON_ATTR_ROLE);

		if(value==null)
			return false;
		
		DistinguishedName participateDN= participant.getDistinguishedName();
		boolean participates=false;
		Collection roles = value.getValues();
		Iterator iter = roles.iterator();
		DistinguishedName roleDN=null;

		while(iter.hasNext()){
			roleDN = new DistinguishedName(iter.next().toString());
			if(roleDN.equals(participateDN)){
				participates=true;
				// The first matching DN settles the answer.
				break;
			}
		}
		
		return participates;
	}
}

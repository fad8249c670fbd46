package com.ibm.itim.dataservices.model;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Directory Objects are related if they are the same object.
 * 
 */
public class RelationshipSelf implements Relationship
{

    /** Entity associated with this relationship */
    private DirectoryObjectEntity entity;

    /**
     * Constructs a new identity relationship.
     * 
     */
    public RelationshipSelf()
    {
        super();
        // With no subject set, every query below reports no participants.
        this.entity = null;
    }

    /**
     * Returns true iff the given directory object is the same as the associated directory object.
     * 
     * @param participant directory object to test for same-ness.
     * @return true iff the given directory object is the same as the associated directory object.
     */
    public boolean doesParticipate(DirectoryObjectEntity participant)
            throws com.ibm.itim.dataservices.model.ModelIntegrityException, ModelCommunicationException 
    {
        if (entity == null) return false;
        
        // Participation is decided by the subject's equals. By the Object.equals contract, a null
        // participant never matches.
        if (entity.equals(participant)) return true;

        return false;
    }

    // implementing abstract methods of Relationship
    /**
     * Returns a collection of DirectoryObjects that participate in this relationship. A collection containing the
     * original directory object.
     * 
     *@exception ModelCommunicationException
     *@exception ModelIntegrityException
     * @return a collection of DirectoryObjects that participate in this relationship.
     */
    public Collection evaluate() throws ModelIntegrityException, ModelCommunicationException 
    {
        // Returns a new empty list on each call, never null.
        if (entity == null) return new ArrayList();
        
        Collection retCol = new ArrayList(1);
        retCol.add(entity);
        
		return retCol;
    }

    public Collection evaluateReferences() throws com.ibm.itim.dataservices.model.ModelIntegrityException,
            ModelCommunicationException 
    {
        if (entity == null) return new ArrayList();
        
        Collection retCol = new ArrayList(1);
        // Holds the subject's distinguished name rather than the entity itself.
        retCol.add(entity.getDistinguishedName());
        return retCol;
    }

    /**
     * Replaces any earlier subject. Passing null returns the relationship to its empty state.
     */
    public void setSubject(DirectoryObjectEntity sourceDirectoryObject)
    {
        this.entity = sourceDirectoryObject;
    }

}

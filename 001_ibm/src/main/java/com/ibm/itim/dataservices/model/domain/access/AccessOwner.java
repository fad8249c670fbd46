/*
 * Models the relationship between an access entity and the person named in its "owner" attribute.
 * setSubject must be called before any other method, because each of them reads the subject's
 * directory object. evaluate resolves the owner DN to a person object through PersonSearch.
 * evaluateReferences returns only the DN, and doesParticipate compares it with a given entity's
 * DN. A missing owner is handled three different ways: evaluate returns an empty collection,
 * evaluateReferences throws, and doesParticipate returns false.
 */
package com.ibm.itim.dataservices.model.domain.access;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.Relationship;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.logging.SystemLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

/**
 * Implements the "owner" references.
 * 
 */
public class AccessOwner implements Relationship {

    /**
     * Stays null until setSubject is called; the evaluate and participation methods dereference it
     * without checking.
     */
    private DirectoryObjectEntity entity = null;

    /**
     * Sets the subject of the relationship.
     * 
     * @param entity
     *            DirectoryObjectEntity
     */
    public void setSubject(DirectoryObjectEntity entity) {
        this.entity = entity;
    }

    /**
     * Returns collection of DirectoryObjects participating in this relationship
     * 
     * @exception ModelIntegrityException
     * @exception ModelCommunicationException
     */
    public Collection evaluate() throws ModelIntegrityException,
            ModelCommunicationException {
        final String thisMethod = "evaluate()";
        // The error tokens are the relationship name and the subject's DN, used in the
        // RELATIONSHIP_NOT_FOUND message.
        Object[] tokens = new Object[2];
        tokens[0] = "owner";
        tokens[1] = entity.getDistinguishedName().toString();
        DirectoryObject dirObj = entity.getDirectoryObject();
        AttributeValue value = dirObj.getAttribute("owner");
        if (value == null) {
            // An entity with no owner yields an empty result here rather than an error.
            return new Vector(0);
        } else {
            Collection rtnCol = new Vector(1);
            DistinguishedName personDN = new DistinguishedName(value
                    .getString());
            PersonSearch dirSearch = new PersonSearch();
            try {
                // If the stored DN names no existing person, the lookup's ObjectNotFoundException
                // is logged and reported as a ModelIntegrityException, because the reference
                // itself is dangling.
                rtnCol.add(dirSearch.lookup(personDN));
                return rtnCol;
            } catch (ObjectNotFoundException ex) {
                SystemLog.getInstance().logError(this, thisMethod,
                        ex.getMessageId());
                throw new ModelIntegrityException(
                        "com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND",
                        tokens, null);
            }
        }
    }

    /**
     * Returns DistinguishedName of participating entities in this relationship.
     * 
     * @exception ModelIntegrityException
     * @exception ModelCommunicationException
     */
    public Collection evaluateReferences() throws ModelIntegrityException,
            ModelCommunicationException {
        Object[] tokens = new Object[2];
        tokens[0] = "owner";
        tokens[1] = entity.getDistinguishedName().toString();
        DirectoryObject dirObj = entity.getDirectoryObject();
        AttributeValue value = dirObj.getAttribute("owner");
        // Unlike evaluate, a missing owner counts as an integrity error here.
        if (value == null) {
            throw new ModelIntegrityException(
                    "com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND", tokens,
                    null);
        } else {
            // Returns the stored DN without looking the person up, so no person search is made.
            Collection results = new ArrayList(1);
            results.add(new DistinguishedName(value.getString()));
            return results;
        }
    }

    /**
     * Returns true if the DirectoryObjectEntity participates in this
     * relationship.
     * 
     * @exception ModelIntegrityException
     * @exception ModelCommunicationException
     */
    public boolean doesParticipate(DirectoryObjectEntity participant)
            throws ModelIntegrityException, ModelCommunicationException {
        DirectoryObject dirObj = entity.getDirectoryObject();
        AttributeValue value = dirObj.getAttribute("owner");
        if (value == null) {
            return false;
        } else {
            DistinguishedName personDN = new DistinguishedName(value
                    .getString());
            DistinguishedName participateDN = participant
                    .getDistinguishedName();
            // The result depends on DistinguishedName.equals. For example, an owner value equal to
            // the participant's DN gives true, and an absent owner gives false before any
            // comparison.
            return personDN.equals(participateDN);
        }
    }

}

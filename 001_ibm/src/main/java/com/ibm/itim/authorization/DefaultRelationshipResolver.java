/*
 * Answers parent and relationship lookups by delegating to the entity itself.
 * ObjectNotFoundException and InstantiationException raised while fetching a relationship are
 * rethrown as ModelCommunicationException carrying the relationship name and the original cause.
 * Callers therefore handle only the two model exceptions declared by RelationshipResolver.
 */
package com.ibm.itim.authorization;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.Relationship;

import java.util.Collection;

public class DefaultRelationshipResolver implements RelationshipResolver {

	/**
	 * {@inheritDoc}
	 */
	public DirectoryObjectEntity getParent(DirectoryObjectEntity entity)
			throws ModelIntegrityException, ModelCommunicationException {
		// Returns whatever the entity reports; this resolver adds no null check of its own.
		return entity.getParent();
	}

	/**
	 * {@inheritDoc}
	 */
	public Collection<DirectoryObjectEntity> getRelated(
			DirectoryObjectEntity entity, String relationshipName)
			throws ModelIntegrityException, ModelCommunicationException {
		Collection<DirectoryObjectEntity> result = null;
		try {
			Relationship relationship = entity
					.getRelationship(relationshipName);
			// Looks up the named relationship and evaluates it to get the related entities.
			result = relationship.evaluate();
		} catch (ObjectNotFoundException e) {
			throw new ModelCommunicationException(
					"Could not get relationship " + relationshipName, e);
		} catch (InstantiationException e) {
			throw new ModelCommunicationException(
					"Could not create relationship " + relationshipName, e);
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	public Relationship getRelationship(DirectoryObjectEntity entity,
			String relationship) throws ModelIntegrityException,
			ModelCommunicationException {
		Relationship result = null;
		try {
			// Returns the relationship without evaluating it, unlike getRelated.
			result = entity.getRelationship(relationship);
		} catch (ObjectNotFoundException e) {
			throw new ModelCommunicationException(
					"Could not get relationship " + relationship, e);
		} catch (InstantiationException e) {
			throw new ModelCommunicationException(
					"Could not create relationship " + relationship, e);
		}
		return result;
	}

}

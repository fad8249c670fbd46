package com.ibm.itim.dataservices.model;

import java.util.Collection;

/**
 * A named relationship of an entity (its subject) to other entities: the entities it relates the
 * subject to, and their names.
 */
public interface Relationship {

    public void setSubject(DirectoryObjectEntity subject);

    /** The entities related to the subject. */
    public Collection evaluate() throws ModelIntegrityException, ModelCommunicationException;

    /** The names of the entities related to the subject. */
    public Collection evaluateReferences() throws ModelIntegrityException, ModelCommunicationException;

    /** Whether the entity is one the subject is related to. */
    public boolean doesParticipate(DirectoryObjectEntity participant) throws ModelIntegrityException,
            ModelCommunicationException;
}

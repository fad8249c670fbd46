package com.ibm.itim.dataservices.model;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A directory object's relationship to the organizational container it belongs to (erparent).
 */
public class RelationshipParent implements Relationship {

    private DirectoryObjectEntity entity;

    public void setSubject(DirectoryObjectEntity subject) {
        this.entity = subject;
    }

    /** The parent container entity; empty when the subject has none. */
    public Collection evaluate() throws ModelIntegrityException, ModelCommunicationException {
        Collection parents = new ArrayList(1);
        DirectoryObjectEntity parent = entity == null ? null : entity.getParent();
        if (parent != null) {
            parents.add(parent);
        }
        return parents;
    }

    /** The DN of the parent (an account's: its service's); empty when the subject has none. */
    public Collection evaluateReferences() throws ModelIntegrityException, ModelCommunicationException {
        Collection refs = new ArrayList(1);
        for (Object parent : evaluate()) {
            refs.add(((DirectoryObjectEntity) parent).getDistinguishedName());
        }
        return refs;
    }

    public boolean doesParticipate(DirectoryObjectEntity participant) throws ModelIntegrityException,
            ModelCommunicationException {
        return participant != null && evaluateReferences().contains(participant.getDistinguishedName());
    }
}

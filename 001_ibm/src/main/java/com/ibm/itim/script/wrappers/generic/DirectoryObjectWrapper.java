package com.ibm.itim.script.wrappers.generic;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.Relationship;
import com.ibm.itim.script.ScriptException;

/**
 * Script wrapper for a directory object (and its entity, when one is enclosed). Its properties
 * are the attributes of the object.
 */
public class DirectoryObjectWrapper extends GenericObjectWrapper {

    protected DirectoryObject directoryObject = null;
    protected DirectoryObjectEntity directoryObjectEntity = null;

    public DirectoryObjectWrapper() {
        super();
    }

    public DirectoryObjectWrapper(DirectoryObject directoryObject) {
        super(directoryObject);
        this.directoryObject = directoryObject;
    }

    public DirectoryObjectWrapper(DirectoryObjectEntity directoryObjectEntity) {
        this(directoryObjectEntity.getDirectoryObject());
        this.directoryObjectEntity = directoryObjectEntity;
    }

    /** Encloses the entity, for constructors that look the object up first. */
    protected void init(DirectoryObjectEntity entity) {
        directoryObjectEntity = entity;
        directoryObject = entity.getDirectoryObject();
        directoryEntry = directoryObject;
        javaObject = directoryObject;
    }

    /** The entity of that DN, as the search finds it. */
    protected static DirectoryObjectEntity lookup(DirectoryObjectSearch search, String dn) throws ScriptException {
        try {
            return search.lookup(new DistinguishedName(dn));
        } catch (ModelCommunicationException e) {
            throw new ScriptException(e.getMessage(), e.getTokens(), e);
        } catch (ObjectNotFoundException e) {
            throw new ScriptException(e.getMessage(), e.getTokens(), e);
        }
    }

    protected DirectoryObject getDirectoryObject() {
        return directoryObject;
    }

    /** Wrappers of the objects the relationship leads to. */
    protected DirectoryObjectWrapper[] getRelationship(Relationship rel) throws ScriptException, ModelIntegrityException {
        try {
            return getObjectWrapper(rel.evaluate());
        } catch (ModelCommunicationException e) {
            throw new ScriptException(e.getMessageId(), e);
        }
    }

    /** The distinguished name, or "" for an object not yet in the directory. */
    public String getDn() {
        return directoryObject == null || directoryObject.getDistinguishedName() == null ? ""
            : directoryObject.getDistinguishedName().getAsString();
    }

    public String getName() {
        return directoryObject == null ? "" : directoryObject.getName();
    }

    public String getProfileName() {
        return directoryObject == null ? "" : directoryObject.getProfileName();
    }
}

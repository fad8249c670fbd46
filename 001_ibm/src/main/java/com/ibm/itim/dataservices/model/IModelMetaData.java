/*
 * Registers entity classes and the relationships between them. The define methods add entries and
 * the getters resolve them, while loadTable fills the table from a stream that may be missing or
 * unreadable.
 */
package com.ibm.itim.dataservices.model;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collection;
import java.util.Set;

/** The data model's table of entity classes and of their relationships. */
public interface IModelMetaData {

    public void defineClass(Class targetClass) throws ModelIntegrityException;

    public void defineEntity(String cl, String auxClassName, String category) throws ClassNotFoundException,
            ModelIntegrityException;

    public void defineRelationship(Class owningClass, String relationshipName, Class targetClass)
            throws ModelIntegrityException;

    public void defineRelationship(String targetClassName, String relationshipName, Class targetClass)
            throws ModelIntegrityException;

    public Collection<String> getClasses() throws ModelIntegrityException;

    /**
     * DirectoryObjectEntity.getEntity passes an object's full class list and treats
     * ObjectNotFoundException as "no entity class".
     */
    public Class getEntity(Collection<String> auxObjectClasses) throws ObjectNotFoundException, ModelIntegrityException;

    public String getEntityCategory(Collection<String> objectClasses) throws ModelIntegrityException;

    /**
     * Callers pass the entity's runtime class, so the lookup depends on which subclass made the
     * call.
     */
    public Class getRelationship(Class owningClass, String relationshipName) throws ObjectNotFoundException,
            ModelIntegrityException;

    public Set<String> getSubjectCategories(String relationshipName) throws ModelIntegrityException;

    public Collection<String> getSupportedRelationships(Class entityCls) throws ObjectNotFoundException,
            ModelIntegrityException;

    public void loadTable() throws IOException, FileNotFoundException, ModelIntegrityException;
}

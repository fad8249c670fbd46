package com.ibm.itim.dataservices.model;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.Collection;
import java.util.Set;

/**
 * Serializable bridge that delegates every call to the ModelMetaData
 * singleton, the meta model that defines which entity classes support which
 * relationships.
 */
public class ModelMetaDataBridge implements IModelMetaData, Serializable {

    /**
     * The class has no instance fields, so serialization carries no state. A deserialized bridge
     * still reaches the live singleton.
     */
    private static final long serialVersionUID = 8577931704751436047L;

    /**
     * Constructor
     */
    public ModelMetaDataBridge() {
        super();
    }

    /**
     * Define an EntityClass reference.
     *
     */
    public void defineClass(Class targetClass) throws ModelIntegrityException {
        // Every method fetches ModelMetaData.getInstance() at call time instead of holding a
        // reference. A bridge deserialized in another JVM therefore uses that JVM's singleton.
        ModelMetaData.getInstance().defineClass(targetClass);
    }

    /**
     * Define an EntityClass reference.
     *
     */
    public void defineEntity(String cl, String auxClassName, String category) throws ClassNotFoundException,
            ModelIntegrityException {
        // The arguments are passed through unchecked, and exceptions from the singleton propagate
        // unchanged.
        ModelMetaData.getInstance().defineEntity(cl, auxClassName, category);

    }

    /**
     * Define a relationship supported by the given class.
     *
     */
    public void defineRelationship(Class owningClass, String relationshipName, Class targetClass)
            throws ModelIntegrityException {
        ModelMetaData.getInstance().defineRelationship(owningClass, relationshipName, targetClass);
    }

    /**
     * Define a relationship supported by the class with the given name.
     *
     */
    public void defineRelationship(String targetClassName, String relationshipName, Class targetClass)
            throws ModelIntegrityException {
        ModelMetaData.getInstance().defineRelationship(targetClassName, relationshipName, targetClass);
    }

    /**
     * Return the names of the defined classes.
     *
     */
    public Collection<String> getClasses() throws ModelIntegrityException {
        return ModelMetaData.getInstance().getClasses();
    }

    /**
     * Get entity base class.
     *
     */
    public Class getEntity(Collection<String> auxObjectClasses) throws ObjectNotFoundException, ModelIntegrityException {
        return ModelMetaData.getInstance().getEntity(auxObjectClasses);

    }

    /**
     * Get the category name for the given object classes.
     *
     */
    public String getEntityCategory(Collection<String> objectClasses) throws ModelIntegrityException {
        return ModelMetaData.getInstance().getEntityCategory(objectClasses);

    }

    /**
     * Get relationship class.
     *
     */
    public Class getRelationship(Class owningClass, String relationshipName) throws ObjectNotFoundException,
            ModelIntegrityException {

        return ModelMetaData.getInstance().getRelationship(owningClass, relationshipName);
    }

    /**
     * Get subject entity categories for a relationship.
     *
     */
    public Set<String> getSubjectCategories(String relationshipName) throws ModelIntegrityException {
        return ModelMetaData.getInstance().getSubjectCategories(relationshipName);
    }

    /**
     * Get supported relationship classes.
     *
     */
    public Collection<String> getSupportedRelationships(Class entityCls) throws ObjectNotFoundException,
            ModelIntegrityException {

        return ModelMetaData.getInstance().getSupportedRelationships(entityCls);
    }

    /**
     * Load the meta model.
     *
     */
    public void loadTable() throws IOException, FileNotFoundException, ModelIntegrityException {
        // Loads into the shared singleton, so the result is visible to every bridge instance and
        // to direct ModelMetaData users.
        ModelMetaData.getInstance().loadTable();
    }

}

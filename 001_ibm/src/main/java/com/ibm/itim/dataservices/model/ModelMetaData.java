package com.ibm.itim.dataservices.model;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * The data model's table: which entity class (and category) serves the entries of an object
 * class, and which relationship classes an entity class has, by name. The table is loaded from
 * dataModel.properties on the class path: lines "entity.&lt;object class&gt;=&lt;entity class&gt;,&lt;category&gt;"
 * and "relationship.&lt;entity class&gt;.&lt;name&gt;=&lt;relationship class&gt;".
 */
public class ModelMetaData {
    private static final String TABLE = "dataModel.properties";
    private static ModelMetaData instance;

    private final Set<String> classes = new LinkedHashSet<String>();
    private final Map<String, String[]> entities = new LinkedHashMap<String, String[]>();
    private final Map<String, Map<String, Class>> relationships = new HashMap<String, Map<String, Class>>();

    public static synchronized ModelMetaData getInstance() {
        if (instance == null) {
            ModelMetaData table = new ModelMetaData();
            try {
                table.loadTable();
            } catch (Exception e) {
                throw new IllegalStateException("The data model table " + TABLE + " could not be loaded", e);
            }
            instance = table;
        }
        return instance;
    }

    public synchronized void defineClass(Class targetClass) throws ModelIntegrityException {
        classes.add(targetClass.getName());
    }

    /** The entity class cl (of the category) serves the entries of the object class auxClassName. */
    public synchronized void defineEntity(String cl, String auxClassName, String category)
            throws ClassNotFoundException, ModelIntegrityException {
        Class.forName(cl);
        classes.add(cl);
        entities.put(auxClassName.toLowerCase(), new String[] { cl, category });
    }

    public void defineRelationship(Class owningClass, String relationshipName, Class targetClass)
            throws ModelIntegrityException {
        defineRelationship(owningClass.getName(), relationshipName, targetClass);
    }

    /** The relationship relationshipName of the entity class targetClassName is the class targetClass. */
    public synchronized void defineRelationship(String targetClassName, String relationshipName, Class targetClass)
            throws ModelIntegrityException {
        if (!Relationship.class.isAssignableFrom(targetClass)) {
            throw new ModelIntegrityException("com.ibm.itim.dataservices.INVALID_RELATIONSHIP",
                    new Object[] { relationshipName, targetClass.getName() }, null);
        }
        Map<String, Class> named = relationships.get(targetClassName);
        if (named == null) {
            named = new LinkedHashMap<String, Class>();
            relationships.put(targetClassName, named);
        }
        named.put(relationshipName, targetClass);
    }

    public synchronized Collection<String> getClasses() throws ModelIntegrityException {
        return new LinkedHashSet<String>(classes);
    }

    /** The entity class of the first of the object classes that one serves. */
    public synchronized Class getEntity(Collection<String> auxObjectClasses) throws ObjectNotFoundException,
            ModelIntegrityException {
        String[] entity = find(auxObjectClasses);
        if (entity == null) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.ENTITY_NOT_FOUND",
                    new Object[] { auxObjectClasses });
        }
        try {
            return Class.forName(entity[0]);
        } catch (ClassNotFoundException e) {
            throw new ModelIntegrityException("com.ibm.itim.dataservices.ENTITY_NOT_FOUND",
                    new Object[] { entity[0] }, e);
        }
    }

    /** The category of the entries of the object classes, or null when no entity serves them. */
    public synchronized String getEntityCategory(Collection<String> objectClasses) throws ModelIntegrityException {
        String[] entity = find(objectClasses);
        return entity == null ? null : entity[1];
    }

    /** The class of the relationship of the entity class (or of a class it extends). */
    public synchronized Class getRelationship(Class owningClass, String relationshipName)
            throws ObjectNotFoundException, ModelIntegrityException {
        for (Class c = owningClass; c != null; c = c.getSuperclass()) {
            Map<String, Class> named = relationships.get(c.getName());
            if (named != null && named.containsKey(relationshipName)) {
                return named.get(relationshipName);
            }
        }
        throw new ObjectNotFoundException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND",
                new Object[] { relationshipName, owningClass.getName() });
    }

    /** The categories of the entities that have the relationship. */
    public synchronized Set<String> getSubjectCategories(String relationshipName) throws ModelIntegrityException {
        Set<String> categories = new LinkedHashSet<String>();
        for (String[] entity : entities.values()) {
            try {
                getRelationship(Class.forName(entity[0]), relationshipName);
                categories.add(entity[1]);
            } catch (ObjectNotFoundException e) {
                // the entity has no such relationship
            } catch (ClassNotFoundException e) {
                throw new ModelIntegrityException("com.ibm.itim.dataservices.ENTITY_NOT_FOUND",
                        new Object[] { entity[0] }, e);
            }
        }
        return categories;
    }

    /** The names of the relationships of the entity class and of the classes it extends. */
    public synchronized Collection<String> getSupportedRelationships(Class entityCls) throws ObjectNotFoundException,
            ModelIntegrityException {
        Set<String> names = new LinkedHashSet<String>();
        for (Class c = entityCls; c != null; c = c.getSuperclass()) {
            Map<String, Class> named = relationships.get(c.getName());
            if (named != null) {
                names.addAll(named.keySet());
            }
        }
        return names;
    }

    public void loadTable() throws IOException, FileNotFoundException, ModelIntegrityException {
        Properties table = new Properties();
        try (InputStream in = ModelMetaData.class.getClassLoader().getResourceAsStream(TABLE)) {
            if (in == null) {
                throw new FileNotFoundException(TABLE);
            }
            table.load(in);
        }
        try {
            for (String key : table.stringPropertyNames()) {
                String value = table.getProperty(key).trim();
                if (key.startsWith("entity.")) {
                    String[] entity = value.split("\\s*,\\s*");
                    defineEntity(entity[0], key.substring("entity.".length()), entity[1]);
                } else if (key.startsWith("relationship.")) {
                    int dot = key.lastIndexOf('.');
                    defineRelationship(key.substring("relationship.".length(), dot), key.substring(dot + 1),
                            Class.forName(value));
                }
            }
        } catch (ClassNotFoundException e) {
            throw new ModelIntegrityException("com.ibm.itim.dataservices.ENTITY_NOT_FOUND",
                    new Object[] { e.getMessage() }, e);
        }
    }

    private String[] find(Collection<String> objectClasses) {
        for (Iterator it = objectClasses.iterator(); it.hasNext();) {
            String[] entity = entities.get(String.valueOf(it.next()).toLowerCase());
            if (entity != null) {
                return entity;
            }
        }
        return null;
    }
}

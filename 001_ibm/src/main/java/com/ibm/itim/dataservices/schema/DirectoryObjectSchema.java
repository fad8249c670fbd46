package com.ibm.itim.dataservices.schema;

import java.util.Map;
import java.util.TreeMap;

/** The schema of a kind of entry: the attributes (by name, case ignored) its object classes allow. */
public class DirectoryObjectSchema {
    private final Map<String, SchemaAttribute> attributes = new TreeMap<String, SchemaAttribute>(
            String.CASE_INSENSITIVE_ORDER);

    /** Adds the attributes the class (and the classes above it) allows. */
    public void setClassDef(SchemaClass classDef) throws SchemaException {
        LDAPSchema schema = new LDAPSchema();
        for (String name : schema.getClassSchemaAttributes(classDef.getName())) {
            attributes.put(name, schema.getAttributeSchema(name));
        }
    }

    public Map getAllAttributes() {
        return attributes;
    }
}

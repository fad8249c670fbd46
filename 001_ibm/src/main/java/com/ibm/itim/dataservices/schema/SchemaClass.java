package com.ibm.itim.dataservices.schema;

import java.io.Serializable;
import java.util.Collection;

/** The schema definition of an object class: its name and the attributes its entries must have. */
public class SchemaClass implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String name;
    private final Collection<String> required;

    public SchemaClass(String name, Collection<String> required) {
        this.name = name;
        this.required = required;
    }

    private String oid;
    private String superior;

    /** The class with its object identifier and the class it is defined below. */
    public SchemaClass(String name, Collection<String> required, String oid, String superior) {
        this(name, required);
        this.oid = oid;
        this.superior = superior;
    }

    public String getOid() {
        return oid;
    }

    /** The class this one is defined below (its SUP), or null. */
    public String getSuperior() {
        return superior;
    }

    public String getName() {
        return name;
    }

    /** The attributes the class's entries must have, with those of the classes it is defined below. */
    public Collection<String> getRequiredAttributes() {
        return required;
    }
}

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

    public String getName() {
        return name;
    }

    /** The attributes the class's entries must have, with those of the classes it is defined below. */
    public Collection<String> getRequiredAttributes() {
        return required;
    }
}

package com.ibm.itim.dataservices.model;

import java.io.Serializable;

/**
 * An operation a category or a profile of entries offers (its lifecycle operation): its name, whether
 * the system defines it, and whether it is static (called on the category, not on one entry).
 */
public class ObjectProfileOperation implements Serializable {
    private final String name;
    private final boolean system;
    private final boolean isStatic;

    ObjectProfileOperation(String name, boolean system, boolean isStatic) {
        this.name = name;
        this.system = system;
        this.isStatic = isStatic;
    }

    public String getName() {
        return name;
    }

    public boolean isSystem() {
        return system;
    }

    public boolean isStatic() {
        return isStatic;
    }
}

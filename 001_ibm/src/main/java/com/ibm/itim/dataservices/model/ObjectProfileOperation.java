package com.ibm.itim.dataservices.model;

import java.io.Serializable;

/**
 * An operation a category or a profile of entries offers (its lifecycle operation): its name, whether
 * the system defines it, whether it is static (called on the category, not on one entry), and the
 * process definition that runs it.
 */
public class ObjectProfileOperation implements Serializable {
    private final String name;
    private final boolean system;
    private final boolean isStatic;
    private final DistinguishedName definitionDN;

    ObjectProfileOperation(String name, boolean system, boolean isStatic, DistinguishedName definitionDN) {
        this.name = name;
        this.system = system;
        this.isStatic = isStatic;
        this.definitionDN = definitionDN;
    }

    /** The process definition that runs the operation (null when none is named). */
    public DistinguishedName getDefinitionDN() {
        return definitionDN;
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

    /** The XML form ObjectProfileOperationFactory reads. */
    public String toXML() {
        return "<operation name=\"" + esc(name) + "\" system=\"" + system + "\" static=\"" + isStatic + "\""
                + (definitionDN == null ? "" : " definition=\"" + esc(definitionDN.getAsString()) + "\"") + "/>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }
}

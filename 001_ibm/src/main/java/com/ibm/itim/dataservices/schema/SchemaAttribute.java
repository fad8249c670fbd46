/*
 * Immutable record of one attribute's schema definition as LDAPSchema.getAttributeSchema builds
 * it. The oid, syntax and equality are null when the definition lacks them, and singleValued is
 * false unless the definition says true.
 */
package com.ibm.itim.dataservices.schema;

import java.io.Serializable;

/** The schema definition of an attribute: its name, OID, whether it is single-valued, its syntax and equality rule. */
public class SchemaAttribute implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String name;
    private final String oid;
    private final boolean singleValued;
    private final String syntax;
    private final String equality;

    public SchemaAttribute(String name, String oid, boolean singleValued, String syntax, String equality) {
        this.name = name;
        this.oid = oid;
        this.singleValued = singleValued;
        this.syntax = syntax;
        this.equality = equality;
    }

    public String getName() {
        return name;
    }

    public String getOID() {
        return oid;
    }

    public boolean isSingleValued() {
        return singleValued;
    }

    /**
     * For a subtype with no SYNTAX of its own, this holds the syntax inherited from its superior
     * type.
     */
    public String getSyntax() {
        return syntax;
    }

    public String getEquality() {
        return equality;
    }
}

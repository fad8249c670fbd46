/*
 * Adds to an analysis error the entry it concerns: its DN and two codes, both -1 until set, which
 * marks a type or error kind never given.
 */
package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.dataservices.model.DistinguishedName;

/**
 * An analysis error about an entry: its type (0 person, 1 service, 3 account) and what went wrong
 * with it (0 not found, 1 not readable).
 */
public class EntityError extends AnalysisError {
    private static final long serialVersionUID = 1L;

    private int entityType = -1;
    private int entityErrorType = -1;
    private DistinguishedName entityDN;

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public int getEntityType() {
        return entityType;
    }

    public void setEntityErrorType(int entityErrorType) {
        this.entityErrorType = entityErrorType;
    }

    public int getEntityErrorType() {
        return entityErrorType;
    }

    public void setEntityDN(DistinguishedName entityDN) {
        this.entityDN = entityDN;
    }

    public DistinguishedName getEntityDN() {
        return entityDN;
    }

    public String toString() {
        // For a person not found with a cause set, the text reads "entity type 0, error 0, <dn>:
        // <message>"; without an exception the colon part is left off.
        return "entity type " + entityType + ", error " + entityErrorType + ", " + entityDN
                + (getException() == null ? "" : ": " + getErrorMessage());
    }
}

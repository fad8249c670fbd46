/*
 * Keeps the violations found for one account in the order they were added and hands them back
 * whole or filtered by type code. getAll returns the live set itself, so changes made through it
 * reach this object. Each typed getter instead scans every entry and builds a new set, so its
 * result is a separate copy.
 */
package com.ibm.itim.policy.dynanalysis;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The provisioning parameter violations found on one account (ACParameterViolation), all of them
 * or those of one type.
 */
class ACParameterViolations {

    /**
     * A LinkedHashSet keeps insertion order. ACParameterViolation does not override equals, so
     * adding the same instance twice keeps one entry, while two distinct objects with equal fields
     * are both kept.
     */
    private final Set<ACParameterViolation> violations = new LinkedHashSet<ACParameterViolation>();

    public void addViolation(ACParameterViolation violation) {
        violations.add(violation);
    }

    public Set<ACParameterViolation> getAll() {
        return violations;
    }

    public Set<ACParameterViolation> getMissingRequiredAttributeValueViolations() {
        return ofType(0);
    }

    public Set<ACParameterViolation> getDisallowedAttributeValueViolations() {
        return ofType(1);
    }

    public Set<ACParameterViolation> getNonCompliantAttributeValueViolations() {
        return ofType(2);
    }

    public Set<ACParameterViolation> getDisallowedAttributeViolations() {
        return ofType(3);
    }

    public Set<ACParameterViolation> getDisallowedAttributeChangeViolations() {
        return ofType(4);
    }

    /**
     * A type code that no violation carries, such as 5, yields an empty set rather than null.
     */
    private Set<ACParameterViolation> ofType(int type) {
        Set<ACParameterViolation> found = new LinkedHashSet<ACParameterViolation>();
        for (ACParameterViolation v : violations) {
            if (v.getViolationType() == type) {
                found.add(v);
            }
        }
        return found;
    }

    /**
     * Puts each violation on its own line, led by a newline and a tab, so an empty collection
     * prints as an empty string.
     */
    public String toString() {
        StringBuilder b = new StringBuilder();
        for (ACParameterViolation v : violations) {
            b.append("\n\t").append(v);
        }
        return b.toString();
    }
}

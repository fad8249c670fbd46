/*
 * Holds the operations string and the attributes one permission covers, with a flag for all
 * attributes; clone copies the attribute list so the copy can change independently.
 */
package com.ibm.itim.dataservices.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * The operations ("r", "w", "rw") a permission of an access control item gives on attributes: the
 * attributes named, or all attributes of the target.
 */
public class AttributeRight implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;
    /**
     * Starts empty, so an item with no operations attribute renders with no operations prefix.
     */
    private String operations = "";
    private boolean forAllAttributes;
    private Collection<String> attributes = new ArrayList<String>();

    public String getOperations() {
        return operations;
    }

    public void setOperations(String operations) {
        this.operations = operations;
    }

    public boolean isForAllAttributes() {
        return forAllAttributes;
    }

    public void setForAllAttributes(boolean forAllAttributes) {
        this.forAllAttributes = forAllAttributes;
    }

    public Collection<String> getAttributes() {
        return attributes;
    }

    public AttributeRight clone() {
        try {
            AttributeRight copy = (AttributeRight) super.clone();
            // super.clone shares the list, so the attribute list is replaced with a copy.
            copy.attributes = new ArrayList<String>(attributes);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public String toString() {
        // For operations "rw" and attributes cn and sn this gives "rw[cn, sn]"; with the
        // all-attributes flag it gives "rw*" and the list is not shown.
        return operations + (forAllAttributes ? "*" : attributes.toString());
    }
}

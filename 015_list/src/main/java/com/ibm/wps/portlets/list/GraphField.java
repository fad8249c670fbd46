/*
 * Models one labelled series for a graph: a label plus an ordered list of GraphFieldValue entries,
 * each pairing a value with its count. Values can be added and removed one at a time or replaced
 * as a whole. Callers always get them back as a fresh array.
 */
package com.ibm.wps.portlets.list;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * GraphField
 */
public class GraphField implements Serializable {
    private String fieldLabel = null;
    /**
     * Kept in insertion order, and duplicates are allowed.
     */
    private List fieldValues = new ArrayList(10);

    public GraphField() {
    }
    
    public GraphField(String fieldLabel) {
        setFieldLabel(fieldLabel);
    }
    
    public GraphField(String fieldLabel, GraphFieldValue[] fieldValues) {
        setFieldLabel(fieldLabel);
        setFieldValues(fieldValues);
    }
    
    public String getFieldLabel() {
        return fieldLabel;
    }

    public void setFieldLabel(String fieldLabel) {
        this.fieldLabel = fieldLabel;
    }

    public void addFieldValue(GraphFieldValue fieldValue) {
        fieldValues.add(fieldValue);
    }
    public void removeFieldValue(GraphFieldValue fieldValue) {
        // List.remove relies on GraphFieldValue.equals, so this drops the first entry whose value
        // string matches, whatever its occurrence count.
        fieldValues.remove(fieldValue);
    }
    /**
     * A null array makes Arrays.asList throw a NullPointerException.
     */
    public void setFieldValues(GraphFieldValue[] fieldValues) {
        // copied into a modifiable list so values can still be added or removed
        this.fieldValues = new ArrayList(Arrays.asList(fieldValues));
    }
    
    public GraphFieldValue[] getFieldValues() {
        // Each call builds a new array, so changing it leaves this field's list untouched.
        return (GraphFieldValue[])fieldValues.toArray(
            new GraphFieldValue[fieldValues.size()]);  
    }
    
    /**
     * Two fields are equal when their labels match, both being null included; the values they hold
     * are not compared.
     */
    public boolean equals(Object o) {
        if(o != null && o instanceof GraphField) {
            String label = getFieldLabel();
            String otherLabel = ((GraphField)o).getFieldLabel();
            
            return (label == null && otherLabel == null) || (label != null && label.equals(otherLabel));
        }
        else
            return false;
    }
}

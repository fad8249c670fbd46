/*
 * One value of a graphed field together with the number of times it occurs. A GraphField holds a
 * list of these.
 */
package com.ibm.wps.portlets.list;

import java.io.Serializable;

/**
 * GraphFieldValue
 */
public class GraphFieldValue implements Serializable {
    private String value = null;
    /**
     * A count, left at 0 by the no-argument constructor and not range-checked by the setter.
     */
    private int occurrence = 0;

    public GraphFieldValue() {
    }

    public GraphFieldValue(String value, int occurrence) {
        setValue(value);
        setOccurrence(occurrence);
    }
    
    public void setValue(String value) {
        this.value = value;
    }
    
    public String getValue() {
        return value;
    }
    
    public void setOccurrence(int occurrence) {
        this.occurrence = occurrence;
    }
    
    public int getOccurrence() {
        return occurrence;
    }
    
    /**
     * Equality uses the value string only; for example ("Red", 10) equals ("Red", 3), because the
     * occurrence count is ignored.
     */
    public boolean equals(Object o) {
        if(o != null && o instanceof GraphFieldValue) {
            String thisValue = getValue();
            String otherValue = ((GraphFieldValue)o).getValue();
            
            return (thisValue == null && otherValue == null) || (thisValue != null && thisValue.equals(otherValue));
        }
        else
            return false;
    }
}

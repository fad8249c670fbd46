/*
 * Collects GraphField objects into one ordered set for graphing. Fields are added and removed one
 * at a time or replaced from an array. They are read back as a new array each call.
 */
package com.ibm.wps.portlets.list;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * GraphFieldSet
 * 
 * Holds the set of fields to be graphed.
 */
public class GraphFieldSet implements Serializable {
    private List fields = new ArrayList(10);
    
    /**
     * Builds a sample set of two fields, "Names" and "Colors", each with three value/count pairs.
     */
    public static void main(String[] args) {
        GraphFieldSet fieldsToBeGraphed = new GraphFieldSet();
        
        GraphField field1 = new GraphField("Names");
        field1.addFieldValue(new GraphFieldValue("Mike", 10));
        field1.addFieldValue(new GraphFieldValue("Bob", 40));
        field1.addFieldValue(new GraphFieldValue("Alex", 5));
        
        fieldsToBeGraphed.addField(field1);
        
        GraphField field2 = new GraphField("Colors");
        field2.addFieldValue(new GraphFieldValue("Brown", 5));
        field2.addFieldValue(new GraphFieldValue("Red", 10));
        field2.addFieldValue(new GraphFieldValue("Blue", 9));
        
        fieldsToBeGraphed.addField(field2);
    }
    
    public GraphFieldSet() {
    }
    
    public GraphFieldSet(GraphField[] fields) {
        setFields(fields);
    }
    
    public void addField(GraphField field) {
        // Duplicates are not checked for, so a field with an existing label is still appended.
        fields.add(field);
    }
    
    public void removeField(GraphField field) {
        // GraphField.equals compares labels only, so this removes the first field with the same
        // label, even if its values differ.
        fields.remove(field);
    }
    
    /**
     * Arrays.asList throws a NullPointerException when the array is null.
     */
    public void setFields(GraphField[] fields) {
        // copied into a modifiable list so fields can still be added or removed
        this.fields = new ArrayList(Arrays.asList(fields));
    }
    
    public GraphField[] getFields() {
        // The returned array is a copy of the list, so changes to it do not reach this set.
        return (GraphField[])fields.toArray(new GraphField[fields.size()]);
    }   
}

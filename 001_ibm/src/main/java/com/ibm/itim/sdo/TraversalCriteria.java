package com.ibm.itim.sdo;

import commonj.sdo.DataObject;
import commonj.sdo.Property;

/**
 * Decides what a traversal of a data graph takes: visit gives the value of a property to take
 * (null leaves the property out; for a many-valued property, the list whose items are taken),
 * visit with an item gives the object to take in the item's place (null takes the item); start
 * and end mark each data object taken.
 */
public interface TraversalCriteria {
    Object visit(DataObject obj, Property prop) throws SDOException;

    Object visit(DataObject obj, Property prop, DataObject dObj) throws SDOException;

    void startDataObject(DataObject dObj) throws SDOException;

    void endDataObject(DataObject dObj) throws SDOException;
}

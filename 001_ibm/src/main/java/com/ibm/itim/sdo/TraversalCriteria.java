package com.ibm.itim.sdo;

import commonj.sdo.DataObject;
import commonj.sdo.Property;

/**
 * Decides what a traversal of a data graph takes: visit gives the value of a property to take
 * (null leaves the property out), visit with an item gives the item of a many-valued property to
 * take (null leaves it out); start and end mark each data object taken.
 */
public interface TraversalCriteria {
    Object visit(DataObject obj, Property prop) throws SDOException;

    Object visit(DataObject obj, Property prop, DataObject dObj) throws SDOException;

    void startDataObject(DataObject dObj) throws SDOException;

    void endDataObject(DataObject dObj) throws SDOException;
}

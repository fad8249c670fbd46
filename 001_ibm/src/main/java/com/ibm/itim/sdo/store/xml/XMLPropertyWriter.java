package com.ibm.itim.sdo.store.xml;

import com.ibm.itim.sdo.SDOException;

import commonj.sdo.DataObject;
import commonj.sdo.Property;

import org.w3c.dom.Node;

/**
 * Writes one property of a data object as XML under the parent node; true when it was handled.
 */
public interface XMLPropertyWriter {

    boolean write(DataObject obj, Property property, Node parent) throws SDOException;
}

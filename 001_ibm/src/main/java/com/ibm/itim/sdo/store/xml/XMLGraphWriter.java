package com.ibm.itim.sdo.store.xml;

import com.ibm.itim.sdo.SDOException;
import com.ibm.itim.sdo.TraversalCriteria;

import commonj.sdo.DataGraph;

import org.w3c.dom.Node;

/** Writes a data graph as XML below the root node (a document) and out. */
public interface XMLGraphWriter {

    void write(DataGraph graph, Node root, TraversalCriteria constraint) throws SDOException;
}

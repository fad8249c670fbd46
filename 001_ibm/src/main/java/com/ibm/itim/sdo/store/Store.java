package com.ibm.itim.sdo.store;

import com.ibm.itim.sdo.SDOException;
import com.ibm.itim.sdo.TraversalCriteria;

import commonj.sdo.DataGraph;

import java.util.Properties;

/**
 * A place data graphs are read from and written to; a selector names the part of the store meant.
 */
public interface Store {

    void init(Properties props) throws SDOException;

    DataGraph create() throws SDOException;

    DataGraph create(String selector, DataGraph graph) throws SDOException;

    DataGraph create(String selector, DataGraph graph, TraversalCriteria constraint) throws SDOException;

    DataGraph read(String selector) throws SDOException;

    DataGraph traverse(String selector, TraversalCriteria constraint) throws SDOException;

    DataGraph update(String selector, DataGraph graph) throws SDOException;

    void addEventListener(StoreEventListener listener) throws SDOException;

    void removeEventListener(StoreEventListener listener) throws SDOException;

    void close();
}

package com.ibm.itim.sdo;

import commonj.sdo.DataGraph;

/** A walk over the data objects of a graph, taking what the criteria choose. */
public interface Traversal {
    DataGraph traverse(DataGraph graph, TraversalCriteria criteria) throws SDOException;
}

package com.ibm.itim.sdo;

import commonj.sdo.DataGraph;
import commonj.sdo.DataObject;
import commonj.sdo.Property;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Walks a graph from its root, depth first: each data object is started, each of its properties
 * visited, and the data objects the criteria give back (for a property, or the items of the list
 * it gives back for a many-valued property, each in place of the one visit with the item gives)
 * walked in turn before the object is ended. An object is walked once. The graph walked is
 * returned; criteria that change it (pruning lists) change it in place.
 */
public class DepthFirstTraversal implements Traversal {
    public DataGraph traverse(DataGraph graph, TraversalCriteria criteria) throws SDOException {
        DataObject root = graph.getRootObject();
        if (root != null) {
            walk(root, criteria, new HashMap<DataObject, Boolean>());
        }
        return graph;
    }

    private void walk(DataObject obj, TraversalCriteria criteria, Map<DataObject, Boolean> seen) throws SDOException {
        if (seen.put(obj, Boolean.TRUE) != null) {
            return;
        }
        criteria.startDataObject(obj);
        for (Object p : obj.getType().getProperties()) {
            Property prop = (Property) p;
            Object value = criteria.visit(obj, prop);
            if (value instanceof DataObject) {
                walk((DataObject) value, criteria, seen);
            } else if (value instanceof List) {
                for (Object item : new ArrayList((List) value)) {
                    if (item instanceof DataObject) {
                        Object taken = criteria.visit(obj, prop, (DataObject) item);
                        walk(taken instanceof DataObject ? (DataObject) taken : (DataObject) item, criteria, seen);
                    }
                }
            }
        }
        criteria.endDataObject(obj);
    }
}

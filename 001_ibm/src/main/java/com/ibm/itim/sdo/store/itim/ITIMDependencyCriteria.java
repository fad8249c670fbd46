/*
 * Chooses which property values a traversal of an ITIM data graph follows when gathering
 * dependencies. The two-argument visit returns the value to descend into, or null to skip it. Of
 * primitive properties only name, description and actualName are kept, and DOM nodes and byte
 * arrays are dropped. Many-valued properties yield their whole list, while a single data object is
 * returned only the first time this instance sees it. main reads the store root and prints what a
 * depth-first walk reaches.
 */
package com.ibm.itim.sdo.store.itim;

import com.ibm.itim.sdo.DepthFirstTraversal;
import com.ibm.itim.sdo.SDOException;
import com.ibm.itim.sdo.Traversal;
import com.ibm.itim.sdo.TraversalCriteria;
import com.ibm.itim.sdo.store.Store;
import com.ibm.itim.sdo.util.TypeMapper;

import commonj.sdo.DataGraph;
import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.Type;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Node;

public class ITIMDependencyCriteria implements TraversalCriteria {
	/**
	 * Holds the objects already handed out for single-valued properties. It lives per instance, so
	 * a second walk with the same instance skips objects seen in the first.
	 */
	private Set visited = new HashSet();

	private static Set excludes = new HashSet();
	
	static {
		excludes.add(Node.class);
		excludes.add(byte[].class);
	}
	
	private boolean alreadyVisited(DataObject value) {
		boolean result = false;
		// A null value is never recorded and counts as unvisited, so visit returns null for it
		// anyway.
		if (null != value) {
			result = visited.contains(value);
			if (!result) {
				visited.add(value);
			}
		}
		return result;
	}

	public Object visit(DataObject obj, Property property)
			throws SDOException {
		
		Object result = null;
		Type type = property.getType();

		if (TypeMapper.isPrimitive(type)) {
			if (property.getName().equals("name")
					|| property.getName().equals("description")
					|| property.getName().equals("actualName"))
				result = obj.get(property);
		} else if (!excludes.contains(type.getInstanceClass())) {
			if (property.isMany()) {
				result = obj.getList(property);
			} else {
				DataObject value = obj.getDataObject(property);
				if (!alreadyVisited(value)) {
					result = value;
				}
			}
		}
		
		return result;
	}

	public Object visit(DataObject obj, Property property, DataObject dObj)
			throws SDOException {
		return null;
	}
	
	public void endDataObject(DataObject obj) throws SDOException {
		
	}

	public void startDataObject(DataObject obj) throws SDOException {
		
	}

	
	public static void main(String[] args) throws SDOException {
		Store store = new ITIMStore();
		DataGraph graph = store.read("/");
		
		// Get the strategy and traversal criteria; each data object the walk reaches is printed,
		// indented by its depth below the root
		Traversal traversal = new DepthFirstTraversal();
		TraversalCriteria criteria = new ITIMDependencyCriteria() {
			private int depth;

			public void startDataObject(DataObject obj) {
				System.out.println("  ".repeat(depth++) + obj.getType().getName() + ": " + obj.get("name"));
			}

			public void endDataObject(DataObject obj) {
				depth--;
			}
		};
	
		// Traverse the graph
		traversal.traverse(graph, criteria);
	
		
	}
}

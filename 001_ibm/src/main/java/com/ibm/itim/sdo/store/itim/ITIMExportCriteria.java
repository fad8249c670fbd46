/*
 * Prunes an ITIM data graph during traversal so that only the objects named in the root's export
 * list, and the containers above them, are kept. The constructor reads that list and then gathers
 * every container ancestor of each entry and of its dependents. The visit methods test each named,
 * typed child through matchesCriteria and write the surviving children back with setList, so the
 * graph itself is changed. An empty export list lets every value through.
 */
package com.ibm.itim.sdo.store.itim;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.sdo.SDOException;
import com.ibm.itim.sdo.TraversalCriteria;
import com.ibm.itim.sdo.store.ObjectComparator;
import com.ibm.itim.sdo.store.itim.model.ITIMRole;
import com.ibm.itim.sdo.util.TypeMapper;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import commonj.sdo.DataGraph;
import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.Type;

import java.util.ArrayList;
import java.util.List;

public class ITIMExportCriteria implements TraversalCriteria {

	private DataGraph graph;
	/**
	 * Taken from the root's "exportList". It stays null when the graph has no root, and null is
	 * not treated like an empty list.
	 */
	private List exportList = null;
	/**
	 * Distinct containers found above the export entries. The list is created on the first call to
	 * loadContainers with a non-null list.
	 */
	private List containers = null;
	private static PDLogger traceLogger = JLogUtil.getTraceLogger(ITIMRole.class);   
	
	
	public ITIMExportCriteria(DataGraph graph) {
		this.graph = graph;
		initExportList();
		// This must follow initExportList, since the container search starts from exportList.
		loadContainers(exportList);

	}
	
	private void initExportList() {
		DataObject rootObject = graph.getRootObject();
		if (rootObject != null) {
			exportList = rootObject.getList("exportList");
			if (traceLogger.isLoggable(Level.DEBUG_MAX))
					traceLogger.text(Level.DEBUG_MAX, this, "initExportList", "rootObject: " + rootObject + ", exportList.size(): " + exportList.size());
		}
	}
	
	// does a recursive search of each object's dependents and containers and collects all the unique containers
	// up to the highest level, so that matching can be done on containers
	private void loadContainers(List objects) {
		if (objects != null) {
			if (traceLogger.isLoggable(Level.DEBUG_MAX)) traceLogger.text(Level.DEBUG_MAX, this, "loadContainers", objects.size() + " objects");
			if (containers == null)	containers = new ArrayList();	
			for (int i = 0; i < objects.size(); i++) {
				DataObject obj = (DataObject)objects.get(i);
				DataObject container = (DataObject)obj.get("container");
				if (container != null) {
					// Duplicates are detected by an equal name plus an equal chain length, so two
					// containers with the same name at the same depth count as one.
					if (containsInContainerList(container, true) == false) { // not yet in the container list
						containers.add(container);
						List parentContainer = new ArrayList();
						parentContainer.add(container);
						// Recursing on the container alone gathers its own container and
						// dependents, which walks the search up to the top-level container.
						loadContainers(parentContainer);
					}
				}
				List dependents = obj.getList("dependents");
				if (dependents != null) loadContainers(dependents);
				
				if (traceLogger.isLoggable(Level.DEBUG_MAX)) traceLogger.text(Level.DEBUG_MAX, this, "loadContainers", 
						"obj.getType().getName(): " + obj.getType().getName() + ", container: " + container + ", " + 
						((dependents != null) ? dependents.size(): "null") + " dependents");
			}
		} else { // objects == null
			traceLogger.text(Level.DEBUG_MAX, this, "loadContainers", "objects is null");
		}
	}
	
	/**
	 * Scans every entry without stopping early and gives true when any entry matches. With
	 * withContainerSize, a match needs equal names and equal chain lengths; otherwise it needs
	 * equal names and matching ancestor names at each depth.
	 */
	private boolean containsInContainerList(DataObject container, boolean withContainerSize) {
		boolean found = false;
		if (containers != null) {
			for (int i = 0; i < containers.size(); i++) {
				DataObject fromList = (DataObject) containers.get(i);
				ObjectComparator comparator = new ObjectComparator();
				int result = 0;
				if (withContainerSize) {
					result = comparator.compareWithContainerSize(container, fromList);
				} else {
					result = comparator.compare(container, fromList);
				}
				if (result == ObjectComparator.EQUALS) found = true;
			}
		}
		return found;
	}
	
	private boolean containsInExportList(DataObject obj) {
		boolean found = false;
		if (exportList != null) {
			for (int i = 0; i < exportList.size(); i++) {
				DataObject fromList = (DataObject) exportList.get(i);
				ObjectComparator comparator = new ObjectComparator();
				int result = comparator.compare(obj, fromList);
				if (result == ObjectComparator.EQUALS) {
					// set the attribute on the DataObject if it's a helper object
					if (fromList.getString("isHelper").equals("true")) {
						obj.setString("isHelperObject", "true");
					}
					found = true;
				}
			}
		}
		return found;
	}
		
	
	public void startDataObject(DataObject obj) throws SDOException {
	}

	public void endDataObject(DataObject obj) throws SDOException {

	}
	
	
	public Object visit(DataObject obj, Property property) throws SDOException {		
		Object result = null;
		Type type = property.getType();		
		if (obj.getString("name") != null && obj.getString("type") != null) {		
			if (property.isMany()) {
				List objects = obj.getList(property);
				if (objects != null) {
					// An empty export list returns the list whole. A null list instead falls
					// through to filtering, where named entries fail matchesCriteria and only
					// unnamed ones stay.
					if (exportList != null && exportList.size() == 0) {
						result = objects;
					} else {
						ArrayList subList = new ArrayList();
						for (int i = 0; i < objects.size(); i++) {
							DataObject fromList = (DataObject) objects.get(i);
							if (fromList != null && fromList.getString("name") != null && fromList.getString("type") != null &&
									matchesCriteria(fromList)) { 
								subList.add(fromList.get(""));
								if (traceLogger.isLoggable(Level.DEBUG_MAX)) traceLogger.text(Level.DEBUG_MAX, this, "visit", "matchesCriteria true, adding " + fromList.getString("name"));
							} else if (fromList != null && fromList.getString("name") == null) {
								subList.add(fromList.get(""));
								if (traceLogger.isLoggable(Level.DEBUG_MAX)) traceLogger.text(Level.DEBUG_MAX, this, "visit", "fromList.getString('name') == null, adding " + fromList.get(""));
							}
						
						}
						// Replaces the property's list on obj, so children that fail the test are
						// removed from the graph rather than just skipped.
						obj.setList(property, subList);
						result = subList;
					}
				}
			} else if (TypeMapper.isPrimitive(type)) { // single primitive
				result = obj.getString(property);
			} else { // single child
				DataObject child = obj.getDataObject(property);
				// Null children and children without a name are passed on unchanged.
				if (TypeMapper.isPrimitive(type) || child == null || (child != null && child.getString("name") == null)) {
					// pass on primitives, null values, & anything which has no "name"
					result = child;
				} else {
					if (matchesCriteria(child)) {
						result = child;	
					} 
				} 
			}
		} else { // name or type is null
			// Objects lacking a name or a type are not filtered. Their primitive properties come
			// back as strings and their other properties as data objects.
			if (TypeMapper.isPrimitive(type)) { // strings	
				result = obj.getString(property);
			} else { // containment
				result = obj.getDataObject(property);
			}
		}
		return result;				
	}
	
	/**
	 * This is the per-element form of visit, where dObj is one child of a many-valued property.
	 * The property's list on obj is replaced by a list holding at most that child. The method
	 * returns the list's first entry, or null when the child was filtered out.
	 */
	public Object visit(DataObject obj, Property property, DataObject dObj) throws SDOException {
		Object result = null;
		property.getType();
		// only objects with a name and a type are filtered
		if (obj.getString("name") != null && obj.getString("type") != null) {
			if (property.isMany() && dObj != null) {
				if (exportList != null && exportList.size() == 0) {
					result = dObj;
				} else {
					ArrayList subList = new ArrayList();
					DataObject fromList = dObj;
					if (fromList != null && fromList.getString("name") != null && fromList.getString("type") != null &&
							matchesCriteria(fromList)) { 
						subList.add(fromList);
						if (traceLogger.isLoggable(Level.DEBUG_MAX)) traceLogger.text(Level.DEBUG_MAX, this, "visit", "II matchesCriteria true, adding " + fromList.getString("name"));
					} else if (fromList != null && fromList.getString("name") == null) {
						subList.add(fromList.get(""));
						if (traceLogger.isLoggable(Level.DEBUG_MAX)) traceLogger.text(Level.DEBUG_MAX, this, "visit", "fromList.getString('name') == null, adding " + fromList.get(""));
					}	
				
					obj.setList(property, subList);
					if (subList != null && subList.size() > 0) {
						result = (DataObject)subList.get(0);
					}
				}
			} 
		}	 
		return result;
	}
	
	
	/**
	 * Children whose type is "container", in any case, are first checked against the collected
	 * containers by name and ancestor names. A child that fails that check, or has another type,
	 * must match an export entry by name and container chain. For example, a container that is not
	 * itself listed still matches when a collected container has its name and the same ancestor
	 * names.
	 */
	private boolean matchesCriteria(DataObject child) {
		boolean matches = false;
		String modelType = null;
		if (child != null) modelType = child.getString("type");
		
		if (exportList != null && exportList.size() == 0) {
			matches = true;
		} else if ( // match on containers or actual export list values
				(modelType != null && modelType.equalsIgnoreCase("container") && containsInContainerList(child, false)) ||
				containsInExportList(child)) {
			matches = true;			
		}
		return matches;
	}
		
}

/*
 * Decides whether two SDO data objects stand for the same entry by comparing their "name" strings
 * and the chain of objects reached by following "container" upward. compare pairs the name check
 * with a name check at each position of both container chains. compareWithContainerSize pairs it
 * with a check that only the chain lengths agree. Both chains come from populateContainers, which
 * lists ancestors nearest first. A result is only EQUALS (0) or -1, never positive, so it works as
 * a match test rather than an ordering.
 */
package com.ibm.itim.sdo.store;

import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ObjectComparator implements Comparator {

	public static final int EQUALS = 0;
	
	public ObjectComparator() {
		
	}

	public int compare(Object to, Object with) {
		int result = -1;
		if ((to instanceof DataObject) && (with instanceof DataObject)) {
			DataObject objTo = (DataObject)to;
			DataObject objWith = (DataObject) with;
			
			if (compareName(objTo, objWith) && compareContainers(objTo, objWith)) {
				result = EQUALS;
			}
		}
		return result;
	}
	
	public int compareWithContainerSize(Object to, Object with) {
		int result = -1;
		if ((to instanceof DataObject) && (with instanceof DataObject)) {
			DataObject objTo = (DataObject)to;
			DataObject objWith = (DataObject) with;
			if (compareName(objTo, objWith) && compareContainerSize(objTo, objWith)) {
				result = EQUALS;
			}
		}
		return result;
	}
	
	private boolean compareContainerSize(DataObject objTo, DataObject objWith) {
		List objToContainer = new ArrayList();
		populateContainers(objToContainer, objTo);
		
		List objWithContainer = new ArrayList();
		populateContainers(objWithContainer, objWith);
		
		if (objToContainer.size() != objWithContainer.size()) {
			return false;
		} else {
			return true;
		}
	}
	
	private boolean compareName(DataObject objTo, DataObject objWith) {
		boolean valid = false;
		// The name must be present on both sides; two objects whose names are both null do not
		// match.
		if (objTo.getString("name") != null && objWith.getString("name") != null && objTo.getString("name").equals(objWith.getString("name"))) {
			valid = true;
		}
		return valid;
	}

	private boolean compareContainers(DataObject objTo, DataObject objWith) {
		boolean valid = false;
		ArrayList objToContainer = new ArrayList();
		populateContainers(objToContainer, objTo);
		
		ArrayList objWithContainer = new ArrayList();
		populateContainers(objWithContainer, objWith);
		
		if (objToContainer.size() == objWithContainer.size() && objToContainer.size() > 0) {
			// Chains are compared index by index, so ancestors at the same depth must share names.
			// For example, [dept, org] against [dept, org] matches, while [dept, root] against
			// [dept, org] fails at index 1.
			for (int i = 0; i < objToContainer.size(); i++) {
				DataObject toContainer = (DataObject) objToContainer.get(i);
				DataObject withContainer = (DataObject) objWithContainer.get(i);
				if (toContainer.getString("name").equals(withContainer.getString("name")) == false) {
					valid = false;
					break;
				} else {
					valid = true;
				}
			}
		} else { 
			valid = true; 
		}
		return valid;
	}
	
	/**
	 * Follows "container" recursively and appends each ancestor, nearest first, until one has no
	 * container. obj itself is never added, so an object without a container yields an empty list.
	 */
	private void populateContainers(List list, DataObject obj) {
		DataObject container = null;
		if (obj.get("container") instanceof DataObject) {
			container = (DataObject) obj.get("container");
		} else {
			container = obj.getDataObject("container");
		}
		
		if (container != null) {
			list.add(container);
			populateContainers(list, container);
		}
	}

}

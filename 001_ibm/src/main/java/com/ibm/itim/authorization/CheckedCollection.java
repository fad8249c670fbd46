/*
 * Holds a collection of entries and exposes only those the user's LegacyACICache accepts for one
 * Permission, checking raw entries lazily as subList asks for ranges. rawData keeps every entry
 * not yet rejected, in order, and accessibleData holds the accepted ones. subList and add keep the
 * accepted entries lined up at the front of rawData, so checking resumes at rawData index
 * accessibleData.size(). Rejected entries are deleted from rawData as they are found. Most List
 * operations throw UnsupportedOperationException, and iterator and toArray see only entries
 * accepted so far.
 */
package com.ibm.itim.authorization;

import com.ibm.itim.dataservices.model.Permission;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * CheckedCollection - This object will store a collection of data that needs to be access controlled based on the
 * Permission to a specific user. Raw data is filtered lazily through the user's ACI cache as sub lists are requested.
 */
public class CheckedCollection implements java.util.List, Serializable {
	private static final long serialVersionUID = 135352552301327906L;

	private Vector accessibleData = new Vector();
	/**
	 * Entries not yet rejected; its first accessibleData.size() positions hold the accepted
	 * entries and the rest are still unchecked.
	 */
	private Vector rawData = new Vector();
	private Permission permission = null;
	private LegacyACICache SystemUserACICache = null;
    private SystemUserEntity user = null;
    
    public CheckedCollection(SystemUserEntity systemUser, Permission perm, Collection col) {
    	rawData = new Vector(col);
    	user = systemUser;
    	permission = perm;
    	SystemUserACICache = new LegacyACICache(user);
    }
    
	/**
	 * Checks the single object at once; if the cache rejects it, nothing changes and false is
	 * returned.
	 */
	public boolean add(Object object) {
    	Vector newObj = new Vector();
    	newObj.add(object);
    	Collection allowed = SystemUserACICache.retainAccessible(newObj, permission);
    	// Inserting at accessibleData.size() puts the accepted object at the end of the checked
    	// front of rawData, so subList does not check it again.
    	rawData.addAll(accessibleData.size(), allowed);
    	return accessibleData.addAll(allowed);
	}

	public boolean addAll(Collection col) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Only the accepted list is emptied; rawData keeps its entries, so a later subList checks them
	 * again from index 0.
	 */
	public void clear() {
		accessibleData.clear();
	}

	public boolean contains(Object object) {
		throw new UnsupportedOperationException();
	}

	public boolean containsAll(Collection col) {
		throw new UnsupportedOperationException();
	}

	public boolean isEmpty() {
		throw new UnsupportedOperationException();
	}

	public Iterator iterator() {
		return accessibleData.iterator();
	}

	public boolean remove(Object object) {
		throw new UnsupportedOperationException();
	}

	public boolean removeAll(Collection col) {
		throw new UnsupportedOperationException();
	}

	public boolean retainAll(Collection col) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Counts raw entries, including ones not yet checked, so it can be larger than
	 * accessibleCount().
	 */
	public int size() {
		return rawData.size();
	}

	public Object[] toArray() {
		return accessibleData.toArray();
	}
	
	public Object[] toArray(Object[] objects) {
		throw new UnsupportedOperationException();
	}

	public void add(int index, Object element) {
		throw new UnsupportedOperationException();
	}

	public boolean addAll(int index, Collection col) {
		throw new UnsupportedOperationException();
	}

	public Object get(int index) {
		throw new UnsupportedOperationException();
	}

	public int indexOf(Object o) {
		throw new UnsupportedOperationException();
	}

	public int lastIndexOf(Object o) {
		throw new UnsupportedOperationException();
	}

	public ListIterator listIterator() {
		throw new UnsupportedOperationException();
	}

	public ListIterator listIterator(int index) {
		throw new UnsupportedOperationException();
	}

	public Object remove(int index) {
		throw new UnsupportedOperationException();
	}

	public Object set(int index, Object element) {
		throw new UnsupportedOperationException();
	}
	
	public List subList(int fromIndex, int toIndex) {
		List me = new Vector();
		
		// Example: with 10 raw entries, none checked, subList(0, 5) first checks raw[0,5), accepts
		// 3 and rejects 2, so rawData shrinks to 8. The loop then checks raw[3,5); if both pass,
		// accessibleData reaches 5 and a copy of entries 0 to 4 is returned.
		int accessibleDataSize = accessibleData.size();
		if(toIndex > rawData.size())
			toIndex = rawData.size();
		// Filter further raw entries until the accessible data covers the requested range;
		// inaccessible entries are dropped from the raw data.
		while(toIndex > accessibleDataSize && toIndex <= rawData.size()) {
			ArrayList rawRemoveData = new ArrayList(0);
			accessibleData.addAll(SystemUserACICache.retainAccessible(new Vector(rawData.subList(accessibleDataSize,toIndex)), permission, rawRemoveData));
			// If this pass neither accepted nor rejected any entry, the loop stops.
			if (accessibleData.size() == accessibleDataSize && rawRemoveData.isEmpty()){
				break;
			}
			rawData.removeAll(rawRemoveData);
			if(toIndex > rawData.size())
				toIndex = rawData.size();
			accessibleDataSize = accessibleData.size();
		}
		// When rawData runs out, both indexes are clamped to the accepted count, so an oversized
		// range returns fewer entries instead of throwing.
		if(toIndex > accessibleDataSize) { 
			toIndex = accessibleDataSize;
		}
		if(fromIndex > toIndex) {
			fromIndex = toIndex;
		}
		
		// Copying the range means changes to the returned list do not reach accessibleData.
		me = new Vector(accessibleData.subList(fromIndex, toIndex));
		return me;
	}

	public int accessibleCount() {
		return accessibleData.size();
	}
	
	public int inAccessibleCount() {
		return rawData.size();
	}
	
	/**
	 * Returns the live Vector, so changes made through it affect size() and later subList calls.
	 */
	public Collection getRawData() {
		return rawData;
	}
}

package com.ibm.itim.sdo.impl;

import commonj.sdo.Property;
import commonj.sdo.Sequence;

/**
 * Holds no entries. Size is always 0, the add methods that return a value always report false, and
 * the getters and setValue return null. Every other method does nothing, so a loop bounded by size
 * never reads an entry.
 */
public class BasicSequence implements Sequence {

	public BasicSequence() {}

	/* (non-Javadoc)
	 * @see commonj.sdo.Sequence#add(int, commonj.sdo.Property, java.lang.Object)
	 */
	public void add(int index, Property property, Object value) {}

	/* (non-Javadoc)
	 * @see commonj.sdo.Sequence#add(int, java.lang.String, java.lang.Object)
	 */
	public void add(int index, String propertyName, Object value) {}

	/* (non-Javadoc)
	 * @see commonj.sdo.Sequence#add(int, int, java.lang.Object)
	 */
	public void add(int index, int propertyIndex, Object value) {}

	/* (non-Javadoc)
	 * @see commonj.sdo.Sequence#add(commonj.sdo.Property, java.lang.Object)
	 */
	public boolean add(Property property, Object value) {

		return false;
	}

	/* (non-Javadoc)
	 * @see commonj.sdo.Sequence#add(java.lang.String, java.lang.Object)
	 */
	public boolean add(String propertyName, Object value) {

		return false;
	}

	/* (non-Javadoc)
	 * @see commonj.sdo.Sequence#add(int, java.lang.Object)
	 */
	public boolean add(int propertyIndex, Object value) {

		return false;
	}

	/* (non-Javadoc)
	 * @see commonj.sdo.Sequence#getProperty(int)
	 */
	public Property getProperty(int index) {

		return null;
	}

	/* (non-Javadoc)
	 * @see commonj.sdo.Sequence#getValue(int)
	 */
	public Object getValue(int index) {

		return null;
	}

	/* (non-Javadoc)
	 * @see commonj.sdo.Sequence#move(int, int)
	 */
	public void move(int toIndex, int fromIndex) {}

	/* (non-Javadoc)
	 * @see commonj.sdo.Sequence#remove(int)
	 */
	public void remove(int index) {}

	/* (non-Javadoc)
	 * @see commonj.sdo.Sequence#setValue(int, java.lang.Object)
	 */
	public Object setValue(int index, Object value) {

		return null;
	}

	/* (non-Javadoc)
	 * @see commonj.sdo.Sequence#size()
	 */
	public int size() {

		return 0;
	}

	/* (non-Javadoc)
	 * @see commonj.sdo.Sequence#addText(int, java.lang.String)
	 */
	public void addText(int index, String text) {}

	/* (non-Javadoc)
	 * @see commonj.sdo.Sequence#addText(java.lang.String)
	 */
	public void addText(String text) {}

	/* Text of the served SDO 2.1 Sequence, by its other names. */
	public void add(String text) {
		addText(text);
	}

	public void add(int index, String text) {
		addText(index, text);
	}
}

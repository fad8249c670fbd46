/*
 * Stores items in an ArrayList that subclasses can reach directly. add runs checkType first, so a
 * null item or an item of another class throws IllegalArgumentException before anything is stored.
 */
package com.ibm.psw.reuse.coll;

import com.ibm.psw.reuse.ras.RuAssert;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A list that holds only instances of one class (given at construction).
 */
public abstract class ARuHomogenousList implements Serializable
{

	private final Class ivType;
	/**
	 * Subclasses that write to this list directly must call checkType themselves, as RuTaggedList
	 * does when it replaces an item.
	 */
	protected final List ivItems = new ArrayList();

	protected ARuHomogenousList(Class type)
	{
		ivType = type;
	}

	public void add(Object item)
	{
		checkType(item);
		ivItems.add(item);
	}

	protected final void checkType(Object item)
	{
		RuAssert.isTrue(ivType.isInstance(item), "not a " + ivType.getName() + ": " + item);
	}

	public final int size()
	{
		return(ivItems.size());
	}

	public final Iterator iterator()
	{
		return(ivItems.iterator());
	}

	public String toString()
	{
		return(ivItems.toString());
	}

}

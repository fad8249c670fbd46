package com.ibm.wps.wpx.list;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * INTERNAL CLASS -- Do not use yourself
 * 
 * <p>This class functions as a container for data that might be filled by the Lists engine.</p>
 *
 */
public class ListFieldMetaData
	implements Serializable
{
	/*
	 * Fields
	 */
	private Hashtable attributes										= null;

	/*
	 * Constructors
	 */

	/**
	 * Constructor for ListFieldMetaData class
	 */
	ListFieldMetaData()
	{
		// Package-private, so only classes in this package can create instances.
		super();

		this.attributes														= new Hashtable();
	}

	/*
	 * Methods
	 */

	/**
	 * Sets the value of the attribute.
	 *
	 * @param name							name of the attribute to set
	 * @param value							value of the attribute to set
	 */
	public void setAttribute(String name, String value)
	{
		// Hashtable rejects a null name or value with NullPointerException. An existing name is
		// overwritten.
		this.attributes.put(name, value);
	}

	/**
	 * Returns an enumeration of the meta data attributes.
	 *
	 * @return                              enumeration of attributes that
	 *                                      have been set
	 */
	public Enumeration getAttributes()
	{
		// Enumerates attribute names, not their values; use getAttribute for each.
		return this.attributes.keys();
	}

	/**
	 * Gets the value of the specified attribute.
	 *
	 * @param name							name of the attribute to check for
	 * @return								the value of the specified
	 *                                      attribute
	 */
	public String getAttribute(String name)
	{
		return(String)this.attributes.get(name);
	}

	/**
	 * Gets the value of the specified attribute and removes the attribute.  If
     * not found, null is returned and no action is taken.
	 *
	 * @param name							name of the attribute to check for
	 * @return								the attribute value if found.
	 */
	public String removeAttribute(String name)
	{
		return (String)this.attributes.remove(name);
	}

	/**
	 * Removes all attributes from the container.
	 */
	public void removeAllAttributes()
	{
		this.attributes.clear();
	}
}

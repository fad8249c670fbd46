package com.ibm.psw.cct.config;

import java.io.Serializable;

/**
 * Implementation for an attribute. This is to be associated with a task. 
 */

public class CctAttribute implements java.io.Serializable
{
	// --------------------------------------------
	// Begin Member Variables
	// --------------------------------------------
	private String name_ = null;
	private Object value_ = null;
	// --------------------------------------------
	// End Member Variables
	// --------------------------------------------
	
	/**
	 * Empty constructor that is required for a valid java bean.
	 */
	public CctAttribute()
	{
		super();
	}
	
	/**
	 * Constructor for the attribute.
	 * @param name The name to use.
	 * @param value The initial value to assign.
	 */
	public CctAttribute(String name, Object value)
	{
		super();
		name_ = name;
		value_ = value;
	}
	
	/**
	 * Returns the name of this attribute.
	 */
	public String getName()
	{
		return name_;
	}
	
	/**
	 * Returns the value for this attribute.
	 */
	public Object getValue()
	{
		return value_;
	}
	
	/**
	 * Sets the name on this attribute. This is the same as creating a new
	 * attribute, but it can be used to by pass any performance hits on the 
	 * constructor.
	 * @param name The name to use.
	 */
	public void setName(String name)
	{
		name_ = name;
	}
	
	/**
	 * Sets the value on this attribute. This is the same as creating a new
	 * attribute, but it can be used to by pass any performance hits on the 
	 * constructor.
	 * @param value The value to use.
	 */
	public void setValue(Object value)
	{
		value_ = value;
	}
	
	/**
	 * Clones this attribute. This will do a shallow clone making both the 
	 * original and the clone share the same underlying object references.
	 */
	protected Object clone()
	{
		// Builds a new instance instead of calling super.clone(), because the class does not
		// implement Cloneable. The value object is shared with the original.
		return new CctAttribute(name_, value_);
	}
	
	/**
	 * Determines if this Object represents the same value at the passed in
	 * object. Attributes are EQUAL if both of their names are equal.
	 * @param obj The object to compare this one with.
	 */
	public boolean equals(Object obj)
	{
		boolean bMatch = false;
		
		if (obj instanceof CctAttribute)
		{
			CctAttribute other = (CctAttribute) obj;
			
			// Only names are compared, never values, so two attributes with the same name and
			// different values are equal. The reference check covers the case where both names are
			// null.
			if (this.getName() == other.getName())
			{
				bMatch = true;
			}
			else if (this.getName() != null)
			{
				// Reached only when the names differ by reference. A null name here with a
				// non-null name on the other side leaves bMatch false.
				bMatch = this.getName().equals(other.getName());
			}
		}
	
		return bMatch;
	}

	/**
	 * Retrieve the hash code for this object. In order to be consistent with 
	 * the equals method definition, this method leverages the hash code for 
	 * the attribute name.
     */
	public int hashCode()
	{
		// If the name is null, use a constant so that
		// all null-named attributes hash alike.
		if (name_ == null)
			return 0;
			
		// The value is left out of the hash, so calling setValue does not change where the
		// attribute sits in a hash-based collection. setName does change it.
		return name_.hashCode();
	}
	
	/**
	 * Return a string version of this object.
	 */
	public String toString()
	{
		// A null name or value prints as "null".
		return "CctAttribute: name=" + this.getName() + "; value=" + this.getValue();
	}
}

package com.ibm.itim.sdo.reflect;

import com.ibm.itim.sdo.SDOException;
import com.ibm.itim.sdo.SDORuntimeException;

import commonj.sdo.Property;
import commonj.sdo.Type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * This class represents a dynamic data property on an object.
 */
public class DynamicIntrospectedProperty implements Property, Serializable {

	private static final long serialVersionUID = -5455493260747724846L;

	/**
	 * Not transient, so serializing this property also requires the value to be serializable.
	 */
	private Object value;
	private String name;
	private Type container;

	/**
	 * Construct an instance for a named property on an object.
	 * 
	 * @param name
	 *            of the property
	 * @param value
	 *            of the property, may be null
	 * @param container
	 *            containing type
	 */
	DynamicIntrospectedProperty(String name, Object value, Type container) {

		this.name = name;
		this.value = value;
		this.container = container;

	}

	/**
	 * Return the value of the dynamically typed property.
	 * 
	 * @return value of the dynamically typed property
	 */
	public Object getValue() {

		return value;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @return name of the feature.
	 * @see commonj.sdo.Property#getName()
	 */
	public String getName() {

		return name;
	}

	/**
	 * Get the type of the dynamic property.
	 */
	public Type getType() {

		try {
			// The type comes from the value captured at construction and is recomputed on every
			// call.
			return TypeFactory.createType(value);
		} catch (SDOException e) {
			throw new SDORuntimeException(e.getMessage(), e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see commonj.sdo.Property#isMany()
	 */
	public boolean isMany() {

		// Requires a non-null value. DynamicIntrospectedType only builds instances that have one.
		Class clazz = value.getClass();
		return clazz.isArray() || Collection.class.isAssignableFrom(clazz);
	}

	/**
	 * Dynamic properties never have a containment relationship.
	 * 
	 * @return false
	 */
	public boolean isContainment() {

		return false;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @return commonj.sdo.Type
	 * @see commonj.sdo.Property#getContainingType()
	 */
	public Type getContainingType() {

		return container;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see commonj.sdo.Property#getDefault()
	 */
	public Object getDefault() {

		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see commonj.sdo.Property#isOpenContent()
	 */
	public boolean isOpenContent() {

		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {

		// Equality and hash use only the name, so same-named properties of different containing
		// types are equal.
		if (obj instanceof Property)
			return getName().equals(((Property) obj).getName());
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {

		return getName().hashCode();
	}

	/* Members of the served SDO 2.1 Property: a Java bean property, with no opposite, aliases or
	 * instance properties of its own. */
	public boolean isReadOnly() {
		return false;
	}

	public Property getOpposite() {
		return null;
	}

	public List getAliasNames() {
		return new ArrayList();
	}

	public boolean isNullable() {
		return true;
	}

	public List getInstanceProperties() {
		return new ArrayList();
	}

	public Object get(Property property) {
		return null;
	}

}

package com.ibm.itim.sdo.reflect;

import com.ibm.itim.sdo.SDOException;
import com.ibm.itim.sdo.SDORuntimeException;

import commonj.sdo.Property;
import commonj.sdo.Type;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Delegate class representing a data property on an object.
 */
public class StaticIntrospectedProperty implements Property {

	private String name;
	private Class clazz;
	private Type container;

	/**
	 * Construct an instance for a named property on an object.
	 * 
	 * @param name
	 *            of the property
	 * @param clazz
	 *            of the property
	 * @param container
	 *            containing type
	 */
	StaticIntrospectedProperty(String name, Class clazz, Type container) {

		this.name = name;
		this.clazz = clazz;
		this.container = container;

	}

	/**
	 * Get the name of the property
	 */
	public String getName() {

		return name;
	}

	/**
	 * Get the type of the property.
	 */
	public Type getType() {

		try {
			// A new Type is built from the declared class on every call.
			return TypeFactory.createType(clazz);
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
		if(clazz == null)
			return false;
		// SearchResults is matched by its fully qualified name, ignoring case, so this class needs
		// no compile-time dependency on it.
		return clazz.isArray() || Collection.class.isAssignableFrom(clazz) || clazz.getName().equalsIgnoreCase("com.ibm.itim.dataservices.model.SearchResults");
	}

	/**
	 * Introspected properties never have a containment relationship.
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

		// Equality and hash use only the name, as in DynamicIntrospectedProperty.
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

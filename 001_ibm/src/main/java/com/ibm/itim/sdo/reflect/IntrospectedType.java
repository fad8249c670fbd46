package com.ibm.itim.sdo.reflect;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.sdo.SDOException;
import com.ibm.itim.sdo.SDORuntimeException;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import commonj.sdo.Property;
import commonj.sdo.Type;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base class for types that describe Java objects through introspection.
 */
public abstract class IntrospectedType implements Type {

	private static PDLogger logger = JLogUtil.getTraceLogger(IntrospectedType.class);
	
	/**
	 * @param clazz class to get the name of.
	 * @return the name of the supplied class minus any package name.
	 */
	protected String getName(Class clazz) {

		int length;
		Package pkg = clazz.getPackage();
		if (pkg != null && pkg.getName() != null) {
			length = pkg.getName().length();
			// Strips the package and its dot. "java.util.HashMap" has a 9-character package, so
			// substring(10) gives "HashMap"; a nested class keeps "Outer$Inner". A class in the
			// default package keeps its full name.
			if (length > 0)
				return clazz.getName().substring(length + 1);
		}
		return clazz.getName();
	}
	
	/* (non-Javadoc)
	 * @see commonj.sdo.Type#getURI()
	 */
	public String getURI() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see commonj.sdo.Type#getInstanceClass()
	 */
	public abstract Class getInstanceClass();

	/*
	 * (non-Javadoc)
	 * @see commonj.sdo.Type#isInstance(java.lang.Object)
	 */
	public boolean isInstance(Object object) {
		// Requires a non-null instance class.
		return getInstanceClass().isInstance(object);
	}
	
	/**
	 * Return the properties of this type, keyed by property name.
	 * @return a map of property names to Property instances.
	 */
	protected abstract Map getPropertyDescriptors() throws SDOException;
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see commonj.sdo.Type#getProperties()
	 */
	public List getProperties() {
		List result = null;		
		
		try {
			// Returns a new list on each call, in no fixed order.
			result = new ArrayList(getPropertyDescriptors().values());
		} catch (SDOException e) {
			logger.exception(Level.DEBUG_MIN, this, "getProperties", e);
			throw new SDORuntimeException(e.getMessage(), e);
		}
		return result;		
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see commonj.sdo.Type#getProperty(java.lang.String)
	 */
	public Property getProperty(String propertyName) {
		Property result = null;
		
		try {
			Map properties = getPropertyDescriptors();
			result = (Property) properties.get(propertyName);
		} catch (SDOException e) {
			// Unlike getProperties, an introspection failure here is only logged and yields null
			// rather than an exception. The name lookup is case-sensitive.
			logger.exception(Level.DEBUG_MIN, this, "getProperty", e);
		}
		return result;
	}

	
	/* Members of the served SDO 2.1 Type: an introspected type is a Java class with no base types,
	 * aliases or instance properties of its own. */
	public boolean isDataType() {
		return false;
	}

	public boolean isAbstract() {
		return false;
	}

	public List getBaseTypes() {
		return new ArrayList();
	}

	public List getDeclaredProperties() {
		return getProperties();
	}

	public List getAliasNames() {
		return new ArrayList();
	}

	public List getInstanceProperties() {
		return new ArrayList();
	}

	public Object get(Property property) {
		return null;
	}
}

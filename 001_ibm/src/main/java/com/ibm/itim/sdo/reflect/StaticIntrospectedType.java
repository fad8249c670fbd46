/*
 * Describes a Java class as an SDO type from its JavaBean properties, with no instance needed.
 * Properties are introspected once, on the first call to getPropertyDescriptors, and cached by
 * name as StaticIntrospectedProperty entries. The inherited getProperties and getProperty read
 * that cache.
 */
package com.ibm.itim.sdo.reflect;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.sdo.SDOException;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import commonj.sdo.Property;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class StaticIntrospectedType extends IntrospectedType {

	private final static PDLogger logger = JLogUtil.getTraceLogger(StaticIntrospectedType.class);
	private Class clazz;
	private Map properties;
	/**
	 * The "class" property inherited from Object is not described.
	 */
	private static final Set excludes;	// properties that we do not want to "generate"
	
	static {
		excludes = new HashSet();
		excludes.add("class");
	}
	
	public StaticIntrospectedType(Class clazz) {
		this.clazz = clazz;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.itim.sdo.reflect.IntrospectedType#getName()
	 */
	public String getName() {
		return getName(clazz);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.itim.sdo.reflect.IntrospectedType#getURI()
	 */
	public String getURI() {
		// Static types report no URI, unlike DynamicIntrospectedType, which uses the package name.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see commonj.sdo.Type#getInstanceClass()
	 */
	public Class getInstanceClass() {
		return clazz;
	}

	/* (non-Javadoc)
	 * @see commonj.sdo.Type#isInstance(java.lang.Object)
	 */
	public boolean isInstance(Object object) {
		return clazz.isInstance(object);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.itim.sdo.reflect.IntrospectedType#getPropertyDescriptors()
	 */
	protected Map getPropertyDescriptors() throws SDOException {
		
		if(properties == null) {
			try {
				boolean debugMax = logger.isLoggable(Level.DEBUG_MAX);
				if(debugMax) {
					logger.text(Level.DEBUG_MAX, this, "getPropertyDescriptors()", "Introspecting " + clazz.getName());
				}				
				// The map is assigned before getBeanInfo runs, so if introspection throws, the
				// empty map stays cached and later calls return it without retrying.
				properties = new HashMap();
				BeanInfo info = Introspector.getBeanInfo(clazz);
				PropertyDescriptor[] props = info.getPropertyDescriptors();
				for(int i = 0; i < props.length; i++) {
				if(!excludes.contains(props[i].getName())) {
						if(debugMax) {
							logger.text(Level.DEBUG_MAX, this, "getPropertyDescriptors()", "Creating property " + props[i].getName() + " (" + props[i].getPropertyType() + ")");
						}
						// An indexed property with only indexed accessors has a null property type
						// and is left out.
						if(props[i].getPropertyType() != null) {
							Property prop = new StaticIntrospectedProperty(props[i].getName(), props[i].getPropertyType(), this);
							properties.put(props[i].getName(), prop);
					}	
				}
				}
			} catch (IntrospectionException e) {
				throw new SDOException(e.getMessage(), e);
			}
		}
		
		return properties;
	}


	/*
	 * (non-Javadoc)
	 * @see commonj.sdo.Type#isOpen()
	 */
	public boolean isOpen() {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see commonj.sdo.Type#isSequenced()
	 */
	public boolean isSequenced() {
		return false;
	}
}

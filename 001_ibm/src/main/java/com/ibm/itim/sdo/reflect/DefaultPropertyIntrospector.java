/*
 * Reads, writes and creates JavaBean properties on any object by introspecting its runtime class
 * with java.beans. Each lookup by name goes through getPropertyDescriptor, which introspects the
 * class again and matches names ignoring case. The matching getter, setter or create method is
 * then invoked by reflection. Introspection and reflection failures are logged at DEBUG_MIN and
 * rethrown as SDOException with the original as cause. A name that matches no property, or a
 * property without the needed accessor, is passed over without error and yields null where a value
 * is returned.
 */
package com.ibm.itim.sdo.reflect;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.sdo.SDOException;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public class DefaultPropertyIntrospector implements PropertyIntrospector{
	
	private static PDLogger logger = JLogUtil.getTraceLogger(DefaultPropertyIntrospector.class);
	/**
	 * Bean property names left out when listing; "class" comes from Object.getClass and is not
	 * data.
	 */
	private static final Set excludes;	// properties that we do not want to "generate"
	
	static {
		excludes = new HashSet();
		excludes.add("class");
	}
	/**
	 * (non-Javadoc)
	 * @see com.ibm.itim.sdo.reflect.PropertyIntrospector#getPropertyNames(java.lang.Object)
	 */
	public String[] getPropertyNames(Object obj) throws SDOException {
		// Stays null when the class reports no descriptors at all.
		String[] result = null;
		
		try { // get all properties to be managed
			BeanInfo info = Introspector.getBeanInfo(obj.getClass());
			PropertyDescriptor[] props = info.getPropertyDescriptors();
			
			if (props != null && props.length > 0) {
				// The array is sized to all descriptors, so an excluded name leaves a null at its
				// index rather than shrinking the array; for example, a bean with "class" and
				// "name" gives two slots, one of them null. DynamicIntrospectedType skips null and
				// empty names when it reads this array.
				result = new String [props.length];
				for (int i = 0; i < props.length; i++) {
					if(!excludes.contains(props[i].getName()))
					result[i] = props[i].getName();
				}
			}
		} catch (IntrospectionException e) {
			logger.exception(Level.DEBUG_MIN, this, "getPropertyNames", e);
			throw new SDOException(e.getMessage(), e);
		}
		
		return result;
	}

	/**
	 * Get the property descriptor of a named property within the supplied Object. This method
	 * performs a case insensitive search on property names.
	 * @param obj the object to search
	 * @param name property name to get the property descriptor for
	 * @return property descriptor of the named property
	 * @throws SDOException
	 */
	protected PropertyDescriptor getPropertyDescriptor(Object obj, String name) throws SDOException {
		PropertyDescriptor result = null;
		
		try {
			BeanInfo info = Introspector.getBeanInfo(obj.getClass());
			PropertyDescriptor[] props = info.getPropertyDescriptors();
			
			if(props != null && props.length > 0) {
				// The loop stops at the first case-insensitive match, so for names that differ
				// only in case, descriptor order decides which one is used.
				for(int i = 0; i < props.length && result == null; i++) {
					if(props[i].getName().equalsIgnoreCase(name))
						result = props[i];
				}
			}
		} catch (IntrospectionException e) {
			logger.exception(Level.DEBUG_MIN, this, "getPropertyDescriptor", e);
			throw new SDOException(e.getMessage(), e);
		}
		
		return result;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.itim.sdo.reflect.PropertyIntrospector#getPropertyValue(java.lang.Object, java.lang.String)
	 */
	public Object getPropertyValue(Object obj, String name) throws SDOException {
		Object result = null;
		
		PropertyDescriptor descriptor = getPropertyDescriptor(obj, name);

		if(descriptor != null) {
			try {
				// A write-only property has no read method, which leaves the result null instead
				// of failing.
				Method method = descriptor.getReadMethod();
				if(method != null)
					result = method.invoke(obj);
			} catch (IllegalAccessException e) {
				logger.exception(Level.DEBUG_MIN, this, "getPropertyValue", e);
				throw new SDOException(e.getMessage(), e);
			} catch (InvocationTargetException e) {
				logger.exception(Level.DEBUG_MIN, this, "getPropertyValue", e);
				throw new SDOException(e.getMessage(), e);			
			}
		}
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.itim.sdo.reflect.PropertyIntrospector#setPropertyValue(java.lang.Object, java.lang.String, java.lang.Object)
	 */
	public void setPropertyValue(Object obj, String name, Object value)
			throws SDOException {
		
		PropertyDescriptor descriptor = getPropertyDescriptor(obj, name);

		if(descriptor != null) {
			try {
				// A read-only property has no write method, so the value is dropped without error.
				Method method = descriptor.getWriteMethod();
				if(method != null)
					method.invoke(obj, value);
			} catch (IllegalAccessException e) {
				logger.exception(Level.DEBUG_MIN, this, "setPropertyValue", e);
				throw new SDOException(e.getMessage(), e);
			} catch (InvocationTargetException e) {
				logger.exception(Level.DEBUG_MIN, this, "setPropertyValue", e);
				throw new SDOException(e.getMessage(), e);			
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.itim.sdo.reflect.PropertyIntrospector#createProperty(java.lang.Object, java.lang.String)
	 */
	public Object createProperty(Object obj, String name) throws SDOException {
		if(logger.isLoggable(Level.DEBUG_MAX))  {
			logger.text(Level.DEBUG_MAX, this, "createProperty", "obj: " + obj + ", name: " + name);
		}
		
		Object result = null;
		
		PropertyDescriptor descriptor = getPropertyDescriptor(obj, name);

		if(descriptor != null) {
			try {
				Class clazz = obj.getClass();
				// The first letter is upper-cased to build the factory name: for "address" this
				// looks for a no-argument createAddress. getDeclaredMethod searches only the
				// object's own class, not its superclasses.
				String methodName = "create" + name.substring(0, 1).toUpperCase() + name.substring(1);
				
				try { // first try calling a create method on the object
					Method creator = clazz.getDeclaredMethod(methodName);
					result = creator.invoke(obj);
				} catch (NoSuchMethodException nme) { // create the instance using the default constructor
					// Without such a method, the property's declared type needs a public
					// no-argument constructor. Otherwise getConstructor's NoSuchMethodException
					// reaches the outer catch and becomes an SDOException.
					clazz = descriptor.getPropertyType();
					Constructor constructor = clazz.getConstructor();
					result = constructor.newInstance();
				}
			} catch (IllegalAccessException e) {
				logger.exception(Level.DEBUG_MIN, this, "createProperty", e);
				throw new SDOException(e.getMessage(), e);
			} catch (InvocationTargetException e) {
				logger.exception(Level.DEBUG_MIN, this, "createProperty", e);
				throw new SDOException(e.getMessage(), e);	
			} catch (NoSuchMethodException e) {
				logger.exception(Level.DEBUG_MIN, this, "createProperty", e);
				throw new SDOException(e.getMessage(), e);	
			} catch (InstantiationException e) {
				logger.exception(Level.DEBUG_MIN, this, "createProperty", e);
				throw new SDOException(e.getMessage(), e);	
			} 
		}
		return result;
	}
	/*
	 * (non-Javadoc)
	 * @see com.ibm.itim.sdo.reflect.PropertyIntrospector#getJavaType(java.lang.Object)
	 */
	public Class getJavaType(Object obj) throws SDOException {
		return obj.getClass();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.itim.sdo.reflect.PropertyIntrospector#getPropertyType(java.lang.Object, java.lang.String)
	 */
	public Class getPropertyType(Object obj, String name) throws SDOException {
		PropertyDescriptor descriptor = getPropertyDescriptor(obj, name);
		// Null when no property matches the name, ignoring case.
		return (descriptor != null) ? descriptor.getPropertyType() : null;
	}
}

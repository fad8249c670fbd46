/*
 * Treats a Map as a bean whose property names are its keys and whose values are its entries, so
 * maps can be handled through the same PropertyIntrospector calls as beans. Each method casts its
 * argument to Map.
 */
package com.ibm.itim.sdo.reflect;

import com.ibm.itim.sdo.SDOException;

import java.util.Iterator;
import java.util.Map;

public class MapIntrospector implements PropertyIntrospector {


	/* (non-Javadoc)
	 * @see com.ibm.itim.sdo.reflect.PropertyIntrospector#getPropertyNames(java.lang.Object)
	 */
	public String[] getPropertyNames(Object obj) throws SDOException {

		// Returns null, not an empty array, for an empty map; DynamicIntrospectedType tests for
		// null before looping.
		String[] result = null;
		Map map = (Map)obj;
		if (map.size() > 0) {
			result = new String[map.size()];
			Iterator keys = map.keySet().iterator();
			int i = 0;
			while(keys.hasNext()) {
				// Every key must be a String, or this cast throws ClassCastException.
				result[i++] = (String)keys.next();
			}
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.sdo.reflect.PropertyIntrospector#getPropertyValue(java.lang.Object, java.lang.String)
	 */
	public Object getPropertyValue(Object obj, String name)
			throws SDOException {

		return ((Map)obj).get(name);
	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.sdo.reflect.PropertyIntrospector#setPropertyValue(java.lang.Object, java.lang.String, java.lang.Object)
	 */
	public void setPropertyValue(Object obj, String name, Object value) throws SDOException {

		((Map)obj).put(name, value);
	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.sdo.reflect.PropertyIntrospector#createProperty(java.lang.Object, java.lang.String)
	 */
	public Object createProperty(Object obj, String name) throws SDOException {

		// Maps have no way to build a new entry value, so creation is refused outright.
		throw new UnsupportedOperationException();
	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.sdo.reflect.PropertyIntrospector#getJavaType(java.lang.Object)
	 */
	public Class getJavaType(Object obj) throws SDOException {

		return obj.getClass();
	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.sdo.reflect.PropertyIntrospector#getPropertyType(java.lang.Object, java.lang.String)
	 */
	public Class getPropertyType(Object obj, String name) throws SDOException {

		// The type is the runtime class of the current value, so a missing key or a null value
		// gives null, and one key can report different types as its value changes.
		return (((Map)obj).get(name) != null)? ((Map)obj).get(name).getClass() : null;
	}
	
}

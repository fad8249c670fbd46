package com.ibm.itim.sdo.store.itim.reflect;

import com.ibm.itim.sdo.SDOException;
import com.ibm.itim.sdo.reflect.DefaultPropertyIntrospector;
import com.ibm.itim.sdo.reflect.PropertyIntrospector;

import java.util.List;

/**
 * This PropertyIntrospector is used to introspect objects returned as Lists
 * from ITIM.
 */
public class ListIntrospector implements PropertyIntrospector {

	private PropertyIntrospector introspector;

	public ListIntrospector() {
		introspector = new DefaultPropertyIntrospector();
	}

	public String[] getPropertyNames(Object obj) throws SDOException {
		String[] result = null;
		List list = (List)obj;
		// Every object in the list has the same properties.
		result =
				new String[list.size()]; // the result must not be null, even for an empty list
		if (!list.isEmpty()) {
			Object content = list.get(0);

			if (content != null) {
				result = introspector.getPropertyNames(content);
			}
		}
		return result;
	}

	public Object getPropertyValue(Object obj, String name) throws SDOException {
		return introspector.getPropertyValue(obj, name);
	}

	public void setPropertyValue(Object obj, String name, Object value)
			throws SDOException {
		introspector.setPropertyValue(obj, name, value);
	}

	public Object createProperty(Object obj, String name) throws SDOException {
		return introspector.createProperty(obj, name);
	}

	public Class getJavaType(Object obj) throws SDOException {
		Class result = null;
		List list = (List)obj;
		if (!list.isEmpty()) {
			// Every object in the list has the same type
			Object content = list.get(0);
			if (content != null) {
				result = content.getClass();
			}
		}
		return result;
	}

	public Class getPropertyType(Object obj, String name) throws SDOException {
		Class result = null;
		List list = (List)obj;
		if (!list.isEmpty()) {
			// Every object in the list has the same type
			Object content = list.get(0);
			if (content != null) {
				result = introspector.getPropertyType(content, name);
			}
		}
		return result;
	}

}

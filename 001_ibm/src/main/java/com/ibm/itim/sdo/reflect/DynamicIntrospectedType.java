package com.ibm.itim.sdo.reflect;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.sdo.SDOException;
import com.ibm.itim.sdo.SDORuntimeException;
import com.ibm.log.PDLogger;

import commonj.sdo.Property;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * This class wraps an object as a dynamically typed data object providing meta data
 *  about the type.
 */
public class DynamicIntrospectedType extends IntrospectedType implements Serializable{

	private static final long serialVersionUID = -2791053989412610357L;

	private PDLogger	logger = JLogUtil.getTraceLogger(this);
	private Object obj;
	private Class clazz;
	private Map	properties;
	private PropertyIntrospector introspector;

	public DynamicIntrospectedType(Object obj, PropertyIntrospector introspector) {
		this.obj = obj;
		this.introspector = introspector;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.itim.sdo.reflect.IntrospectedType#getName()
	 */
	public String getName() {
		Class clazz = getInstanceClass();
		if (clazz != null)
			return getName(clazz);
		// Without an introspector the instance class stays null, so the wrapped object's own class
		// names the type.
		return getName(obj.getClass()); // if instance class is null, return
										// local class name
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.itim.sdo.reflect.IntrospectedType#getURI()
	 */
	public String getURI() {
		Class clazz = getInstanceClass();
		if (clazz != null)
			return clazz.getPackage().getName();
		return obj.getClass().getPackage().getName(); // if instance class is
														// null, return the
														// package name from
														// this class
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see commonj.sdo.Type#getInstanceClass()
	 */
	public Class getInstanceClass() {

		// Cached once found. With no introspector it stays null and the lookup is retried on each
		// call.
		if (clazz == null) {
			try {
				if (introspector != null)
					clazz = introspector.getJavaType(obj);
			} catch (SDOException e) {
				throw new SDORuntimeException(e.getMessage(), e);
			}
		}
		return clazz;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see commonj.sdo.Type#isInstance(java.lang.Object)
	 */
	public boolean isInstance(Object object) {

		Class clazz = getInstanceClass();
		// With no instance class nothing counts as an instance; the base class would dereference
		// null here instead.
		if (clazz != null)
			return clazz.isInstance(object);
		else
			return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.itim.sdo.reflect.IntrospectedType#getPropertyDescriptors()
	 */
	protected Map getPropertyDescriptors() throws SDOException {

		// Built once, from the object's values at first use. Later changes to the object are not
		// reflected.
		if (properties == null) {
			properties = new HashMap();

			if (introspector != null) {

				// Introspect dynamically for properties
				String[] props = introspector.getPropertyNames(obj);
				for (int i = 0; props != null && i < props.length; i++) {
					String name = props[i];
					// Skips null slots, such as those DefaultPropertyIntrospector leaves for
					// excluded names.
					if (name != null && name.length() > 0) {
						Property property = null;
						Class clazz = introspector.getPropertyType(obj, name);
						// A property whose type cannot be found is left out, for example a map
						// entry whose value is null.
						if (clazz != null) {
							PropertyIntrospector propertyIntrospector = PropertyIntrospectorFactory
									.getIntrospector(clazz);
							if (propertyIntrospector != null) {
								Object value = introspector.getPropertyValue(obj, name);
								// Null values, and values with no derivable type, are left out, so
								// the property set depends on the current values.
								if (value != null) {
									property = new DynamicIntrospectedProperty(name, value, this);
									if(property.getType() == null)
										property = null;
								}
							} else { // no introspector for this type: describe it statically
								property = new StaticIntrospectedProperty(name, clazz, this);
							}
						}
						if (property != null)
							properties.put(name, property);
					}
				}
			}
		}
		return properties;
	}

	

	/*
	 * (non-Javadoc)
	 * 
	 * @see commonj.sdo.Type#isOpen()
	 */
	public boolean isOpen() {

		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see commonj.sdo.Type#isSequenced()
	 */
	public boolean isSequenced() {

		return false;
	}
}

/*
 * Exposes the attributes of an AttributeValues object as SDO properties, using the shared
 * LDAPSchema to decide whether a property is one value or a list. Names come back lower-cased,
 * with internal attributes filtered out. Reads turn a single byte[] value into a String and copy
 * multi-values into a new ArrayList. Writes skip erglobalId, excluded names, null values and names
 * with no schema entry. getPropertyType derives its answer from getPropertyValue.
 */
package com.ibm.itim.sdo.store.itim.reflect;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValueIterator;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.schema.LDAPSchema;
import com.ibm.itim.dataservices.schema.SchemaAttribute;
import com.ibm.itim.dataservices.schema.SchemaException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.sdo.SDOException;
import com.ibm.itim.sdo.SDORuntimeException;
import com.ibm.itim.sdo.reflect.PropertyIntrospector;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * This PropertyIntrospector is used to introspect the AttributeValues object
 * from Entities.
 */
public class AttributeValuesIntrospector implements PropertyIntrospector {
	private static final PDLogger traceLogger =
			JLogUtil.getTraceLogger(AttributeValuesIntrospector.class);
	private static final String CLASS_NAME =
			AttributeValuesIntrospector.class.getName();
	private static LDAPSchema schema = new LDAPSchema();
	/**
	 * Lower-case names hidden from getPropertyNames and ignored by setPropertyValue.
	 */
	private static Set excludes = new HashSet();
	static {
		excludes.add("erparent");
		excludes.add("eracl");
		excludes.add("erlastmodifiedtime");
		excludes.add("objectclass");
	}

	public String[] getPropertyNames(Object obj) {
		AttributeValues attrs = (AttributeValues)obj;
		// The array is sized to every attribute, so an excluded name leaves a null slot instead of
		// shortening it: if the iterator yields cn, objectclass, sn, the result is [cn, null, sn].
		String[] result = new String[attrs.size()];
		AttributeValueIterator it = attrs.iterator();
		int i = 0;
		while (it.hasNext()){
			String attribute = it.next().getName().toLowerCase();
			if (! excludes.contains(attribute)){
				result[i] = attribute;
			}
			// i advances for excluded attributes too, keeping each name at its iteration position.
			i++;
		}
		if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getPropertyNames",
						"Returning: " + Arrays.toString(result));		
		}
		return result;
	}

	public Object getPropertyValue(Object obj, String name) {
		Object result = null;
		AttributeValues attrs = (AttributeValues)obj;
		// The lookup uses name exactly as given; nothing lower-cases it here.
		AttributeValue val = attrs.get(name);
		if (val != null) {
			try {
				SchemaAttribute attrSchema = schema.getAttributeSchema(name);
				if(attrSchema.isSingleValued()){
					result = val.getSingleValue();
					if (result instanceof byte[]){
						// new String(byte[]) decodes with the platform default charset.
						result = new String((byte[]) result);
					}
				}
				else {
					// The new ArrayList copies the values, so changes to the returned list do not
					// reach the attribute.
					result = new ArrayList(val.getValues());
				}
				if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
					traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getPropertyValue",
							"Attribute \"" + name + "\": " + result.toString());
				}
			} catch (SchemaException e) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
						"getPropertyValue", e, "property name \"" + name + "\"");
				// Schema failures on read are logged and rethrown unchecked, unlike
				// setPropertyValue, which only logs them.
				throw new SDORuntimeException(e.getMessage(), e);
			}
		} else {
			if (traceLogger.isLoggable(Level.DEBUG_MID)) {
				traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "getPropertyValue",
					"Attribute \"" + name + "\" not found in property list");
			}
		}
		return result;
	}

	public void setPropertyValue(Object obj, String name, Object value) {
		AttributeValues attrs = (AttributeValues)obj;
		AttributeValue val = attrs.get(name);
		try {
			// erglobalId is never written, whatever its case.
			if (! name.equalsIgnoreCase("erglobalId")){
				if(! excludes.contains(name.toLowerCase())){
					SchemaAttribute attrSchema = schema.getAttributeSchema(name);
					if ((attrSchema != null) && (value != null)) {
						if(val == null){
							// A missing attribute is created from value, and the schema branch
							// below then sets its values again.
							val = new AttributeValue(name, value);
						}
						if(attrSchema.isSingleValued()){
							val.setSingleValue(value);
						}
						else {
							// For a multi-valued attribute, a value that is not a Collection
							// leaves an existing attribute's values as they were.
							if (value instanceof Collection){
								val.setValues((Collection) value);
							}
						}
						// The new or updated attribute is stored back into attrs under its name.
						attrs.put(val);
					}
				}
			}
		} catch (SchemaException e) {
			// On a schema error the write is dropped and only logged.
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "setPropertyValue",
					e, "property name \"" + name + "\"");
		}
	}

	public Object createProperty(Object obj, String name)
			throws SDOException {
		// Returns a new attribute carrying just the name, with no values; it is not added to obj.
		AttributeValue result = new AttributeValue();
		result.setName(name);
		return result;
	}

	public Class getJavaType(Object obj) throws SDOException {
		return obj.getClass();
	}

	public Class getPropertyType(Object obj, String name) throws SDOException {
		Object value = getPropertyValue(obj, name);
		if ((value == null) && traceLogger.isLoggable(Level.DEBUG_MID)) {
			traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "getPropertyType",
					"property name \"" + name + "\" not found");
		}
		// The type is the value's runtime class, e.g. ArrayList for a multi-valued attribute, or
		// null when the attribute is absent.
		return value != null ? value.getClass() : null;
	}
}

package com.ibm.itim.sdo.reflect;

import com.ibm.itim.sdo.SDOException;

import commonj.sdo.Type;

/**
 * The SDO type of a Java class (its bean properties), or of a value: the value's own properties
 * when an introspector is registered for its class (maps, lists, DOM nodes...), else its class's.
 */
public class TypeFactory {

    public static Type createType(Class clazz) throws SDOException {
        return clazz == null ? null : new StaticIntrospectedType(clazz);
    }

    public static Type createType(Object value) throws SDOException {
        if (value == null) {
            return null;
        }
        PropertyIntrospector introspector = PropertyIntrospectorFactory.getIntrospector(value.getClass());
        return introspector != null ? new DynamicIntrospectedType(value, introspector) : createType(value.getClass());
    }
}

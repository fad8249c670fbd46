package com.ibm.itim.sdo.reflect;

import com.ibm.itim.sdo.SDOException;

/** Reads and writes the named properties of objects of one kind (beans, maps, lists, DOM nodes, ...). */
public interface PropertyIntrospector {
    String[] getPropertyNames(Object obj) throws SDOException;

    Object getPropertyValue(Object obj, String name) throws SDOException;

    void setPropertyValue(Object obj, String name, Object value) throws SDOException;

    Object createProperty(Object obj, String name) throws SDOException;

    Class getJavaType(Object obj) throws SDOException;

    Class getPropertyType(Object obj, String name) throws SDOException;
}

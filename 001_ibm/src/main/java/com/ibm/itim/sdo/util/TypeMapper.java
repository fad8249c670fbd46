package com.ibm.itim.sdo.util;

import commonj.sdo.Type;

import java.util.Date;

/** Tells the types of plain values (numbers, text, truth values, dates) from those of data objects. */
public class TypeMapper {
    public static boolean isPrimitive(Type type) {
        Class c = type == null ? null : type.getInstanceClass();
        return c != null && (c.isPrimitive() || Number.class.isAssignableFrom(c) || c == Boolean.class
                || c == Character.class || c == String.class || Date.class.isAssignableFrom(c));
    }
}

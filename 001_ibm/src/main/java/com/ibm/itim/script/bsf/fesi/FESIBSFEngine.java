package com.ibm.itim.script.bsf.fesi;

import java.lang.reflect.Array;
import java.util.Collection;

import org.apache.bsf.BSFException;

/**
 * Helpers for values that come from ecmascript (FESI) scripts.
 */
public class FESIBSFEngine {

    /**
     * The value as an array of objects: arrays and collections give their elements, any other
     * value a one-element array.
     */
    public static Object checkForArray(Object value) throws BSFException {
        if (value instanceof Object[]) {
            return value;
        }
        if (value instanceof Collection) {
            return ((Collection) value).toArray();
        }
        if (value != null && value.getClass().isArray()) {
            Object[] result = new Object[Array.getLength(value)];
            for (int i = 0; i < result.length; i++) {
                result[i] = Array.get(value, i);
            }
            return result;
        }
        return new Object[] { value };
    }
}

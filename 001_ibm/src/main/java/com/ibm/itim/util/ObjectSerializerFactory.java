package com.ibm.itim.util;

/**
 * Hands out the serializer the program stores objects with.
 */
public class ObjectSerializerFactory {

    private static final ObjectSerializer SERIALIZER = new JavaObjectSerializerImpl();

    private ObjectSerializerFactory() {
    }

    public static ObjectSerializer getObjectSerializer() {
        return SERIALIZER;
    }
}

// Stand-in for the portal's deserializer factory (com.ibm.portal.serialize).
package com.ibm.portal.serialize;

public interface DeserializerFactory {
    Object getDeserializer(Class type);
}

// Stand-in for the portal's serialization service (com.ibm.wps.services.serialize): reads object ids
// from their string form.
package com.ibm.wps.services.serialize;

import com.ibm.portal.ObjectID;
import com.ibm.portal.serialize.DeserializerFactory;

public class SerializationMgr {
    private static final SerializationMgr INSTANCE = new SerializationMgr();

    public static SerializationMgr getSerialization() {
        return INSTANCE;
    }

    public DeserializerFactory getStringDeserializerFactory(final String text, int options) {
        return new DeserializerFactory() {
            public Object getDeserializer(Class type) {
                if (type != ObjectID.Deserializer.class) throw new IllegalArgumentException(type.getName());
                return new ObjectID.Deserializer() {
                    public ObjectID readObjectID() {
                        return com.ibm.wps.util.ObjectID.read(text);
                    }
                };
            }
        };
    }
}

// Stand-in for the portal's object identifier interface (com.ibm.portal.ObjectID).
package com.ibm.portal;

public interface ObjectID {
    String getUniqueName();

    /** Reads an object id from its serialized form. */
    interface Deserializer {
        ObjectID readObjectID();
    }
}

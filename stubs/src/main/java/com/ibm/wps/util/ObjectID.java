// Stand-in for the portal's serialized object identifier (com.ibm.wps.util.ObjectID): wraps its
// string form.
package com.ibm.wps.util;

public class ObjectID implements com.ibm.portal.ObjectID {
    private final String id;

    private ObjectID(String id) {
        this.id = id;
    }

    public static ObjectID read(String id) {
        if (id == null) throw new IllegalArgumentException("no object id");
        return new ObjectID(id);
    }

    public String getUniqueName() {
        return id;
    }

    public boolean equals(Object o) {
        return o instanceof ObjectID && ((ObjectID) o).id.equals(id);
    }

    public int hashCode() {
        return id.hashCode();
    }

    public String toString() {
        return id;
    }
}

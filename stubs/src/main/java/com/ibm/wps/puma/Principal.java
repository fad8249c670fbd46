// Stand-in for the portal user management principal (com.ibm.wps.puma.Principal): a user or group
// of the in-memory directory kept by UserManager. The id is its unique (member) id.
package com.ibm.wps.puma;

import com.ibm.wps.util.ObjectID;

public abstract class Principal implements java.io.Serializable {
    private final String id;
    private final String name;

    protected Principal(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ObjectID getObjectID() {
        return ObjectID.read(id);
    }

    public String toString() {
        return name;
    }
}

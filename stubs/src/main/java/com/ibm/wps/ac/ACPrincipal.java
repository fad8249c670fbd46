// Stand-in for the portal access control's principal (com.ibm.wps.ac.ACPrincipal).
package com.ibm.wps.ac;

import com.ibm.portal.ResourceType;
import com.ibm.wps.util.ObjectID;

public class ACPrincipal {
    private final String name;
    private final ResourceType type;

    public ACPrincipal(String name, ResourceType type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public ResourceType getType() {
        return type;
    }

    public ObjectID getObjectID() {
        return ObjectID.read(name);
    }

    public boolean equals(Object o) {
        return o instanceof ACPrincipal && ((ACPrincipal) o).name.equals(name) && ((ACPrincipal) o).type == type;
    }

    public int hashCode() {
        return name.hashCode();
    }

    public String toString() {
        return type + ":" + name;
    }
}

// Stand-in for the portal access control's permission (com.ibm.wps.ac.Permission): an action on a
// resource.
package com.ibm.wps.ac;

import com.ibm.wps.util.ObjectID;

public class Permission {
    private final Action action;
    private final ObjectID resource;

    public Permission(Action action, ObjectID resource) {
        this.action = action;
        this.resource = resource;
    }

    public Action getAction() {
        return action;
    }

    public ObjectID getResource() {
        return resource;
    }
}

// Stand-in for the portal group (com.ibm.wps.puma.Group): a named set of principals.
package com.ibm.wps.puma;

import java.util.ArrayList;
import java.util.List;

public class Group extends Principal {
    private final List members = new ArrayList();

    public Group(String id, String name) {
        super(id, name);
    }

    public List getMembers() {
        return members;
    }
}

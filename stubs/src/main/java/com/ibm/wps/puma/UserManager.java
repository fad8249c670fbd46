// Stand-in for the portal user management service (com.ibm.wps.puma.UserManager): an in-memory
// directory of users and groups, found by unique id, name or distinguished name.
package com.ibm.wps.puma;

import java.util.ArrayList;
import java.util.List;

public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private final List principals = new ArrayList();

    public static UserManager getPumaService() {
        return INSTANCE;
    }

    public static UserManager instance() {
        return INSTANCE;
    }

    /** Adds a user or group to the directory. */
    public synchronized void add(Principal p) {
        principals.add(p);
    }

    public synchronized void remove(Principal p) {
        principals.remove(p);
    }

    /** Finds a principal by its unique id, its name or its distinguished name ("uid=name,o=default"). */
    public synchronized Principal find(String key) {
        for (int i = 0; i < principals.size(); i++) {
            Principal p = (Principal) principals.get(i);
            if (p.getId().equals(key) || p.getName().equals(key) || getDN(p).equalsIgnoreCase(key)) return p;
        }
        return null;
    }

    public synchronized List getGroups(Principal member) {
        List groups = new ArrayList();
        for (int i = 0; i < principals.size(); i++) {
            Object p = principals.get(i);
            if (p instanceof Group && ((Group) p).getMembers().contains(member)) groups.add(p);
        }
        return groups;
    }

    public static String getDN(Principal p) {
        return (p instanceof Group ? "cn=" : "uid=") + p.getName() + ",o=default";
    }

    public User findUserById(String id) {
        Principal p = find(id);
        return p instanceof User ? (User) p : null;
    }

    public Principal findById(com.ibm.portal.ObjectID id) {
        return find(id.getUniqueName());
    }
}

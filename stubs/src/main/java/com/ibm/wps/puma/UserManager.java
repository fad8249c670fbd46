// Stand-in for the portal user management service (com.ibm.wps.puma.UserManager): a directory of
// users and groups, found by unique id, name or distinguished name; kept in memory, and in a file
// when the host names one (setStore).
package com.ibm.wps.puma;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private final List principals = new ArrayList();
    private File store;

    public static UserManager getPumaService() {
        return INSTANCE;
    }

    public static UserManager instance() {
        return INSTANCE;
    }

    /** Keeps the directory in the file: it becomes the one the file holds (empty without it), and each change is written there. */
    public synchronized void setStore(File file) throws IOException, ClassNotFoundException {
        store = file;
        principals.clear();
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                principals.addAll((List) in.readObject());
            }
        }
    }

    /** Writes the directory to its file, when it has one (after a change of a group's members too). */
    public synchronized void store() {
        if (store == null) return;
        store.getAbsoluteFile().getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(store))) {
            out.writeObject(principals);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds a user or group to the directory. */
    public synchronized void add(Principal p) {
        principals.add(p);
        store();
    }

    public synchronized void remove(Principal p) {
        principals.remove(p);
        store();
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

    /** The users of the directory (the item form's choice of a person). */
    public synchronized List getUsers() {
        List users = new ArrayList();
        for (int i = 0; i < principals.size(); i++)
            if (principals.get(i) instanceof User) users.add(principals.get(i));
        return users;
    }

    public User findUserById(String id) {
        Principal p = find(id);
        return p instanceof User ? (User) p : null;
    }

    public Principal findById(com.ibm.portal.ObjectID id) {
        return find(id.getUniqueName());
    }
}

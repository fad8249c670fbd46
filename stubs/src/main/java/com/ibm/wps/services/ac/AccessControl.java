// Stand-in for the portal access control service (com.ibm.wps.services.ac.AccessControl): an
// in-memory table of role mappings (principal, role, resource); a user holds a permission when he,
// or a group of UserManager's directory that he belongs to, is mapped to a role holding the action
// on that resource. Role blocks are recorded only.
package com.ibm.wps.services.ac;

import com.ibm.portal.ResourceType;
import com.ibm.wps.ac.ACPrincipal;
import com.ibm.wps.ac.ActionSet;
import com.ibm.wps.ac.AuthorizationDataException;
import com.ibm.wps.ac.Permission;
import com.ibm.wps.puma.Group;
import com.ibm.wps.puma.Principal;
import com.ibm.wps.puma.UserManager;
import com.ibm.wps.util.ObjectID;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AccessControl implements ACPrincipalFactory, PermissionFactory {
    /** ObjectID -> list of Object[] {ACPrincipal, ActionSet} */
    private final Map mappings = new HashMap();
    private final Map blocks = new HashMap();

    public Object createPrincipal(String name, ResourceType type) throws AuthorizationDataException {
        if (name == null) throw new AuthorizationDataException("no principal name");
        return new ACPrincipal(name, type);
    }

    public ACPrincipal getXmlAccessScriptingUser(ObjectID admin) {
        return new ACPrincipal(admin.getUniqueName(), ResourceType.USER);
    }

    public Object createPermission(com.ibm.wps.ac.Action action, ObjectID resource) {
        if (resource == null) throw new IllegalArgumentException("no resource");
        return new Permission(action, resource);
    }

    public synchronized void addMapping(ObjectID resource, ACPrincipal principal, ActionSet role) {
        List l = (List) mappings.get(resource);
        if (l == null) mappings.put(resource, l = new ArrayList());
        if (getRoles(resource, principal).contains(role)) return;
        l.add(new Object[] {principal, role});
    }

    public synchronized void removeMapping(ObjectID resource, ACPrincipal principal, ActionSet role) {
        List l = (List) mappings.get(resource);
        if (l == null) return;
        for (Iterator i = l.iterator(); i.hasNext();) {
            Object[] m = (Object[]) i.next();
            if (m[0].equals(principal) && m[1] == role) i.remove();
        }
    }

    public synchronized Collection getRoles(ObjectID resource, ACPrincipal principal) {
        List roles = new ArrayList();
        List l = (List) mappings.get(resource);
        if (l != null) {
            for (Iterator i = l.iterator(); i.hasNext();) {
                Object[] m = (Object[]) i.next();
                if (m[0].equals(principal)) roles.add(m[1]);
            }
        }
        return roles;
    }

    public synchronized void setBlocks(ObjectID resource, ActionSet[] nonInheriting, ActionSet[] nonPropagating) {
        blocks.put(resource, new Object[] {nonInheriting, nonPropagating});
    }

    /**
     * This reads only the mappings on the resource itself, so a role on a parent resource never
     * reaches its children here, unlike the portal, where roles are inherited down the resource
     * tree unless a block stops them.
     */
    public synchronized boolean hasPermission(ACPrincipal caller, Permission p) throws AuthorizationDataException {
        if (caller == null) throw new AuthorizationDataException("no caller");
        List l = (List) mappings.get(p.getResource());
        if (l == null) return false;
        Principal who = UserManager.getPumaService().find(caller.getName());
        for (Iterator i = l.iterator(); i.hasNext();) {
            Object[] m = (Object[]) i.next();
            ACPrincipal mapped = (ACPrincipal) m[0];
            boolean applies = mapped.getName().equals(caller.getName());
            if (!applies && mapped.getType() == ResourceType.USER_GROUP && who != null) {
                Principal g = UserManager.getPumaService().find(mapped.getName());
                applies = g instanceof Group && ((Group) g).getMembers().contains(who);
            }
            if (applies && ((ActionSet) m[1]).contains(p.getAction())) return true;
        }
        return false;
    }
}

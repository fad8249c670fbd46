package com.ibm.itim.authorization;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.Permission;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Checks, for one system user, whether entries may be seen under a permission, and remembers the
 * answer for each entry and permission.
 */
public class LegacyACICache {
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(LegacyACICache.class);
    private final SystemUserEntity user;
    private final Map<String, Boolean> checked = new HashMap<String, Boolean>();
    private final AccessAuthority authority = new AccessAuthority();

    public LegacyACICache(SystemUserEntity user) {
        this.user = user;
    }

    /**
     * Whether the user has the permission's class operations on the entity and, when
     * searchFilterAttributes is given, may read each of those attributes of it (a search must not
     * match on what the user may not see).
     */
    public boolean checkPermission(DirectoryObjectEntity entity, Permission permission, Set<String> searchFilterAttributes) {
        String key = entity.getDistinguishedName() + "|" + permission + "|" + searchFilterAttributes;
        Boolean allowed = checked.get(key);
        if (allowed == null) {
            try {
                PermissionCheckResult result = authority.checkPermission(user, entity, permission);
                boolean ok = result.areAllClassOperationsAllowed();
                if (ok && searchFilterAttributes != null) {
                    for (Iterator<String> it = searchFilterAttributes.iterator(); ok && it.hasNext();) {
                        ok = authority.isAttributeOperationAllowed(user, entity, it.next(), "r");
                    }
                }
                allowed = Boolean.valueOf(ok);
            } catch (Exception e) {
                traceLogger.exception(Level.DEBUG_MIN, this, "checkPermission", e);
                allowed = Boolean.FALSE;
            }
            checked.put(key, allowed);
        }
        return allowed.booleanValue();
    }

    /** The elements the user may access: entities that pass the check, and anything else as it is. */
    public Collection retainAccessible(Collection collection, Permission permission) {
        return retainAccessible(collection, permission, new ArrayList());
    }

    /** The same, adding the entities that fail the check to removed. */
    public Collection retainAccessible(Collection collection, Permission permission, Collection removed) {
        Collection accessible = new ArrayList();
        for (Iterator it = collection.iterator(); it.hasNext();) {
            Object o = it.next();
            if (!(o instanceof DirectoryObjectEntity) || checkPermission((DirectoryObjectEntity) o, permission, null)) {
                accessible.add(o);
            } else {
                removed.add(o);
            }
        }
        return accessible;
    }
}

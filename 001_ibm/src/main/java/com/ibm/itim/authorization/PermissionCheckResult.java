/*
 * Holds a permission check's results as two maps of name to allowed flag; callers fill them
 * through the getters, which hand out the live maps rather than copies.
 */
package com.ibm.itim.authorization;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** The outcome of checking a permission: whether each class operation and each attribute is allowed. */
public class PermissionCheckResult implements Serializable {
    private static final long serialVersionUID = 1L;
    private final Map<String, Boolean> classOperationPermissions = new HashMap<String, Boolean>();
    private final Map<String, Boolean> attributePermissions = new HashMap<String, Boolean>();

    public Map<String, Boolean> getClassOperationPermissions() {
        return classOperationPermissions;
    }

    public Map<String, Boolean> getAttributePermissions() {
        return attributePermissions;
    }

    /**
     * True when no class operation is denied, so an empty map also gives true; every value must be
     * non-null, because booleanValue is called on each one.
     */
    public boolean areAllClassOperationsAllowed() {
        for (Iterator<Boolean> it = classOperationPermissions.values().iterator(); it.hasNext();) {
            if (!it.next().booleanValue()) {
                return false;
            }
        }
        return true;
    }
}

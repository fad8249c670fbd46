package com.ibm.itim.roleengine.implementation.cache;

import com.ibm.itim.roleengine.datamodel.Role;

import java.io.Serializable;

/** The key of a role's entry in the role graph cache: the role and the kind (1 ascendents, 2 descendents). */
public class RoleGraphCacheKey implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Role role;

    private final int type;

    public RoleGraphCacheKey(Role role, int type) {
        this.role = role;
        this.type = type;
    }

    public Role getRole() {
        return role;
    }

    public int getType() {
        return type;
    }

    public boolean equals(Object o) {
        return o instanceof RoleGraphCacheKey && ((RoleGraphCacheKey) o).type == type
                && ((RoleGraphCacheKey) o).role.getId().equals(role.getId());
    }

    public int hashCode() {
        return role.getId().hashCode() * 31 + type;
    }
}

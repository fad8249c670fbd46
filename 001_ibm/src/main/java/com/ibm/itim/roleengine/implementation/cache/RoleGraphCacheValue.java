package com.ibm.itim.roleengine.implementation.cache;

import com.ibm.itim.roleengine.DataModelCommunicationException;
import com.ibm.itim.roleengine.datamodel.Role;
import com.ibm.itim.roleengine.store.RoleDao;

import java.io.Serializable;
import java.util.Set;

/** A role's entry in the role graph cache: its immediate ascendents or descendents. */
public class RoleGraphCacheValue implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Set<Role> result;

    public RoleGraphCacheValue(Set<Role> result) {
        this.result = result;
    }

    public Set<Role> getResult() {
        return result;
    }

    /** The entry of the key as the role store holds it. */
    public static RoleGraphCacheValue load(RoleGraphCacheKey key) throws DataModelCommunicationException {
        RoleDao dao = new RoleDao();
        return new RoleGraphCacheValue(key.getType() == 1 ? dao.getImmediateAscendents(key.getRole())
                : dao.getImmediateDescendents(key.getRole()));
    }
}

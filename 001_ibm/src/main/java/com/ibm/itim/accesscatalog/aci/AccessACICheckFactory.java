package com.ibm.itim.accesscatalog.aci;

import com.ibm.itim.dataservices.model.system.SystemUserEntity;

public class AccessACICheckFactory {
    private static AccessACICheckFactory theInstance = null;

    /** Private constructor to hide it. We'll provide a single instance. */
    private AccessACICheckFactory() {}

    /** Returns an instance of this class. It creates it the first time it is called. */
    public static AccessACICheckFactory getInstance() {
        // Created on the first call; later calls return that same object.
        if (theInstance == null) theInstance = new AccessACICheckFactory();
        return theInstance;
    }

    /**
     * Holds no per-user state; each call delegates to AccessACICheckImpl.getInstance.
     */
    public IAccessACICheck getAccessACICheck(final SystemUserEntity sysUser) {
        return AccessACICheckImpl.getInstance(sysUser);
    }
    
}

package com.ibm.itim.role;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.io.Serializable;

/** A dynamic role whose membership could not be worked out, with the failure. */
public class RoleError implements Serializable {
    private static final long serialVersionUID = 1L;

    private final DistinguishedName roleDN;
    private final Exception error;

    public RoleError(DistinguishedName roleDN, Exception error) {
        this.roleDN = roleDN;
        this.error = error;
    }
}

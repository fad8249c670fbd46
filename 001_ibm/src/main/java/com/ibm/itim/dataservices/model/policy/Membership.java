package com.ibm.itim.dataservices.model.policy;

import java.io.Serializable;

/**
 * A member of a provisioning policy as its erpolicymembership value holds it: "type;value", type 2
 * everyone, 3 a role (value: the role's DN).
 */
public class Membership implements Serializable {
    private static final long serialVersionUID = 1L;

    private final long type;
    private final String value;

    public Membership(long type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getAsString() {
        return type + ";" + value;
    }
}

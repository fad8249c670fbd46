/*
 * Abstract base for what a shared access policy entitles its members to. Its id and type are fixed
 * when it is built. The names (entitlement, target, service profile, service, tag) stay null until
 * a setter fills them. Subclasses add how the target is chosen: SAEntitlementCredentialObject by a
 * DN, SAEntitlementCriteria by these names alone.
 */
package com.ibm.itim.dataservices.model.pim;

import java.io.Serializable;

/**
 * What a shared access policy entitles its members to: a credential or a credential pool, with the
 * names of its target and of the service it is on.
 */
public abstract class SAEntitlement implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Tells whether the target is a single credential or a credential pool.
     */
    public enum Type {
        CREDENTIAL, CREDENTIAL_POOL
    }

    /**
     * Kept with the type as the final fields; the setters below change only the names.
     */
    private final long id;
    private final Type type;
    private String name;
    private String targetName;
    private String serviceProfileName;
    private String serviceName;
    private String serviceTag;

    /**
     * Protected, so only subclasses build entitlements; neither argument is checked, so a null
     * type stays null.
     */
    protected SAEntitlement(long id, Type type) {
        this.id = id;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public Type getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * No check is made; null clears the name.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getServiceProfileName() {
        return serviceProfileName;
    }

    public void setServiceProfileName(String serviceProfileName) {
        this.serviceProfileName = serviceProfileName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceTag() {
        return serviceTag;
    }

    public void setServiceTag(String serviceTag) {
        this.serviceTag = serviceTag;
    }
}

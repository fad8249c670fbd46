package com.ibm.itim.dataservices.model;

import java.io.Serializable;

/**
 * A lifecycle rule of a category, a profile or a policy: its ID and name, the filter that selects the
 * entries it runs on, the operation it runs on each, whether it runs as the program (not as the
 * requester), the recertification operation it runs instead (if any), and whether a script failure
 * ends its process.
 */
public class LifecycleRule implements Serializable {
    private final long id;
    private final String name;
    private final String filter;
    private final String operation;
    private final boolean launchAsRoot;
    private final String objProfileOperationDN;
    private String terminateLCROnScriptFailure;

    LifecycleRule(long id, String name, String filter, String operation, boolean launchAsRoot,
            String objProfileOperationDN, String terminateLCROnScriptFailure) {
        this.id = id;
        this.name = name;
        this.filter = filter;
        this.operation = operation;
        this.launchAsRoot = launchAsRoot;
        this.objProfileOperationDN = objProfileOperationDN;
        this.terminateLCROnScriptFailure = terminateLCROnScriptFailure;
    }

    public long getID() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFilter() {
        return filter;
    }

    public String getOperation() {
        return operation;
    }

    public boolean isLaunchAsRoot() {
        return launchAsRoot;
    }

    public String getObjProfileOperationDN() {
        return objProfileOperationDN;
    }

    /** "true" or "false", null when the rule does not say. */
    public String isTerminateLCROnScriptFailure() {
        return terminateLCROnScriptFailure;
    }

    public void setTerminateLCROnScriptFailure(String terminate) {
        this.terminateLCROnScriptFailure = terminate;
    }
}

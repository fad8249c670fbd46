package com.ibm.itim.sdo.store.itim.model;

import com.ibm.itim.dataservices.model.LifecycleRule;

/**
 * A lifecycle rule of an entity's profile as an export object, known by its id.
 */
public class ITIMLifecycleRule {

    private final LifecycleRule rule;

    public ITIMLifecycleRule(LifecycleRule rule) {
        this.rule = rule;
    }

    public String getName() {
        return rule.getName();
    }

    public String getID() {
        return String.valueOf(rule.getID());
    }

    public String getType() {
        return "lifecyclerule";
    }

    public String getDescription() {
        return null;
    }
}

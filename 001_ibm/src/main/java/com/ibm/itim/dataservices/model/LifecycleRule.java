package com.ibm.itim.dataservices.model;

/** A lifecycle rule of a category: the rule its erlifecyclerule value names. */
public class LifecycleRule {
    private final String name;

    LifecycleRule(String name) {
        this.name = name;
    }
}

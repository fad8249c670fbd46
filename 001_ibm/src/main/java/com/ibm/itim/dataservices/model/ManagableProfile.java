package com.ibm.itim.dataservices.model;

/** A profile whose operations the orchestrator runs: a category, an object profile, a lifecycle profile. */
public interface ManagableProfile {
    String getName();

    /** The operation of that name (case ignored), null when the profile has none. */
    ObjectProfileOperation getOperation(String operationName);
}

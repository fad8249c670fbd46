package com.ibm.workplace.interfaces.service;

/**
 * A component service with the lifecycle, membership and sensor interfaces.
 */
public interface CollaborativeComponent extends Lifecycle, Membership, Sensor {
}

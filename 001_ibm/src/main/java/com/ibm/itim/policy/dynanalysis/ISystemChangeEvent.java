package com.ibm.itim.policy.dynanalysis;

import java.io.Serializable;

/**
 * A change in the system that calls for policy analysis; its type tells which.
 */
public interface ISystemChangeEvent extends Serializable {

    public int getEventType();
}

package com.ibm.itim.workflow.model;

/**
 * The assignment of an activity to a participant.
 */
public interface Assignment {
}

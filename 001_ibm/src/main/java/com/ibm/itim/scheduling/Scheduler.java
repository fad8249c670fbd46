package com.ibm.itim.scheduling;

/** The scheduler that sends scheduled messages (its callers only hand it on). */
public interface Scheduler {
}

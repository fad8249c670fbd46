package com.ibm.itim.remoteservices.ejb.reconciliation;

/** Makes the event processor of a kind of service. */
public interface EventProcessorFactory {
	EventProcessor getEventProcessor();
}

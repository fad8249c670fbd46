package com.ibm.itim.monitoring.stats;

/**
 * Statistics tracked relating to workflow.
 *
 */
public enum WorkflowStatisticsEnum {

	/**
	 * The total number of root workflow processes submitted to be run
	 */
	ROOT_PROCESS_SUBMITTED,
	
	/**
	 * The total number of root workflow processes that started
	 */
	ROOT_PROCESS_STARTED,
	
	/**
	 * Completed root workflow processes.
	 */
	ROOT_PROCESS_COMPLETED,
	
	/**
	 * The total root workflow processing time, in milliseconds
	 */
	ROOT_PROCESS_TIME,
	
	/**
	 * The total number of workflow process submitted.
	 */
	PROCESS_SUBMITTED,
	
	/**
	 * The total number of workflow processes started.
	 */
	PROCESS_STARTED,
	
	/**
	 * The total number of workflow processes completed (both root and child).
	 */
	PROCESS_COMPLETED,
	
	/**
	 * The total workflow processing time, in milliseconds
	 */
	PROCESS_TIME
}

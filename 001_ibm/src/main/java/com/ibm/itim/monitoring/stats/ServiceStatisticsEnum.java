package com.ibm.itim.monitoring.stats;

/**
 * The set of service statistics tracked.
 *
 */
public enum ServiceStatisticsEnum {

	/**
	 * The total number of service failures that have been detected.
	 */
    SERVICE_FAILURES_DETECTED,      

    /**
     * The total number of recovery attempts for this service.
     */
    SERVICE_RECOVERY_ATTEMPTS, 
    
    /**
     * The total number of successful service recoveries
     */
    SERVICE_RECOVERY_COMPLETES, 
    
    /**
     * The total number of created dferred requests for this service
     */
    DEFERRED_REQUESTS_CREATED,         
    
    /**
     * The total number of completed deferred reqeusts for this service
     */
    DEFERRED_REQUESTS_COMPLETED,       
    
    /**
     * The number of active requests that match this service profile.
     */
    ACTIVE_REQUESTS,                   
    
    /**
     * The number of active requests that match this service profile and which appear
     * to be hung.  We might not be able to determine this, in which case the operation
     * tracked by this statistic is NO-OP.
     */
    ACTIVE_REQUESTS_HUNG,             
    
    /**
     * The total number of account operations performed using this service.
     */
    ACCOUNT_OPER_CNT,                  
    
    /**
     * The average time to perform an account operation, in milliseconds.
     */
    ACCOUNT_OPER_AVG,                  
    
    /**
     * The total number of search operations performed using this service.
     */
    SEARCH_OPER_CNT,                   
    
    /**
     * The average time to perform a search operation using this service, in milliseconds.
     */
    SEARCH_OPER_AVG
}

package com.ibm.itim.orchestration.pim;

/**
 * Operation names and scheduler reference values shared by the credential lease expiration job;
 * the operation name is the one the message object launches.
 */
public interface CredentialLeaseExpirationConstants {

    /** Name of the operation to be launched by the Credential Lease Expiration job. */
    public static final String PROCESS_EXPIRED_LEASES_OPERATION = "processExpiredLeases";
    
    
    /** Name of the operation that will be executed by the Expired Leases handler. */
    public static final String EXPIRE_LEASE_SUB_OPERATION = "handleExpiredLease";


    /** 
	 * Reference ID for this job.
	 */    
	public static final int SCHED_REFERENCE_ID = -1;
	
    /** Reference ID2 for this job. */
    public static final String SCHED_REFERENCE_ID2 = "sharedaccess.lease.expiration.monitoring";
}

package com.ibm.itim.policy.dynanalysis;

/**
 * Policy analysis reasons - this defines the reason for the policy
 * analysis operation.
 */
public interface IPolicyAnalysisReason
{

	/** The analysis is being performed as a result of a change in policy. */
	final static int POLICY_CHANGE = 0;
	/** The analysis is being performed as a result of a change in enforcement type. */
	final static int ENFORCEMENT_TYPE_CHANGE = 1;
	/** The analysis is being performed as a result of a change in person data. */
	final static int PERSON_DATA_CHANGE = 2;
	/** 
	 * The analysis is being performed as a result of a modification of an account. 
	 */
	final static int ACCOUNT_MODIFICATION = 3;
	/**
	 * The analysis is being performed as a result of a service enforce policies operation.
	 */
	final static int SERVICE_ENFORCE_POLICIES = 4;

}

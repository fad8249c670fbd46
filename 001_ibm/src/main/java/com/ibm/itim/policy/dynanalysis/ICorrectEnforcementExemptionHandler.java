package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.dataservices.model.domain.Account;

/**
 * Decides whether accounts are exempt from correct enforcement and which action applies to them.
 */
public interface ICorrectEnforcementExemptionHandler {


	
	/**
	 * These are the actions an exemption can take. There is no "none" value, so whether an
	 * exemption applies is decided separately by isEligibleForExemption.
	 */
	public enum ExemptionActionType {ORPHAN, MARK, SUSPEND}
	/**
	 * Determine if an action on the passed account is eligible for correct enforcement exemption.
	 * 
	 * @return true if the account is eligible for exemption, false otherwise.
	 */
	boolean isEligibleForExemption( Account account ) throws PolicyAnalysisException;
	
		
	/**
	 * Obtain the action to take on the passed account for the exemption.
	 */
	ExemptionActionType getExemptionAction( Account account ) throws PolicyAnalysisException;
}

package com.ibm.itim.accesscatalog.entitlement.impl.join;

import com.ibm.itim.accesscatalog.entitlement.AccountAttributeEntitlements;

/**
 * This class provides the functionality to correlate 
 * provisioning policy evaluation account attribute 
 * entitlements
 * 
 */
public class JoinDirector {

	public JoinDirector() {
	}
	
	/**
	 * Returns the given instance itself, unchanged; no correlation is applied to it.
	 */
	public AccountAttributeEntitlements join(AccountAttributeEntitlements orginalAttrEntitlements){
		return orginalAttrEntitlements;
	}

}

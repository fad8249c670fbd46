package com.ibm.itim.workflow.model.type;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.LifecycleRule;
import com.ibm.itim.dataservices.model.ManagableProfile;

import java.util.Arrays;

/**
 * What a lifecycle rule process is started with: the tenant, and the profile and rule as its
 * input parameters.
 */
public class LifecycleRuleData extends ProcessData {
	private static final long serialVersionUID = 1L;

	public LifecycleRuleData(DistinguishedName tenantDN, ManagableProfile profile, LifecycleRule rule) {
		super(tenantDN, null, null, null, null, Arrays.asList(new Object[] { profile, rule }));
	}
}

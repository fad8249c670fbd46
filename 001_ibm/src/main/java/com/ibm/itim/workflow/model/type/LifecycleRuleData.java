package com.ibm.itim.workflow.model.type;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.LifecycleRule;
import com.ibm.itim.dataservices.model.ManagableProfile;
import com.ibm.itim.dataservices.model.ObjectProfileOperation;

import java.util.Arrays;

/**
 * What a lifecycle rule process is started with: the tenant, the process definition of the rule's
 * operation (by its DN), and the profile and rule as its input parameters.
 */
public class LifecycleRuleData extends ProcessData {
	private static final long serialVersionUID = 1L;

	public LifecycleRuleData(DistinguishedName tenantDN, ManagableProfile profile, LifecycleRule rule) {
		super(tenantDN, definition(profile, rule), null, null, null, Arrays.asList(new Object[] { profile, rule }));
	}

	private static String definition(ManagableProfile profile, LifecycleRule rule) {
		ObjectProfileOperation op = profile.getOperation(rule.getOperation());
		return op == null || op.getDefinitionDN() == null ? null : op.getDefinitionDN().getAsString();
	}
}

package com.ibm.itim.policy.script;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.script.extensions.AttributesScriptInterface;

import java.util.Map;

/**
 * This ScriptContext is similar to the base class used for provisioning policies.
 * This extended class adds attribute access for parameter setting policy scripts.
 * 
 *
 */
public class ProvisioningPolicyParameterScriptContext extends
		ProvisioningParameterScriptContext implements AttributesScriptInterface {
	
	// Attributes of the context user.
	private Map scriptAttrs = null;

	/**
	 * @param svc
	 * @param subj
	 * @param attrs
	 * @param tenantDN
	 * @param logicalContext
	 * @param serviceProfileName
	 * @param parms
	 * @param reason
	 */
	public ProvisioningPolicyParameterScriptContext(ServiceEntity svc,
			PersonEntity subj, Map attrs, DistinguishedName tenantDN,
			DirectoryObjectEntity logicalContext, String serviceProfileName,
			Map parms, int reason) {
		// The base class holds all other state; attrs is only added here.
		super(svc, subj, tenantDN, logicalContext, serviceProfileName, parms, reason);
		this.scriptAttrs = attrs;
	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.script.extensions.AttributesScriptInterface#getAttributes()
	 */
	public Map getAttributes() {
		// Returns the map passed to the constructor, which may be null.
		return this.scriptAttrs;
	}

}

package com.ibm.itim.policy.script;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.script.ScriptHostComponent;
import com.ibm.itim.script.extensions.ServiceScriptInterface;
import com.ibm.itim.script.extensions.SubjectScriptInterface;
import com.ibm.itim.script.extensions.model.ModelScriptInterface;

import java.util.Map;

/** 
 * This implementation of the script context is used to populate a map for
 * provisioning parameter policy scripts.
 * 
 */
public class ProvisioningParameterScriptContext implements ScriptHostComponent,
	ServiceScriptInterface, ProvisioningPolicyScriptInterface, SubjectScriptInterface,
	ModelScriptInterface {
	// The context data for the script.
	private ServiceEntity service = null;
	/**
	 * All fields hold the caller's references as passed, with no null checks or copies.
	 */
	private PersonEntity person = null;
	private DistinguishedName tenantDN = null;
	private DirectoryObjectEntity logicalContext = null;
	private String serviceProfileName = null;
	private Map parameters = null;
	/**
	 * Passed through unchanged; 0 only until the constructor assigns it.
	 */
	private int reason = 0;
	
	/**
	 * Constructs a script host that basically maps to parameters used in the invocation of
	 * the parameter setting policy on the service.
	 * 
	 */
	public ProvisioningParameterScriptContext(ServiceEntity svc, PersonEntity subj,
		DistinguishedName tenantDN, DirectoryObjectEntity logicalContext,
		String serviceProfileName, Map parms, int reason)
	{
		// Parameter values are stored as given; a map passed as parms is the same one
		// getParameters hands to scripts.
		this.service = svc;
		this.person = subj;
		this.tenantDN = tenantDN;
		this.logicalContext = logicalContext;
		this.serviceProfileName = serviceProfileName;
		this.parameters = parms;
		this.reason = reason;
	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.script.extensions.ServiceScriptInterface#getService()
	 */
	public Object getService() {
		return service;
	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.script.extensions.SubjectScriptInterface#getSubject()
	 */
	public Object getSubject() {
		return person;
	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.script.extensions.model.ModelScriptInterface#getRootDN()
	 */
	public Object getRootDN() {
		// The model root reported to scripts is the tenant DN.
		return this.tenantDN;
	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.policy.script.ProvisioningPolicyScriptInterface#getLogicalContext()
	 */
	public Object getLogicalContext() {
		return this.logicalContext;
	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.policy.script.ProvisioningPolicyScriptInterface#getServiceProfileContext()
	 */
	public String getServiceProfileContext() {
		return this.serviceProfileName;
	}
	
	/**
	 * Sets the service profile context to value.
	 * 
	 * @param value
	 */
	public void setServiceProfileContext(String value) {
		// The only setter, so the profile name is the one field that can change after
		// construction; the getter returns the latest value.
		this.serviceProfileName = value;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.itim.policy.script.ProvisioningPolicyScriptInterface#getParameters()
	 */
	public Map getParameters() {
		// Returns the caller's map itself, so script changes to it are seen by the caller.
		return this.parameters;
	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.policy.script.ProvisioningPolicyScriptInterface#getReason()
	 */
	public int getReason() {
		return this.reason;
	}

}

/*
 * Combines several access validators into one and runs them in the order they were added. validate
 * collects the results of every validator into one list. The two request-building methods gather
 * requests only from validators that also build requests, and they skip null lists. An exception
 * from any validator stops the pass, and the results collected so far are lost.
 */
package com.ibm.itim.accesscatalog.validation;

import com.ibm.itim.accesscatalog.IValidationResult;
import com.ibm.itim.accesscatalog.workflow.IAccessDeProvisioningRequest;
import com.ibm.itim.accesscatalog.workflow.IAccessProvisioningRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AccessRequestValidator implements IAccessValidator, IAccessRequestBuilder {
	
	private List<IAccessValidator> theValidators = null;
	
	public AccessRequestValidator(){
		theValidators = new ArrayList<IAccessValidator>();
	}
	
	public  AccessRequestValidator(List<IAccessValidator> validators){
		// The given validators are copied into a new list, so later changes to the caller's list
		// do not reach this one. A null argument leaves the list empty.
		theValidators = new ArrayList<IAccessValidator>();
		if(validators != null)
			theValidators.addAll(validators);
		
	}
	
	public void addValidator(IAccessValidator v){
		theValidators.add(v);
	}

	/**
	 * @see com.ibm.itim.accesscatalog.validation.IAccessValidator#validate(com.ibm.itim.accesscatalog.IValidationResult.ValidationLevel)
	 */
	@Override
	public Collection<IValidationResult> validate(IValidationResult.ValidationLevel level)
			throws ValidationException {
		
		ArrayList<IValidationResult> results = new ArrayList<IValidationResult>();
		
		// With no validators the result is an empty list, never null.
		for(IAccessValidator v : theValidators){
			Collection<IValidationResult> vResult = v.validate(level);
			if(vResult != null)
				results.addAll(vResult);
		}
		return results;
	}

	

	/**
	 * @see com.ibm.itim.accesscatalog.validation.IAccessRequestBuilder#createRequestsForSubmission()
	 */
	@Override
	public List<IAccessProvisioningRequest> createRequestsForSubmission()
			throws ValidationException {
		List<IAccessProvisioningRequest> results = new ArrayList<IAccessProvisioningRequest>();
		
		for(IAccessValidator v : theValidators){
			// Validators that only validate add nothing here.
			if(v instanceof IAccessRequestBuilder){
				IAccessRequestBuilder requestBuilder = (IAccessRequestBuilder)v;
				List<IAccessProvisioningRequest> reqs = requestBuilder.createRequestsForSubmission();
				if(reqs != null)
					results.addAll(reqs);
			}
		}
		
		return results;
	}

	/**
	 * @see com.ibm.itim.accesscatalog.validation.IAccessRequestBuilder#createRevokeRequestForSubmission()
	 */
	@Override
	public List<IAccessDeProvisioningRequest> createRevokeRequestForSubmission()
			throws ValidationException {
		
		List<IAccessDeProvisioningRequest> results = new ArrayList<IAccessDeProvisioningRequest>();
		for(IAccessValidator v : theValidators){
			// Revoke requests are gathered the same way, in validator order.
			if(v instanceof IAccessRequestBuilder){
				IAccessRequestBuilder requestBuilder = (IAccessRequestBuilder)v;
				List<IAccessDeProvisioningRequest> reqs = requestBuilder.createRevokeRequestForSubmission();
				if(reqs != null)
					results.addAll(reqs);
			}
		}
		
		return results;
	}

}

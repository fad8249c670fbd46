/*
 * Contract for turning validated input into provisioning requests and revoke requests ready to
 * submit, either of which may fail with ValidationException.
 */
package com.ibm.itim.accesscatalog.validation;

import com.ibm.itim.accesscatalog.workflow.IAccessDeProvisioningRequest;
import com.ibm.itim.accesscatalog.workflow.IAccessProvisioningRequest;

import java.util.List;

public interface IAccessRequestBuilder {

	public List<IAccessProvisioningRequest> createRequestsForSubmission()
			throws ValidationException;

	public List<IAccessDeProvisioningRequest> createRevokeRequestForSubmission()
			throws ValidationException;
}

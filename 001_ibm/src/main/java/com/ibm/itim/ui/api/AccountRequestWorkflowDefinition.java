package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.ui.exception.ITIMUIException;

/** A workflow for account requests (ercategory "Account") on services of a type, or of every type. */
public class AccountRequestWorkflowDefinition extends EntitlementWorkflowDefinition {

	AccountRequestWorkflowDefinition(DirectoryObjectEntity entity) {
		super(entity);
	}

	/** The type of service the workflow is for, or null for every type. */
	public ServiceType getServiceType() throws ITIMUIException {
		String profile = getAttributeValue("erobjectprofilename");
		try {
			return profile == null ? null : new ServiceType(new com.ibm.itim.dataservices.model.ObjectProfileSearch()
					.lookup(ItimSystem.tenant().first(), profile));
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** The name of the type of service the workflow is for, or "*" for every type. */
	public String getServiceTypeText() {
		String profile = getAttributeValue("erobjectprofilename");
		return profile == null ? "*" : profile;
	}
}

package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.List;

/** The console's search of the workflows that approve requests for access (ercategory "Access"). */
public class AccessRequestWorkflowSearch {

	AccessRequestWorkflowSearch() {
	}

	/** The access workflows for the type of service, and, when asked, those for every type. */
	public List getWorkflowsByServiceType(ServiceType type, boolean withGlobal) throws ITIMUIException {
		String forType = type == null ? "" : FilterFactory.create("erobjectprofilename", type.getName());
		String f = "(&(objectclass=erWorkflowDefinition)(ercategory=Access)(|" + forType
				+ (withGlobal || type == null ? "(!(erobjectprofilename=*))" : "") + "))";
		return DirectoryObject.find(ItimSystem.tenant().first(), f, EntitlementWorkflowDefinition::new);
	}
}

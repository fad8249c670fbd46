package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.List;

/** The console's search of the workflows for account requests (ercategory "Account"). */
public class AccountRequestWorkflowSearch {

	AccountRequestWorkflowSearch() {
	}

	/** The account workflows for the type of service (or every type) whose name matches ("*" any text). */
	public List searchWorkflowsByServiceTypeAndWorkflowFilter(ServiceType type, String name) throws ITIMUIException {
		String f = "(&(objectclass=erWorkflowDefinition)(ercategory=Account)"
				+ FilterFactory.create("ername", name == null || name.isEmpty() ? "*" : name)
				+ (type == null ? "" : "(|" + FilterFactory.create("erobjectprofilename", type.getName())
						+ "(!(erobjectprofilename=*)))") + ")";
		return DirectoryObject.find(ItimSystem.tenant().first(), f, AccountRequestWorkflowDefinition::new);
	}
}

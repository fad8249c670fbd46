package com.ibm.itim.ui.api;

import com.ibm.itim.ui.exception.ITIMUIException;

/** The console's search of the tree of access types. */
public class AccessTypeContainerSearch {

	AccessTypeContainerSearch() {
	}

	/** The root of the tree: the default tenant's access types container. */
	public AccessType getRootAccessType() throws ITIMUIException {
		return new AccessType(DirectoryObject.lookup(AccessType.root().getAsString()));
	}

	/** What pages the root's children. */
	public PagerInfo getAccessTypeContainerPagerInfo() throws ITIMUIException {
		return getRootAccessType().getPagerInfo();
	}
}

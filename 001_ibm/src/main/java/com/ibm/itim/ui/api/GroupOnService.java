package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;

/** A group of a service as the service's group pages pick it (the console's group, of its service). */
public class GroupOnService extends Group {

	public GroupOnService(DirectoryObjectEntity entity) {
		super(entity);
	}
}

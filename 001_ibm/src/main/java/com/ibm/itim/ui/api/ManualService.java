package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;

/** A service whose accounts people make by hand, on the work orders the program sends them. */
public class ManualService extends Service {

	ManualService(DirectoryObjectEntity entity) {
		super(entity);
	}
}

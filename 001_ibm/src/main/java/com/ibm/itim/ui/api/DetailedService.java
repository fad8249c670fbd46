package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;

/** A service found by a custom form's service search, with its distinguished name as text. */
public class DetailedService extends Service {

	public DetailedService(DirectoryObjectEntity entity) {
		super(entity);
	}

	public String getDNString() {
		return getDN().getAsString();
	}
}

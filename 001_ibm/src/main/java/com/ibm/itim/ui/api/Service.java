package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.ui.exception.ITIMUIException;

/** A service the server manages accounts on (the server's ServiceEntity). */
public class Service extends DirectoryObject {

	public Service(DirectoryObjectEntity entity) {
		super(entity);
	}

	/** The name of the service's type (its profile). */
	public String getServiceTypeName() {
		return getProfileName();
	}

	/** The business unit (organizational container) the service is defined in, or null. */
	public BusinessUnit getBusinessUnit() throws ITIMUIException {
		try {
			DirectoryObjectEntity parent = entity.getParent();
			return parent == null ? null : new BusinessUnit(parent);
		} catch (Exception e) {
			throw failure(e);
		}
	}
}

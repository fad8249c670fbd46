package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.ui.exception.ITIMUIException;

/** An organizational container: an organization, an organizational unit, a location, an admin domain or a business partner organization. */
public class BusinessUnit extends DirectoryObject {

	public BusinessUnit(DirectoryObjectEntity entity) {
		super(entity);
	}

	/** The container this one lies in, or null for the organization itself. */
	public BusinessUnit getParentOrganization() throws ITIMUIException {
		try {
			DirectoryObjectEntity parent = entity.getParent();
			return parent == null ? null : new BusinessUnit(parent);
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** Removes the container from the directory. */
	public void delete() throws ITIMUIException {
		remove();
	}
}

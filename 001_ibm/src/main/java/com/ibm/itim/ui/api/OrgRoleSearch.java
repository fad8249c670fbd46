package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.RoleSearch;
import com.ibm.itim.ui.exception.ITIMUIException;

/** The console's search of organizational roles (over the server's RoleSearch). */
public class OrgRoleSearch {

	OrgRoleSearch() {
	}

	/** The role of the id (its distinguished name). */
	public OrgRole getRoleById(String id) throws ITIMUIException {
		try {
			return new OrgRole(new RoleSearch().lookup(new DistinguishedName(id)));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}
}

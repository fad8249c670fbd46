/*
 * Reads password settings from the directory system of one tenant, which is given at construction.
 * Each query does a fresh lookup through getSystemConfig, so nothing is cached and changes to the
 * configuration are seen on the next call.
 */
package com.ibm.itim.accesscatalog.utils;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.DirectorySystem;
import com.ibm.itim.dataservices.model.domain.DirectorySystemEntity;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;

public class SystemConfigHelper {

	private DistinguishedName tenantDN = null;

	public SystemConfigHelper(DistinguishedName tenantDN) {
		this.tenantDN = tenantDN;
	}

	public DirectorySystem getSystemConfig() throws ObjectNotFoundException,
			ModelCommunicationException {
		DirectorySystemSearch dirSearch = new DirectorySystemSearch();
		DirectorySystemEntity dirSystemEntity = dirSearch.lookup(tenantDN);
		return (DirectorySystem) dirSystemEntity.getDirectoryObject();
	}

	public boolean isPasswordSynchEnabled() throws ObjectNotFoundException,
			ModelCommunicationException {
		// Lookup failures propagate as ObjectNotFoundException or ModelCommunicationException and
		// do not default to false.
		return getSystemConfig().isPwdSyncAllowed();
	}

	public boolean isPasswordEditingAllowed() throws ObjectNotFoundException,
			ModelCommunicationException {
		return getSystemConfig().isPwdEditAllowed();
	}

}

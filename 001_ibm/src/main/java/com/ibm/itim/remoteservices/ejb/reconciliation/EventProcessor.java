/*
 * Defines how a service's reports about its own entries are handled: a lookup of one entry, plus
 * add, modify and delete. Implementations come from an EventProcessorFactory. An existing entry is
 * identified by a filter, and a new one by its name components, object classes and attributes.
 */
package com.ibm.itim.remoteservices.ejb.reconciliation;

import com.ibm.itim.common.AttributeChanges;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.remoteservices.provider.RequestStatus;

import java.util.Collection;

/** Takes in the changes a service reports of its own entries (an entry added, changed, deleted). */
public interface EventProcessor {
	DirectoryObject lookup(Service service, String filter) throws RemoteServicesException, ObjectNotFoundException;

	RequestStatus processAddRequest(Service service, String[] nameComponents, Collection objectClasses,
			AttributeValues attributes) throws RemoteServicesException;

	RequestStatus processModifyRequest(Service service, String filter, AttributeChanges changes) throws RemoteServicesException;

	RequestStatus processDeleteRequest(Service service, String filter) throws RemoteServicesException;
}

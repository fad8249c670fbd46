/*
 * authenticate returns the Service that lookup and the three process...Message methods take as
 * their first argument. Those three give their outcome as a returned RequestStatus and declare no
 * checked exception, while every other method can throw RemoteServicesException.
 */
package com.ibm.itim.remoteservices.ejb.mediation;

import com.ibm.itim.authentication.AuthenticationException;
import com.ibm.itim.authentication.ConfigurationException;
import com.ibm.itim.common.AttributeChanges;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.remoteservices.provider.AsynchronousResponse;
import com.ibm.itim.remoteservices.provider.RequestStatus;

import java.util.Collection;

/** What a service's mediation asks of the server: sign-on, lookups, its own changes and answers to pending requests. */
public interface EventManagerInterface {
	Service authenticate(String tenantId, String name, char[] password, String serviceFilter)
			throws RemoteServicesException, AuthenticationException, ConfigurationException;

	/**
	 * filter is a search filter string, such as "(eruid=u1)", which
	 * DistinguishedNameParser.getFilter builds from "eruid=u1,ou=people".
	 */
	DirectoryObject lookup(Service service, String filter) throws RemoteServicesException, ObjectNotFoundException;

	void processAsynchronousResponse(AsynchronousResponse response) throws RemoteServicesException;

	RequestStatus processAddMessage(Service service, String entryDN, Collection objectClasses, AttributeValues attributes);

	RequestStatus processModifyMessage(Service service, String entryDN, AttributeChanges changes);

	RequestStatus processDeleteMessage(Service service, String entryDN);

	/**
	 * Both schema calls take and return raw Collections, so callers cast the elements themselves.
	 */
	Collection getClassSchema(Collection classNames) throws RemoteServicesException;

	Collection getAttributeSchema(Collection attributeNames) throws RemoteServicesException;
}

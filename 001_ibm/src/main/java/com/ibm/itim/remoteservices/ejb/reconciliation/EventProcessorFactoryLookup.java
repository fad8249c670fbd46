package com.ibm.itim.remoteservices.ejb.reconciliation;

import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;

/**
 * Finds the event processor factory of a service: the class its type names under
 * EVENT_PROCESSOR_FACTORY, else the one that takes the entries in as the service's accounts.
 */
public class EventProcessorFactoryLookup {
	private static final String FACTORY = "com.ibm.itim.remoteservices.ResourceProperties.EVENT_PROCESSOR_FACTORY";

	public EventProcessorFactory getEventProcessorFactory(Service service) throws RemoteServicesException {
		com.ibm.itim.dataservices.model.ServiceProfile profile = (com.ibm.itim.dataservices.model.ServiceProfile) com.ibm.itim.dataservices.model.ProfileLocator
				.getProfileByName(null, service.getServiceProfileName());
		String name = profile == null ? null : profile.getProperties().getProperty(FACTORY);
		if (name == null) {
			return new AccountEventProcessor.Factory();
		}
		try {
			return (EventProcessorFactory) Class.forName(name).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new RemoteServicesException(e.getMessage(), e);
		}
	}
}

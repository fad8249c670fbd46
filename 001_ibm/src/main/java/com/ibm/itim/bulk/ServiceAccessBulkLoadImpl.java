package com.ibm.itim.bulk;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.ejb.home.PlatformSigner;
import com.ibm.itim.authorization.AccessAuthority;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ServiceProfile;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.util.csv.access.AccessBulkLoadEntry;
import com.ibm.itim.util.csv.access.AccessBulkLoadException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * This class handles the import and export of the Service access bulk load
 * operation.
 */
public class ServiceAccessBulkLoadImpl extends AccessBulkLoadImpl {

	/**
	 * Constructor ServiceAccessBulkLoadImpl
	 * @param processId
	 */
	public ServiceAccessBulkLoadImpl(long processId) {
		super(processId);
		// Starts with an empty message list, so export can add to it through getAcceses before any
		// import has run.
		setMessages(new ArrayList<AccessBulkLoadException>());
	}

	/**
	 * Export the Service Access of the given services.
	 */
	@Override
	public Collection<AccessBulkLoadEntry> exportAccessBulkEntries(
			Set<DistinguishedName> accessEntityDN,
			AuthenticationObject signedToken) throws ApplicationException {
		ArrayList<AccessBulkLoadEntry> servicesEntries = new ArrayList<AccessBulkLoadEntry>();
		// The cast relies on getAcceses returning an ArrayList; null means the process was aborted
		// and gives an empty result.
		ArrayList<Service> accessEntities = (ArrayList<Service>) getAcceses(accessEntityDN, signedToken);

		if (accessEntities != null) {
			Iterator<Service> serviceIter = accessEntities.iterator();
			AccessBulkLoadEntry entry = null;
			// Stops adding entries once the process is marked aborted, and returns the entries
			// built so far.
			while (serviceIter.hasNext() && !isMarkedAbort()) {
				Service service = serviceIter.next();
				entry = new AccessBulkLoadEntry(
						AccessBulkLoadEntry.BulkLoadAccessType.SERVICE);
				entry.setName(service.getName());
				entry.setAccessEntityDN(service.getDistinguishedName());
				entry = convertAccessEntityToBulkLoadEntry(service, entry);
				servicesEntries.add(entry);
			}
		}

		return servicesEntries;
	}

	/**
	 * Import Service access. Returns list of exceptions.
	 */
	@Override
	public Collection<AccessBulkLoadException> importAccessBulkLoadEntries(
			Collection<AccessBulkLoadEntry> accessEntries,
			AuthenticationObject signedToken) throws ApplicationException {
		// Resets the messages so that each import returns only its own messages.
		setMessages(new ArrayList<AccessBulkLoadException>());
		ServiceSearch srvSearch = getServiceSearch();

		int entityCount = accessEntries.size();
		int span = getProgressSpan(entityCount);
		int counter = 0;
		updateProgress(entityCount, counter * span);

		Iterator<AccessBulkLoadEntry> iter = accessEntries.iterator();
		Service service = null;
		int lineNumber = 0;
		while (iter.hasNext()) {
			if (isMarkedAbort()) {
				// An abort returns only the messages gathered so far, and the remaining entries
				// are left unprocessed.
				return getMessages();
			}
			AccessBulkLoadEntry entry = iter.next();
			// The DN string is read before the try so the not-found message can still name the
			// entry when the lookup fails.
			String serviceDN = entry.getAccessEntityDN().toString();
			try {
				lineNumber = entry.getLineNumber();
				DirectoryObjectEntity entity = srvSearch.lookup(entry
						.getAccessEntityDN());
				// The profile name and its HRFEED property decide below whether this is a feed
				// service.
				ServiceProfile serviceProfile = (ServiceProfile) entity
						.getProfile();
				String profileName = serviceProfile.getName();
				service = (Service) entity.getDirectoryObject();
				String serviceName = service.getName();

				// check an authorization for the given entry
				AccessAuthority accessAuthority = new AccessAuthority();
				PlatformSigner signer = new PlatformSigner();
				DistinguishedName userDN = signer.verify(signedToken);
				SystemUserEntity user = new SystemUserSearch().lookup(userDN);
				// Only the class-level modify right is checked here; write access to
				// eraccessoption is not checked separately.
				boolean isModifiable = accessAuthority
						.isClassOperationAllowed(user, entity,
								"modify");

				if (!isModifiable) {// FAIL Service is not modifiable
					getMessages()
							.add(
									new AccessBulkLoadException(lineNumber,
											serviceName,
											"CSV_ACCESS_ENTITY_NOT_MODIFIABLE",
											new String[] { serviceName }, null));
				} else {// Service is modifiable
					String hrFeedProperty = serviceProfile.getProperties().getProperty(
							"com.ibm.itim.remoteservices.ResourceProperties.HRFEED");
					// Feed services are the five listed profiles, plus any profile whose HRFEED
					// property is "true" in any case. They are reported and never modified.
					if ("DSML2Service".equals(profileName)
							|| "DSMLInfo".equals(profileName)
							|| "ADFeed".equals(profileName)
							|| "CSVFeed".equals(profileName)
							|| "RFC2798Feed".equals(profileName)
							|| (hrFeedProperty!= null && hrFeedProperty.equalsIgnoreCase("true"))) {
						getMessages()
								.add(
										new AccessBulkLoadException(lineNumber,
												serviceName,
												"CSV_SERVICE_ACCESS_FEED_SERVICE_NOT_SUPPORTED",
												new String[] { serviceName }, null));

					} else {// Not a feed service
						// Only options 2 or 3 are reset to 1. A missing attribute or any other
						// value leaves the service unchanged, with no message.
						if (!entry.isDefineAsAccess()) {// User wants to change from access to undefined access
							AttributeValue attr = service
									.getAttribute("eraccessoption");
							if (attr != null) {
								int accessOption = attr.getInt();
								boolean isAccess = accessOption == 2
										|| accessOption == 3;
								if (isAccess) {
									int accessInt = 1;
									service
											.setAttribute(new AttributeValue(
													"eraccessoption",
													accessInt));
									ServiceEntity newEntity = ServiceEntity
											.create(service);
									newEntity.update();
								}
							}
						} else if (validateAccessName(entry, serviceName)) {// If user wants to change to access
							if (validateAccessType(entry, serviceName)) {// Get valid access type

								if (isExistingAccessType(entry, serviceName, signedToken.getTenantDN())) {// Check access type exists

									// The service name cannot be changed here. A mismatch adds a
									// message but does not stop the update check below.
									if (null == entry.getName()||
											entry.getName() == ""||
												!service.getName().equals(entry.getName())) {
										getMessages()
												.add(
														new AccessBulkLoadException(
																lineNumber,
																service
																		.getName(),
																"CSV_ACCESS_ENTITY_PROPERTY_NOT_MODIFIABLE",
																new String[] {
																		"SERVICE_NAME",
																		service
																				.getName() }, null));
									}
									if (isEntryUpdated(service, entry)) {// Service is changed only if user has changed some of other attributes
										validateAndUpdateAccessBulkLoadEntries(
												entry, serviceName);
										// Unlike the role import, eraccessname is not set
										// explicitly before the conversion.
										service = (Service) convertToAttributeValue(
												service, entry);
										ServiceEntity newEntity = ServiceEntity
												.create(service);
										newEntity.update();
									}
								}

							}

						}
					}

				}
			} catch (ObjectNotFoundException e) {
				// A missing service is recorded, and processing moves on to the next entry.
				getMessages()
						.add(
								new AccessBulkLoadException(lineNumber,
										serviceDN,
										"CSV_ACCESS_OBJECT_NOT_FOUND",
										new String[] { serviceDN }, e));
			} catch (ModelCommunicationException e) {
				// Directory communication or integrity failures end the whole import, and the
				// messages collected so far are not returned.
				throw new ApplicationException(e.getMessage());
			} catch (ModelIntegrityException e) {
				throw new ApplicationException(e.getMessage());
			} finally {
				// Progress is reported every span entries, as counter * span. The counter also
				// grows for entries that failed or were skipped.
				if (++counter % span == 0) {
					updateProgress(entityCount, counter * span);
				}
				
			}
		}
		return getMessages();
	}

	/**
	 * Obtains a new instance of the ServiceSearch.
	 * 
	 * @return ServiceSearch
	 */
	protected ServiceSearch getServiceSearch() {
		// Returns a new search on every call; the method is protected so subclasses can supply
		// another.
		return new ServiceSearch();
	}
	
	/**
	 * Obtains Collection of services entities. Validate these services for feed service.
	 * Services with the following profiles will not be added: 
	 *     	- CSVFeed, ADFeed, DSMLInfo, DSML2Service, RFC2798Feed
	 *  The returned entities contains valid services only.
	 *  Messages were added for any invalid service.
	 *  
	 * @param servicesDN
	 * @param signedToken
	 * @return Collection of Service entities, or null if the process was aborted
	 * @throws ApplicationException
	 */
	protected Collection<Service> getAcceses(
			Set<DistinguishedName> servicesDN,
			AuthenticationObject signedToken) throws ApplicationException {
		ArrayList<Service> services = new ArrayList<Service>();
		ServiceSearch srvSearch = getServiceSearch();

		int entityCount = servicesDN.size();
		int span = getProgressSpan(entityCount);
		int counter = 0;
		updateProgress(entityCount, counter * span);
		

		for (DistinguishedName dn : servicesDN) {
			// The abort check is outside the try, so an aborted run does not advance the progress
			// counter.
			if (isMarkedAbort()) {
				return null;
			}
			try {
				ServiceEntity entity = srvSearch.lookup(dn);
				ServiceProfile serviceProfile = (ServiceProfile) entity
						.getProfile();
				String profileName = serviceProfile.getName();
				Service service = (Service)entity.getDirectoryObject();

				String hrFeedProperty = serviceProfile.getProperties().getProperty(
				"com.ibm.itim.remoteservices.ResourceProperties.HRFEED");
				if ("DSML2Service".equals(profileName)
						|| "DSMLInfo".equals(profileName)
						|| "ADFeed".equals(profileName)
						|| "CSVFeed".equals(profileName)
						|| "RFC2798Feed".equals(profileName)
						|| (hrFeedProperty!= null && hrFeedProperty.equalsIgnoreCase("true"))) {
					// A feed service is reported and skipped, and the remaining DNs are still
					// looked up for export.
					getMessages()
							.add(
									new AccessBulkLoadException(0L,
											service.getName(),
											"CSV_SERVICE_ACCESS_FEED_SERVICE_NOT_SUPPORTED",
											new String[] { service.getName() }, null));
					// skips the feed service and goes on to the next DN
					continue;

				} else {// Not a feed service
					// check an authorization for the given entry
					PlatformSigner signer = new PlatformSigner();
					DistinguishedName userDN = signer.verify(signedToken);
					SystemUserEntity user = new SystemUserSearch().lookup(userDN);
					AccessAuthority accessAuth = new AccessAuthority();
					if (accessAuth.isAttributeOperationAllowed(user, entity,
							"eraccessoption", "r")) {
						services.add(service);
					} else {
						getMessages().add(
								new AccessBulkLoadException(0L, service.getName(),
										"CSV_ACCESS_ENTITY_NOT_AUTHORIZED_TO_READ",
										new String[] { service.getName() }, null));
					}
				} 
			} catch (ObjectNotFoundException e) {
				// A missing DN is reported with line 0, and the loop goes on to the next DN.
				getMessages()
						.add(
								new AccessBulkLoadException(0L,
										dn.getAsString(),
										"CSV_ACCESS_OBJECT_NOT_FOUND",
										new String[] { dn.toString() }, e));
			} catch (ModelCommunicationException e) {
				throw new ApplicationException(e.getMessage());

			} catch (ModelIntegrityException e) {
				throw new ApplicationException(e.getMessage());
			} finally {
				// A continue inside the try still runs this block, so the feed service is counted.
				if (++counter % span == 0) {
					updateProgress(entityCount, counter * span);
				}
			}
		}

		return services;
	}

	
}

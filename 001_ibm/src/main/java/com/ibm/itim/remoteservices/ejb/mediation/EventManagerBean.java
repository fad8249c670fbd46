package com.ibm.itim.remoteservices.ejb.mediation;

import com.ibm.itim.authentication.AuthenticationException;
import com.ibm.itim.authentication.ConfigurationException;
import com.ibm.itim.authentication.Credentials;
import com.ibm.itim.authentication.system.SystemAuthenticationAuthority;
import com.ibm.itim.common.AttributeChanges;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.common.ejb.StatelessSessionBeanBase;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.schema.LDAPSchema;
import com.ibm.itim.dataservices.schema.SchemaException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.remoteservices.ejb.reconciliation.EventProcessor;
import com.ibm.itim.remoteservices.ejb.reconciliation.EventProcessorFactory;
import com.ibm.itim.remoteservices.ejb.reconciliation.EventProcessorFactoryLookup;
import com.ibm.itim.remoteservices.exception.MultipleEntriesFoundException;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.remoteservices.provider.AsynchronousResponse;
import com.ibm.itim.remoteservices.provider.RequestStatus;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.EJBException;

/**
 * This bean provides the concrete implementation for the Mediation Interface.
 *     The <code>EventManagerBean</code> is a stateless EJB. This bean is
 *     responsible for processing any requests received from the Mediation
 *     Server and any interaction with the Provider.
 *     
 * 
 * @see com.ibm.itim.remoteservices.ejb.mediation.EventManagerInterface
 */
public class EventManagerBean extends StatelessSessionBeanBase implements EventManagerInterface {
	private static final long serialVersionUID = -181713155856757457L;
	private static final String SERVICE = "service";
	private static final String FAILURE = "failure";
	private static final String SERVICE_AUTHENTICATION_PROVIDER = "enrole.authentication.provider.service";
	private static final String SERVICE_NOT_FOUND = "com.ibm.itim.remoteservices.ejb.mediation.EventManagerBean.SERVICE_NOT_FOUND";

	/**
	 * trace logging destination
	 */
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(EventManagerBean.class);	private static final String CLASS_NAME = EventManagerBean.class.getName();

	/**
	 * Default constructor
	 */
	public EventManagerBean() {
	}

	public void ejbCreate() {
		// do nothing
	}

	/**
	 * This method verifies credentials for use in the Identity Manager
	 * system.
	 * 
	 * @param tenantId
	 *            The id of the tenant in which the service is searched
	 * @param name
	 *            The principal name for the credential
	 * @param password
	 *            The password for the credential
	 * @param  serviceFilter A filter string that is used to identify a service in the
     *     directory.  this would be the name, distinguished name, or other directly
     *     searchable attribute of the service that is to be retrieved.  For example, 
     *     "cn=Active Directory Default Setup".
	 * 
	 * @return The service that was authenticated
	 * 
	 * @exception RemoteServicesException
	 */
	public Service authenticate(String tenantId, String name, char[] password, String serviceFilter) throws RemoteServicesException, AuthenticationException, ConfigurationException {
		// The password is left out of this trace line; only the tenant, principal and filter are
		// written.
		traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "authenticate", "tenantId: "+ tenantId + ", name: " + name + ", serviceFilter: " + serviceFilter);
		
		try {
			// ************************************************************
			// Attempt authentication using the service that is specified
			// ************************************************************
			
			Credentials credentials = new Credentials();
			credentials.setCredential("com.ibm.itim.authentication.principal", name);
			credentials.setCredential("com.ibm.itim.authentication.key", password);
			credentials.setCredential("com.ibm.itim.authentication.type", SERVICE_AUTHENTICATION_PROVIDER);
            
			// The service is resolved before any authentication attempt because it goes into the
			// credentials under "service". If no single service matches, a RemoteServicesException
			// ends the call here.
			Service service = findService(tenantId, serviceFilter);
			credentials.put(SERVICE, service);
			
			// get the system authentication authority
            SystemAuthenticationAuthority authority = SystemAuthenticationAuthority.getInstance();

            // authenticate
            authority.authenticate(credentials);

            // return the authenticated service
            return service;
        } catch (RuntimeException e) {
        	// Only unchecked exceptions are converted here. The EJBException keeps the message but
        	// not the cause, so this trace holds the only stack. Checked exceptions propagate
        	// unchanged.
        	traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "authenticate", e, e.getMessage());
            throw new javax.ejb.EJBException(e.getMessage());
		} 
	}
	
	/**
	 * Resolves the filter to exactly one service under the tenant's subtree, checking the filter
	 * cache first.
	 */
	private Service findService(String tenantId, String filter) throws RemoteServicesException {
		traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "findService", "filter " + filter);
		SearchResults services = null;
		Service service = null;
		
		try {
			// try to retrieve the service from the cache
			if (filter != null) {
				// Cache keys are trimmed and lowercased, so "CN=Foo " and "cn=foo" share one
				// entry. A null filter skips the cache and goes straight to the search.
				service = (Service) ServiceFilterCache.get(tenantId + ":" + filter.trim().toLowerCase());
				if (service != null) {
					traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "findService", "Retrieved from cache - " + service.getDistinguishedName());
					return service;
				}
			}
				
			// Initialize search parameters
			DistinguishedName tenantDN = this.getTenantDN(tenantId); 
			ServiceSearch search = new ServiceSearch();
			SearchParameters searchParameters = new SearchParameters();
			searchParameters.setScope(SearchParameters.SUBTREE_SCOPE);

			// Go search
			services = search.searchByFilter(new CompoundDN(tenantDN), filter, searchParameters);

			Collection entities = services.toCollection(); // results

			// Any count other than one is traced before the checks below reject it.
			if (entities.size() != 1) {
				traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "findService", "found "+entities.size()+" services matching filter "+filter);
			}

			// Two or more matches are an error rather than a choice of one. Zero matches raise
			// SERVICE_NOT_FOUND, which is a message key rather than text.
			if (entities.size() > 1) {
				// There should be only one service returned
				throw new MultipleEntriesFoundException(filter);
			} else if (entities.isEmpty()) {

				throw new RemoteServicesException(SERVICE_NOT_FOUND);
			}

			// Extract the service from the ServiceEntity
			for (Iterator it = entities.iterator(); it.hasNext();) {
				ServiceEntity entity = (ServiceEntity) it.next();
				service = (Service) entity.getDirectoryObject();
			}
			
			// Place the service into the cache
			if (filter != null) {
				// Only a successful single match is cached, so a failed filter is searched again
				// on every call.
				ServiceFilterCache.put(tenantId + ":" + filter.trim().toLowerCase(), service);
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "findService", "Placed service in cache - " + service.getDistinguishedName());
			}
				
			return service;
		} catch (ModelCommunicationException e) {
			throw new RemoteServicesException(e.getMessage(), e);
		} catch (ObjectNotFoundException e) {
			throw new RemoteServicesException(e.getMessage(), e);
		} catch (PartialResultsException e) {
			throw new RemoteServicesException(e.getMessage(), e);
		} catch (Exception e) {
        	// This also catches the not-found and multiple-match exceptions thrown above. They
        	// reach the caller wrapped in a new RemoteServicesException with the same message.
        	traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "findServices", e, e.getMessage());
			throw new RemoteServicesException(e.getMessage(), e);
		} finally {
			// Results are closed on every path that ran a search. On a cache hit, services is
			// still null and nothing is closed.
			if (services != null) {
				services.close();
			}
		}
	}

    /**
     * Delegates the lookup to the event processor of the factory chosen for this service. A null
     * service fails in the trace call before the try block.
     */
    public DirectoryObject lookup(Service service, String filter) throws RemoteServicesException, ObjectNotFoundException {
    	traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "lookup", "service Name: " + service.getName() + ", filter: " + filter);
    	
    	try {
        	// Get the event processor factory associated with this service
        	EventProcessorFactoryLookup lookup = new EventProcessorFactoryLookup();
        	EventProcessorFactory factory = lookup.getEventProcessorFactory(service);
        	traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "lookup", "factory: " + factory);
        	
        	// Process the lookup message
        	EventProcessor processor = factory.getEventProcessor();
        	
        	DirectoryObject directoryObject = processor.lookup(service, filter);
        	
        	return directoryObject;
    	} catch (RemoteServicesException e) {
        	// Only RemoteServicesException is traced. ObjectNotFoundException reaches the caller
        	// without a trace entry.
        	traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "lookup", e, e.getMessage());
        	throw e;
    	}
    }
    
    	public void processAsynchronousResponse(AsynchronousResponse response) throws RemoteServicesException {
    		
    		try {
        		// Determine the service from the request ID
        		String id = response.getRequestId();
        		traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "processAsynchronousResponse", "requestId = " + id);
        		
        		RequestRecordDAO requestRecordDAO = RequestRecordDAOFactory.getRequestRecordDAO();
        		// The response carries only a request ID, so the service DN comes from the stored
        		// request record.
        		RequestRecord requestRecord = requestRecordDAO.getRequestRecord(id);
        		
        		AsynchronousCommunicationsProcessor processor = new AsynchronousCommunicationsProcessor();
        		
        		// Process the asynch response
        		processor.processAsynchronusResponse(requestRecord.getServiceDN(), requestRecord, response.getResultStatus());
    		} catch (RemoteServicesException e) {
            	traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "processAsynchronousResponse", e, e.getMessage());
    			throw e;
    		}
    }
    
  /**
   * Never throws for RemoteServicesException or runtime failures; both become an UNSUCCESSFUL
   * status carrying the exception message. Errors still propagate.
   */
  public RequestStatus processAddMessage(Service service, String entryDN, Collection objectClasses, AttributeValues attributes) {
	  
    	traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "processAddMessage", "service: " + service.getName() + ", entryDN: " + entryDN);
    	RequestStatus requestStatus = null;
    	
		try {
			// Get the event processor factory associated with this service
			EventProcessorFactoryLookup lookup = new EventProcessorFactoryLookup();
			EventProcessorFactory factory = lookup.getEventProcessorFactory(service);
    	
			// Get the event processor for this message
			EventProcessor eventProcessor = factory.getEventProcessor();
 
			// Parse the distinguished name into name components
			DistinguishedNameParser parser = new DistinguishedNameParser(entryDN);
			// For adds the DN is split into name components, whereas modify and delete reduce the
			// DN to a lookup filter.
			parser.parse();
    	
			// Get the name components
			String[] nameComponents = parser.getNameComponents();
    	
			// Process the add message
			requestStatus = eventProcessor.processAddRequest(service, nameComponents, objectClasses, attributes);
    	} catch (RemoteServicesException e) {
        	traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "processAddMessage", e, e.getMessage());
    		requestStatus = new RequestStatus(RequestStatus.UNSUCCESSFUL, e.getMessage());
    	} catch (RuntimeException e) {
        	traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "processAddMessage", e, e.getMessage());
    		requestStatus = new RequestStatus(RequestStatus.UNSUCCESSFUL, e.getMessage());
    	} finally {
    		// A null status from the processor is replaced with UNSUCCESSFUL and "failure", so
    		// callers never receive null unless an Error is propagating.
    		if (requestStatus == null) {
            	traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "processAddMessage", "requestStatus == null");
    			requestStatus = new RequestStatus(RequestStatus.UNSUCCESSFUL, FAILURE);
    		}
    	}
       	return requestStatus;
    }
    
    /**
     * Same failure contract as processAddMessage, but the entry DN is reduced to a filter instead
     * of being split into components.
     */
    public RequestStatus processModifyMessage(Service service, String entryDN, AttributeChanges changes) {
    	
     	traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "processModifyMessage", "entryDN: " + entryDN);
    	RequestStatus requestStatus = null;
    
    	try {
    		// Get the event processor factory associated with this service
    		EventProcessorFactoryLookup lookup = new EventProcessorFactoryLookup();
    		EventProcessorFactory factory = lookup.getEventProcessorFactory(service);
    	
    		// Get the event processor for this message
    		EventProcessor eventProcessor = factory.getEventProcessor();
    
    		// Extract the filter to use for the provider lookup from the dn 
    		String filter = DistinguishedNameParser.getFilter(entryDN);
    
    		// Process the modify message
    		requestStatus = eventProcessor.processModifyRequest(service, filter, changes);
    	} catch (RemoteServicesException e) {
        	traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "processModifyMessage", e, e.getMessage());
    		requestStatus = new RequestStatus(RequestStatus.UNSUCCESSFUL, e.getMessage());
    	} catch (RuntimeException e) {
        	traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "processModifyMessage", e, e.getMessage());
    		requestStatus = new RequestStatus(RequestStatus.UNSUCCESSFUL, e.getMessage());
    	} finally {
    		if (requestStatus == null) {
            	traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "processModifyMessage", "requestStatus == null");
    			requestStatus = new RequestStatus(RequestStatus.UNSUCCESSFUL, FAILURE);
    		}
    	}
       	
    	return requestStatus;
    }
    
    /**
     * Same failure contract as processAddMessage, with the entry DN reduced to a lookup filter.
     */
    public RequestStatus processDeleteMessage(Service service, String entryDN) {
    
     	traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "processDeleteMessage", "serviceDN: " + entryDN);
    	RequestStatus requestStatus = null;
    	
		try {
			// Get the event processor factory associated with this service
			EventProcessorFactoryLookup lookup = new EventProcessorFactoryLookup();
			EventProcessorFactory factory = lookup.getEventProcessorFactory(service);
    	
			// Get the event processor for this message
			EventProcessor eventProcessor = factory.getEventProcessor();
    	
			// Extract the filter to use for the provider lookup from the dn 
			String filter = DistinguishedNameParser.getFilter(entryDN);
    	
			// Process the delete message
			requestStatus = eventProcessor.processDeleteRequest(service, filter);
    	} catch (RemoteServicesException e) {
        	traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "processDeleteMessage", e, e.getMessage());
    		requestStatus = new RequestStatus(RequestStatus.UNSUCCESSFUL, e.getMessage());
    	} catch (RuntimeException e) {
        	traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "processDeleteMessage", e, e.getMessage());
    		requestStatus = new RequestStatus(RequestStatus.UNSUCCESSFUL, e.getMessage());
    	} finally {
    		if (requestStatus == null) {
            	traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "processDeleteMessage", "requestStatus == null");
    			requestStatus = new RequestStatus(RequestStatus.UNSUCCESSFUL, FAILURE);
    		}
    	}
       	return requestStatus;
    }
    
  /**
   * A null list returns the schema of every class name known to LDAPSchema. Results follow the
   * iteration order of the names, and a non-String name throws ClassCastException.
   */
  public Collection getClassSchema(Collection classNames) throws RemoteServicesException {
	    LDAPSchema schema = new LDAPSchema();
	    ArrayList result = new ArrayList();
	    
	    try {
	    	Iterator names = null;
	    	
	    	if (classNames != null) {
	    		names = classNames.iterator();
	    	} else {
	    		names = schema.getClassNames().iterator();
	    	}
	    	
	        while (names.hasNext()) { 
	        	// A SchemaException on any one name aborts the whole call, so no partial list is
	        	// returned.
	        	result.add(schema.getClassSchema((String) names.next()));
	        }
	        
	        return result;
		} catch (SchemaException e) {
			throw new RemoteServicesException(e);
		}
	}

  /**
   * Unlike getClassSchema, a null list yields an empty result rather than every attribute.
   */
  public Collection getAttributeSchema(Collection attributeNames) throws RemoteServicesException {
	    LDAPSchema schema = new LDAPSchema();
	    ArrayList result = new ArrayList();
	    
	    try {
	        if (attributeNames != null) {
		        Iterator names = attributeNames.iterator();
		        
	            while (names.hasNext()) {
		        	// A SchemaException on any one name aborts the call, and results follow the
		        	// input order.
		        	result.add(schema.getAttributeSchema((String) names.next()));
	            }
	        }
	        
	        return result;
		} catch (SchemaException e) {
			throw new RemoteServicesException(e);
		}
	}
  
  /**
   * Checked failures from the tenant search propagate to findService, which wraps them in
   * RemoteServicesException.
   */
  private DistinguishedName getTenantDN(String tenantId) throws IOException, ModelCommunicationException, ObjectNotFoundException, PartialResultsException {
	  DirectorySystemSearch directorySystemSearch = new DirectorySystemSearch();
	  return directorySystemSearch.searchById(tenantId).getDistinguishedName();
  }
}

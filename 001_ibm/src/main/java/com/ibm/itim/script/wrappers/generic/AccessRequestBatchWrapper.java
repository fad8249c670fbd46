package com.ibm.itim.script.wrappers.generic;

import com.ibm.itim.accesscatalog.workflow.AccessRequestBatch;
import com.ibm.itim.accesscatalog.workflow.IAccessDeProvisioningRequest;
import com.ibm.itim.accesscatalog.workflow.IAccessProvisioningRequest;
import com.ibm.itim.apps.ejb.request.AccessRequestAuditData;
import com.ibm.itim.apps.ejb.request.AccessRequestAuditDataAccess;
import com.ibm.itim.apps.ejb.request.RequestAuditData;
import com.ibm.itim.auditing.AuditLog;
import com.ibm.itim.auditing.AuditingException;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.wrappers.ObjectWrapperImpl;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerLocal;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerLocalHome;
import com.ibm.itim.workflow.model.WorkflowException;
import com.ibm.itim.workflow.model.type.ProcessInfo;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.ejb.CreateException;
import javax.naming.NamingException;

/**
 * Script-facing view of one AccessRequestBatch. Requestee lookups read the batch's request maps,
 * while status lookups go through the workflow process and audit log identified by the batch id.
 */
public class AccessRequestBatchWrapper extends ObjectWrapperImpl {

	private static final String CLASS_NAME = AccessRequestBatchWrapper.class
			.getName();

	private static final PDLogger traceLogger = JLogUtil
			.getTraceLogger(CLASS_NAME);

	protected AccessRequestBatch accessRequestBatch = null;
	
	// property file
	private static final String PROPERTY_FILE = "enrole.mail";
	private static final String MAIL_BASEURL = "mail.baseurl";
	private static final String MAIL_SERVICE_CENTER_CONTEXT = "mail.context.servicecenter";
	
	/**
	 * Read once when the class loads. These stay null if the mail property file could not be read.
	 */
	private static String ABSOLUTE_URL = null;
	private static String SERVICE_CENTER = null;

	/**
	 * Type codes accepted by getAccessNamesList.
	 */
	private static final int ACCESS_PROVISIONING = 1;
	private static final int ACCESS_UPDATE = 2;
	private static final int ACCESS_DEPROVISIONING = 3;
	
	static{
		PropertiesManager propertiesManager = null;
		try {
			propertiesManager = PropertiesManager.gInstance();

			SERVICE_CENTER = propertiesManager.getProperty(PROPERTY_FILE,
					MAIL_SERVICE_CENTER_CONTEXT);
			ABSOLUTE_URL = propertiesManager
					.getProperty(PROPERTY_FILE, MAIL_BASEURL);
		} catch (FileNotFoundException e) {
			// FileNotFoundException is a subclass of IOException, so it must be caught first.
			// Either way the failure is only traced, and the class still loads.
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
					"Static Initializer", e);
		} catch (IOException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
					"Static Initializer", e);
		}
	}
	
	/**
	 * Constructor
	 * 
	 * @param accessRequestBatch
	 *            the access request batch
	 */
	public AccessRequestBatchWrapper(AccessRequestBatch accessRequestBatch) {
		super(accessRequestBatch);

		// Kept typed here because the superclass holds it only as the wrapped object.
		this.accessRequestBatch = accessRequestBatch;
	}
	
	/**
	 * get the list of accesses that were submitted for Provisioning
	 */
	public String[] getAccessList() {
		// Same result as getSubmittedAccessProvisioningList.
		return getSubmittedAccessProvisioningList();
	}

	/**
	 * get the list of accesses submitted for Provisioning, with their status
	 * @param batchId 
	 */
	public String[] getAccessStatusList(String batchId) throws ScriptException{
		// Same result as getAccessProvisioningStatusList.
		return getAccessProvisioningStatusList(batchId);
	}

	// looks up a label in the "Labels" bundle, falling back to the key itself
	private String getLabel(String key, Locale locale) {
		ResourceBundle labels = null;
		String label = "";

		try {
			if (locale == null) {
				locale = Locale.getDefault();
			}

			// A missing "Labels" bundle also raises MissingResourceException, so in that case too
			// the key itself is returned.
			labels = ResourceBundle.getBundle("Labels", locale);

			label = labels.getString(key);
		} catch (MissingResourceException ex) {
			label = key;
		}

		return label;
	}

	/**
	 * @return the requestee string. If it cannot be retrieved then null is
	 *         returned.
	 */
	public String getRequestee() throws ScriptException {

		DistinguishedName dn = null;

		// first look in the provisioning request map
		if (!accessRequestBatch.getAccessProvisioningRequestMap().isEmpty()) {
			// Only the first key of the first non-empty map is used, checked in the order
			// provisioning, update, deprovisioning, revoke. If the batch holds several requestees,
			// the one returned depends on that map's iteration order.
			for (Iterator iterator = accessRequestBatch
					.getAccessProvisioningRequestMap().keySet().iterator(); iterator
					.hasNext();) {
				DistinguishedName requesteeDN = (DistinguishedName) iterator
						.next();
				dn = requesteeDN;
				break;
			}
		}
		// look in the provisioning update request map
		else if (!accessRequestBatch.getAccessProvisioningUpdateRequestMap()
				.isEmpty()) {
			for (Iterator iterator = accessRequestBatch
					.getAccessProvisioningUpdateRequestMap().keySet()
					.iterator(); iterator.hasNext();) {
				DistinguishedName requesteeDN = (DistinguishedName) iterator
						.next();
				dn = requesteeDN;
				break;
			}
		}
		// look in the deprovisioning request map
		else if (!accessRequestBatch.getAccessDeProvisioningRequestMap()
				.isEmpty()) {
			for (Iterator iterator = accessRequestBatch
					.getAccessDeProvisioningRequestMap().keySet().iterator(); iterator
					.hasNext();) {
				DistinguishedName requesteeDN = (DistinguishedName) iterator
						.next();
				dn = requesteeDN;
				break;
			}
		}
		// look in the revoke request map 
		else if (!accessRequestBatch.getAccessRevokeRequestMap().isEmpty()) {
			for (Iterator iterator = accessRequestBatch
					.getAccessRevokeRequestMap().keySet().iterator(); iterator
					.hasNext();) {
				DistinguishedName requesteeDN = (DistinguishedName) iterator
						.next();
				dn = requesteeDN;
				break;
			}
		}

		// if we found the distinguished name of the requestee
		if (dn != null) {
			try {
				// search for the requestee's name in the directory
				DirectoryObjectEntity entity = (DirectoryObjectEntity) new PersonSearch()
						.lookup(dn);
				return entity.getDirectoryObject().getName();
			} catch (ModelCommunicationException ex) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
						"getRequestee", ex);
				throw new ScriptException(ex.getMessage(), ex.getTokens(), ex);
			} catch (ObjectNotFoundException ex) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
						"getRequestee", ex);
				throw new ScriptException(ex.getMessage(), ex.getTokens(), ex);
			}
		} else {
			return null;
		}
	}

	/**
	 *
	 * @param batchId 
	 * @return the access batch request status
	 */
	public String getStatus(String batchId) throws ScriptException{
		
		RequestAuditData auditData = getAuditData(batchId);

		// The status enum's name is returned as is, not a localized label.
		return auditData.getStatus().name();
	}

	/**
	 * @return the justification
	 */
	public String getJustification() {
		return accessRequestBatch.getJustification();
	}

	/**
	 * @return the url to view the information of the given request.
	 */
	public String getViewRequestInformationURL(String batchId) {
		// The URL is the base URL, then the service center context, then the bookmark path. With
		// batchId "42" it ends in "/bookmark?requestId=42". batchId is appended unencoded.
		String url = ABSOLUTE_URL+SERVICE_CENTER
		+"/bookmark?requestId=" + batchId;
		return url;
	}
	
	// locale of the person who owns the requester's system user
	private Locale getNotificationLocale(String batchId) throws ScriptException {
		Locale locale;
		
		try{
			// get the process manager instance
			ProcessManagerLocal pManager = getProcessManager();
			// batchId must be a decimal process id. A non-numeric value throws
			// NumberFormatException, which is not wrapped in ScriptException.
			ProcessInfo pInfo = (ProcessInfo)pManager.getProcessInfo(Long.valueOf(batchId));
			DistinguishedName dn = pInfo.getRequester().getDistinguishedName();
			SystemUserEntity systemUserEntity = (SystemUserEntity) new SystemUserSearch().lookup(dn);
			PersonEntity personEntity = systemUserEntity.getOwner();

			// If this locale is null, getLabel falls back to the JVM default locale.
			locale = ((Person) personEntity.getDirectoryObject()).getLocale();
		}catch (ModelCommunicationException ex) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
					"getNotificationLocale", ex);
			throw new ScriptException(ex.getMessage(), ex.getTokens(), ex);
		}
		catch (ModelIntegrityException ex) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
					"getNotificationLocale", ex);
			throw new ScriptException(ex.getMessage(), ex.getTokens(), ex);
		}
		catch (ObjectNotFoundException ex) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
					"getNotificationLocale", ex);
			throw new ScriptException(ex.getMessage(), ex.getTokens(), ex);
		}
		catch (WorkflowException ex) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
					"getNotificationLocale", ex);
			throw new ScriptException(ex.getMessage(), ex.getTokens(), ex);
		}
		return locale;
	}

    // request audit data of the given batch, looked up with its requester
    private RequestAuditData getAuditData(String batchId) throws ScriptException{
		RequestAuditData auditData = null;
		try {
			// get the process manager instance
			ProcessManagerLocal pManager = getProcessManager();

			// The audit log lookup needs both the process id and the requester's DN, so the
			// process info is read first.
			ProcessInfo pInfo = (ProcessInfo) pManager.getProcessInfo(Long.valueOf(batchId));
			DistinguishedName requester = pInfo.getRequester().getDistinguishedName();

			auditData = AuditLog.getInstance().getRequestAuditData(Long.valueOf(batchId).longValue(), requester);
		} catch (AuditingException ex) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
					"getAuditData", ex);
			throw new ScriptException(ex.getMessage(), ex.getTokens(), ex);
		}catch (WorkflowException ex) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
					"getAuditData", ex);
			throw new ScriptException(ex.getMessage(), ex.getTokens(), ex);
		}
		
		return auditData;
	}
	
    // get the process manager instance
	private ProcessManagerLocal getProcessManager() throws WorkflowException {
		ProcessManagerLocalHome processManagerHome;
		try {
			processManagerHome = (ProcessManagerLocalHome) EJBFactory
					.getLocalHome("java:comp/env/ejb/ProcessManagerLocalHome");

			// Each call does a JNDI lookup and creates a new local process manager; nothing is
			// cached across calls.
			return processManagerHome.create();

		} catch (NamingException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
					"getProcessManager", e);
			// Naming and creation failures are turned into WorkflowException so that callers
			// handle a single checked type.
			StandardExceptionParameters sep = new StandardExceptionParameters(e); 
	        throw new WorkflowException(sep.getMessageId(), sep.getTokens(), e); 
		} catch (CreateException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
					"getProcessManager", e);
			StandardExceptionParameters sep = new StandardExceptionParameters(e); 
	        throw new WorkflowException(sep.getMessageId(), sep.getTokens(), e); 		
	    }
	}
	
	/**
	 * @return the requestee. If it cannot be retrieved then null is returned.
	 */
	public Object getRequesteeData() throws ScriptException {

		DistinguishedName dn = null;

		// first look in the provisioning request map
		if (!accessRequestBatch.getAccessProvisioningRequestMap().isEmpty()) {
			for (Iterator iterator = accessRequestBatch
					.getAccessProvisioningRequestMap().keySet().iterator(); iterator
					.hasNext();) {
				DistinguishedName requesteeDN = (DistinguishedName) iterator
						.next();
				dn = requesteeDN;
				break;
			}
		}
		// look in the provisioning update request map
		else if (!accessRequestBatch.getAccessProvisioningUpdateRequestMap()
				.isEmpty()) {
			for (Iterator iterator = accessRequestBatch
					.getAccessProvisioningUpdateRequestMap().keySet()
					.iterator(); iterator.hasNext();) {
				DistinguishedName requesteeDN = (DistinguishedName) iterator
						.next();
				dn = requesteeDN;
				break;
			}
		}
		// look in the deprovisioning request map
		else if (!accessRequestBatch.getAccessDeProvisioningRequestMap()
				.isEmpty()) {
			for (Iterator iterator = accessRequestBatch
					.getAccessDeProvisioningRequestMap().keySet().iterator(); iterator
					.hasNext();) {
				DistinguishedName requesteeDN = (DistinguishedName) iterator
						.next();
				dn = requesteeDN;
				break;
			}
		}
		// look in the revoke request map 
		else if (!accessRequestBatch.getAccessRevokeRequestMap().isEmpty()) {
			for (Iterator iterator = accessRequestBatch
					.getAccessRevokeRequestMap().keySet().iterator(); iterator
					.hasNext();) {
				DistinguishedName requesteeDN = (DistinguishedName) iterator
						.next();
				dn = requesteeDN;
				break;
			}
		}

		// if we found the distinguished name of the requestee
		if (dn != null) {
			try {
				// search for the requestee in the directory
				DirectoryObjectEntity entity = (DirectoryObjectEntity) new PersonSearch()
						.lookup(dn);
				// Unlike getRequestee, this returns the whole directory object rather than only
				// its name.
				return entity.getDirectoryObject();
			} catch (ModelCommunicationException ex) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
						"getRequesteeData", ex);
				throw new ScriptException(ex.getMessage(), ex.getTokens(), ex);
			} catch (ObjectNotFoundException ex) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
						"getRequesteeData", ex);
				throw new ScriptException(ex.getMessage(), ex.getTokens(), ex);
			}
		} else {
			return null;
		}
	}
	
	/**
	 * this method get the list of accesses that submitted for Provisioning
	 */
	public String[] getSubmittedAccessProvisioningList() {
		List<String> accessAddList = getAccessNamesList(ACCESS_PROVISIONING);
		// An empty batch gives an empty array, not null.
		String[] accessList = accessAddList.toArray(new String[0]);

		return accessList;
	}
	
	/**
	 * this method get the list of accesses that submitted for Deprovisioning
	 */
	public String[] getSubmittedAccessDeprovisioningList() {
		List<String> accessRemoveList = getAccessNamesList(ACCESS_DEPROVISIONING);
		String[] accessList = accessRemoveList.toArray(new String[0]);

		return accessList;
	}
	
	/**
	 * this method get the list of accesses that submitted for update
	 */
	public String[] getSubmittedAccessUpdateList() {
		List<String> accessUpdateList = getAccessNamesList(ACCESS_UPDATE);
		String[] accessList = accessUpdateList.toArray(new String[0]);

		return accessList;
	}

	/**
	 * this method get the list of accesses that submitted for Provisioning,
	 * each with its status
	 * 
	 * @throws ScriptException
	 */
	public String[] getAccessProvisioningStatusList(String batchId) throws ScriptException {
		// The names come from the batch itself, and each one is paired with its status from the
		// audit log.
		return getAccessNamesAndStatus(batchId, getAccessNamesList(ACCESS_PROVISIONING));
	}

	/**
	 * this method get the list of accesses that submitted for Update,
	 * each with its status
	 * 
	 * @throws ScriptException
	 */
	public String[] getAccessUpdateStatusList(String batchId) throws ScriptException {
		return getAccessNamesAndStatus(batchId, getAccessNamesList(ACCESS_UPDATE));
	}

	/**
	 * this method get the list of accesses that submitted for Deprovisioning,
	 * each with its status
	 * 
	 * @throws ScriptException
	 */
	public String[] getAccessDeprovisioningStatusList(String batchId) throws ScriptException {
		return getAccessNamesAndStatus(batchId, getAccessNamesList(ACCESS_DEPROVISIONING));
	}

	
	// collects the access names of the requests of the given type
	private List<String> getAccessNamesList(int type) {
		// Names are kept in map and request order, and duplicates are not removed. Any type other
		// than the three constants yields an empty list.
		List<String> accessNameList = new ArrayList<String>();
		
		switch (type) {
		case ACCESS_PROVISIONING:
			for (DistinguishedName requesteeDN : accessRequestBatch.getAccessProvisioningRequestMap().keySet()) {

				for (IAccessProvisioningRequest r : accessRequestBatch.getAccessProvisioningRequestMap().get(requesteeDN)) {
					accessNameList.addAll(r.getAccessNameList());
				}
			}

			break;
		case ACCESS_UPDATE:
			for (DistinguishedName requesteeDN : accessRequestBatch.getAccessProvisioningUpdateRequestMap().keySet()) {

				for (IAccessProvisioningRequest r : accessRequestBatch.getAccessProvisioningUpdateRequestMap().get(requesteeDN)) {
					accessNameList.addAll(r.getAccessNameList());
				}
			}
			
			break;
		case ACCESS_DEPROVISIONING:
			for (DistinguishedName requesteeDN : accessRequestBatch.getAccessDeProvisioningRequestMap().keySet()) {

				for (IAccessProvisioningRequest r : accessRequestBatch.getAccessDeProvisioningRequestMap().get(requesteeDN)) {
					accessNameList.addAll(r.getAccessNameList());
				}
			}
			
			// Revoke requests are added after the deprovisioning ones, so the deprovisioning lists
			// name both kinds of removal.
			for (DistinguishedName requesteeDN : accessRequestBatch.getAccessRevokeRequestMap().keySet()) {

				for (IAccessDeProvisioningRequest r : accessRequestBatch.getAccessRevokeRequestMap().get(requesteeDN)) {
					accessNameList.addAll(r.getAccessNameList());
				}
			}

			break;
		default:
			break;
		}

		return accessNameList;
	}
	
	// pairs each access name with its localized status from the audit data
	private String[] getAccessNamesAndStatus(String batchId, List<String> accessNames) throws ScriptException {
		List<String> accessStatusList;
		Map<String, String> auditDataAccessMap;
		// The locale comes from the requester's owning person. It and the audit data each look up
		// the process info separately.
		Locale locale = getNotificationLocale(batchId);

		// The cast assumes the audit record for this batch is access-request audit data; any other
		// record type throws ClassCastException.
		AccessRequestAuditData auditData = (AccessRequestAuditData)getAuditData(batchId);
		List<AccessRequestAuditDataAccess> auditDataAccessList = auditData.getAccesses();
		auditDataAccessMap = new HashMap<String, String>();
		
		for(AccessRequestAuditDataAccess auditDataAccess : auditDataAccessList){
			// Statuses are keyed by access catalog name, so two audited accesses with the same
			// name keep only the last status seen. Names from the batch are matched against these
			// catalog names as they stand.
			auditDataAccessMap.put(auditDataAccess.getAccessCatalogName(), auditDataAccess.getStatus().name());
		}
		
		accessStatusList = new ArrayList<String>();
		for(String accessName : accessNames){
			// The label key is the prefix plus the status enum name. For a status named X, the key
			// is "AccessRequestAuditDataAccess.Status.X", and when the bundle lacks it the raw key
			// text appears after "name - ".
			accessStatusList.add(accessName + " - " + getLabel("AccessRequestAuditDataAccess.Status."+auditDataAccessMap.get(accessName), locale));
		}

		String[] list = accessStatusList.toArray(new String[0]);
		return list;
		
	}

}

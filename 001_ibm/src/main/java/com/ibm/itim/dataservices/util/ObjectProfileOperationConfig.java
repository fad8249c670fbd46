package com.ibm.itim.dataservices.util;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.CategoryTable;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ObjectProfileCategory;
import com.ibm.itim.dataservices.model.ObjectProfileEntity;
import com.ibm.itim.dataservices.model.ObjectProfileOperation;
import com.ibm.itim.dataservices.model.ObjectProfileSearch;
import com.ibm.itim.dataservices.model.domain.DirectorySystem;
import com.ibm.itim.dataservices.model.domain.DirectorySystemEntity;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

/**
 * Holds the built-in operation names for each object category and merges them with lifecycle
 * operations read from categories and profiles. Built once per tenant through getInstance.
 */
public class ObjectProfileOperationConfig {

	/**
	 * Shared Access module enabled flag
	 */
	private boolean isSAEnabled = false;

	/**
	 * Default tenant
	 */
	private String defaultTenant = null;

	/**
	 * Built-in operation map
	 */
	private Hashtable<String, Set<String>> builtInOperationsMap = null;

	private DistinguishedName tenantDN = null;

	private static PDLogger trace = JLogUtil.getTraceLogger(ObjectProfileOperationConfig.class);

	private static final String CLASS_NAME = ObjectProfileOperationConfig.class.getName();

	private static final String DEFAULT_OPS = "DEFAULT";

	private static final String ENROLE_PROPERTIES = "enrole";

	private static final String DATA_SYNC_PROPERTIES = "data.synch";

	private static final String CREDENTIAL = "erCredential";

	private static final String DEFAULT_TENANT_PROPERTY = "enrole.defaulttenant.id";

	/**
	 * the cached instances of this class, one per tenant (key = tenantDN)
	 */
	private static final HashMap<DistinguishedName, ObjectProfileOperationConfig> instances = new HashMap<DistinguishedName, ObjectProfileOperationConfig>();

	/**
	 * 
	 * @return ObjectProfileOperationConfig
	 */
	public static ObjectProfileOperationConfig getInstance(DistinguishedName tenantDN) {
		// Each tenantDN gets its own cached instance; a null tenantDN makes every lookup fall back
		// to the default tenant.
		synchronized (instances) {
			ObjectProfileOperationConfig theInstance = instances.get(tenantDN);
			if (theInstance == null) {
				theInstance = new ObjectProfileOperationConfig(tenantDN);
				instances.put(tenantDN, theInstance);
			}
			return theInstance;
		}
	}

	/**
	 * Constructor
	 */
	protected ObjectProfileOperationConfig(DistinguishedName tenantDN) {
		super();
		this.tenantDN = tenantDN;
		init();
	}

	/**
	 * 
	 * Initializes the object
	 */
	private void init() {
		SystemLog log = getSystemLog();

		// find the DN of the default tenant
		try {
			// If the file cannot be read, defaultTenant stays null and only a warning is logged.
			// getDefaultTenant then searches by that null id.
			defaultTenant = getPropertiesManager().getProperty(ENROLE_PROPERTIES, DEFAULT_TENANT_PROPERTY);
		} catch (IOException e) {
			trace.exception(Level.DEBUG_MIN, CLASS_NAME, "static", e,
					"Error reading enrole properties file, tenant is not set");
			StandardExceptionParameters ep = new StandardExceptionParameters(e);
			log.logWarning(CLASS_NAME, "static", ep.getMessageId(), ep.getTokens());
		}
		// check if shared access is enabled
		try {
			// Any non-empty credential property turns Shared Access on. A read failure or an empty
			// value leaves it off.
			String s = getPropertiesManager().getProperty(DATA_SYNC_PROPERTIES, CREDENTIAL);
			if (s != null && s.length() > 0) {
				isSAEnabled = true;
			}
		} catch (IOException e) {
			trace.exception(Level.DEBUG_MIN, CLASS_NAME, "static", e,
					"Error reading data synchronization properties file, assume Shared access module is disabled)");
			StandardExceptionParameters ep = new StandardExceptionParameters(e);
			log.logWarning(CLASS_NAME, "static", ep.getMessageId(), ep.getTokens());
		}

		// define the built-in operations
		// Default
		builtInOperationsMap = new Hashtable<String, Set<String>>();
		Set<String> ops = new HashSet<String>(4);
		ops.add("add");
		ops.add("modify");
		ops.add("search");
		ops.add("remove");
		builtInOperationsMap.put(DEFAULT_OPS, ops);
		// Group
		ops = new HashSet<String>(8);
		ops.add("add");
		ops.add("modify");
		ops.add("search");
		ops.add("remove");
		ops.add("defineaccess");
		ops.add("viewGroupAccess");
		ops.add("recertificationOverride");
		// isSAEnabled has to be settled before this point, because these sets and the Credential
		// sets are built only once, here.
		if (isSAEnabled)
			ops.add("assignGroupToPool");
		builtInOperationsMap.put("Group", ops);
		// SystemRole
		ops = new HashSet<String>(5);
		ops.add("add");
		ops.add("modify");
		ops.add("search");
		ops.add("remove");
		if (isSAEnabled)
			ops.add("assignGroupToPool");
		builtInOperationsMap.put("SystemRole", ops);
		// Person/BPPerson
		ops = new HashSet<String>(8);
		ops.add("add");
		ops.add("modify");
		ops.add("search");
		ops.add("remove");
		ops.add("suspend");
		ops.add("restore");
		ops.add("transfer");
		ops.add("changepassword");
		builtInOperationsMap.put("Person", ops);
		// Person and BPPerson share one Set instance, so a change to either set shows up under
		// both keys.
		builtInOperationsMap.put("BPPerson", ops);
		// Service
		ops = new HashSet<String>(9);
		ops.add("add");
		ops.add("modify");
		ops.add("search");
		ops.add("remove");
		ops.add("reconcile");
		ops.add("recertificationOverride");
		ops.add("customizeAccountForm");
		ops.add("enforcePolicyForService");
		ops.add("restartService");
		builtInOperationsMap.put("Service", ops);
		// Account
		ops = new HashSet<String>(10);
		ops.add("add");
		ops.add("connect");
		ops.add("modify");
		ops.add("search");
		ops.add("remove");
		ops.add("suspend");
		ops.add("restore");
		ops.add("viewGroupMember");
		ops.add("addGroupMember");
		ops.add("removeGroupMember");
		builtInOperationsMap.put("Account", ops);
		// SystemUser
		ops = new HashSet<String>(6);
		ops.add("add");
		ops.add("modify");
		ops.add("search");
		ops.add("remove");
		ops.add("suspend");
		ops.add("restore");
		builtInOperationsMap.put("SystemUser", ops);
		// ServiceProfile
		ops = new HashSet<String>(1);
		ops.add("search");
		builtInOperationsMap.put("ServiceProfile", ops);
		// AccountTemplate
		ops = new HashSet<String>(2);
		ops.add("modify");
		ops.add("search");
		builtInOperationsMap.put("AccountTemplate", ops);
		// separation of duty policy
		ops = new HashSet<String>(6);
		ops.add("add");
		ops.add("modify");
		ops.add("search");
		ops.add("remove");
		ops.add("reconcile");
		ops.add("exemptionAdmin");
		builtInOperationsMap.put("SeparationOfDutyPolicy", ops);

		// add ops for SA related types as needed
		if (isSAEnabled) {
			// Credential with Shared Access module
			ops = new HashSet<String>(8);
			ops.add("search");
			ops.add("remove");
			ops.add("addCredentialToVault");
			ops.add("registerPassword");
			ops.add("viewPasswordHistory");
			ops.add("changeCredentialProperties");
			// connect, disconnect is used to represents enable, disable in SA
			ops.add("connect");
			ops.add("disconnect");
			builtInOperationsMap.put("Credential", ops);
			// CredentialPool
			ops = new HashSet<String>(5);
			ops.add("add");
			ops.add("modify");
			ops.add("search");
			ops.add("remove");
			ops.add("viewMember");
			builtInOperationsMap.put("CredentialPool", ops);
			// CredentialLease
			ops = new HashSet<String>(2);
			ops.add("search");
			ops.add("checkinForOthers");
			builtInOperationsMap.put("CredentialLease", ops);
			// CredentialService
			ops = new HashSet<String>(2);
			ops.add("modify");
			ops.add("search");
			builtInOperationsMap.put("CredentialService", ops);
		}
	}

	public Set<String> getOperationsForACI(String category, ObjectProfile profile) throws ModelCommunicationException,
			ObjectNotFoundException, ModelIntegrityException {
		return getOperationsForACI(category, profile, false);
	}

	/**
	 * 
	 * @param category
	 * @param profile
	 * @return Set - A Set of String operation names supported by both built-in
	 *         types and custom types
	 * @throws ModelCommunicationException
	 */
	public Set<String> getOperationsForACI(String category, ObjectProfile profile, boolean excludeStatic)
			throws ModelCommunicationException,

			ObjectNotFoundException, ModelIntegrityException {
		// A fresh set is filled so callers never receive the sets stored in builtInOperationsMap.
		Set<String> s = new HashSet<String>();

		// The Global category gets only lifecycle operations, no built-in ones.
		if (!("Global".equalsIgnoreCase(category))) {
			s.addAll(getBuiltInOperations(category));

			// Only these three categories add lifecycle operations. excludeStatic drops static and
			// system-defined ones; otherwise only system-defined ones are dropped.
			if ("Person".equalsIgnoreCase(category) || "BPPerson".equalsIgnoreCase(category)
					|| "Account".equalsIgnoreCase(category)) {
				if(excludeStatic)
				{
					s.addAll(getCustomEntityLCOperations(category, profile));
				}
				else
				{
					s.addAll(getCustomLCOperations(category, profile));
				}
			}
		} else {
			s.addAll(getGlobalLCOperations());
		}
		return s;
	}


	/**
	 * 
	 * @return Set - A Set of String operation names contributed by Global
	 *         lifecycle
	 * @throws ModelCommunicationException
	 */
	public Set<String> getGlobalLCOperations() throws ModelCommunicationException,
			ObjectNotFoundException, ModelIntegrityException {
		// Keeps the Global category's static and custom operations but drops system-defined ones.
		// With Global and no profile, no profile search is made.
		return getLCOperations("Global", null,true,false,false);
	}

	/**
	 * 
	 * @param category
	 * @param profile
	 * @return Set - A Set of String operation names contributed by Person and
	 *         Account lifecycles
	 * @throws ModelCommunicationException
	 */
	public Set<String> getStaticLCOperations(String category, ObjectProfile profile) throws ModelCommunicationException,
			ObjectNotFoundException, ModelIntegrityException {

		// Drops non-static operations but keeps static ones, even system-defined ones.
		return getLCOperations(category, profile,false,false,true);
	}

	public Set<String> getCustomEntityLCOperations(String category, ObjectProfile profile) throws ModelCommunicationException,
	ObjectNotFoundException, ModelIntegrityException {
		// Keeps only operations that are neither static nor system-defined.
		return getLCOperations(category, profile,true,true,false);
	}
	/**
	 * 
	 * @param category
	 * @param profile -- ObjectProfile Pass null in order to get all objects in that profile category, otherwise 
	 * 					ONLY this profile's operations will be returned
	 * @throws ModelCommunicationException
	 */
	public Set<String> getCustomLCOperations(String category, ObjectProfile profile) throws ModelCommunicationException,
			ObjectNotFoundException, ModelIntegrityException {
		return getLCOperations(category, profile,true,false,false);
	}

	public Set<String> getLCOperations(String category, ObjectProfile profile, boolean excludeSystemDefined, boolean excludeStatic, boolean excludeEntity) throws ModelCommunicationException,
	ObjectNotFoundException, ModelIntegrityException {
		HashSet<String> opNameSet = new HashSet<String>();
		if (category == null) {
			trace.exception(Level.DEBUG_MIN, this, "getLCOperations", null,
					"Illegal argument: Category is NULL");
			return opNameSet;
		}
		// excludeEntity removes every non-static operation, so with excludeStatic as well nothing
		// could pass the filter.
		if(excludeStatic && excludeEntity) {
			// excluding both static and entity operations leaves nothing
			return opNameSet;
		}
		DistinguishedName tenant = getTenantDN();
		Collection<ObjectProfileOperation> opCol = new ArrayList<ObjectProfileOperation>();

		// process static operations provided by the Account, Person and Global lifecycle
		opCol.addAll(getLCOperationsByCategory(category));

		// process custom operations supported by custom type
		ObjectProfileSearch search = getObjectProfileSearch();

		Collection<ObjectProfileEntity> profileCol = null;
		// With no profile, every profile of the category under the tenant contributes, except for
		// Global, where none is searched. A given profile limits custom operations to that one
		// profile.
		if (profile == null) {
			if ("Global".equalsIgnoreCase(category)) {
				profileCol = new ArrayList<ObjectProfileEntity>();
			} else {
				profileCol = search.getProfilesInCategory(tenant, category);
			}
		} else {
			profileCol = new ArrayList<ObjectProfileEntity>(1);
			profileCol.add(new ObjectProfileEntity(profile));
		}
		for (ObjectProfileEntity profileEntity : profileCol) {
			opCol.addAll(profileEntity.getProfile().getOperations());
		}

		// parse out the operation names, skipping the excluded kinds of operations
		for (ObjectProfileOperation op : opCol) {
			// Each flag removes one kind of operation: excludeSystemDefined drops isSystem() ones,
			// excludeStatic drops static ones and excludeEntity drops non-static ones. Names are
			// merged, so an operation defined by several profiles appears once.
			if(!(excludeSystemDefined && op.isSystem()) 
					&& !(excludeStatic && op.isStatic()) 
					&& !(excludeEntity && !op.isStatic())) {
				opNameSet.add(op.getName());
			}
		}

		return opNameSet;
	}

	protected Collection<ObjectProfileOperation> getLCOperationsByCategory(String categoryName)
			throws ModelIntegrityException, ModelCommunicationException, ObjectNotFoundException {
		// Uses the tenant's CategoryTable. The category's own operations are collected before any
		// profile operations.
		CategoryTable catTable = CategoryTable.getInstance(getTenantDN());
		ObjectProfileCategory profileCategory;

		profileCategory = catTable.getCategory(categoryName);
		return profileCategory.getOperations();
	}

	/**
	 * get the tenant DN if set, otherwise the default tenant
	 * @return
	 * @throws ModelCommunicationException 
	 * @throws ObjectNotFoundException 
	 */
	private DistinguishedName getTenantDN() throws ModelCommunicationException, ObjectNotFoundException  {
		// A tenantDN given at construction wins. Otherwise the default tenant is resolved again by
		// a directory search on every call.
		return tenantDN != null ? tenantDN
				: getDefaultTenant();
	}

	/**
	 * 
	 * @param objectProfileCategory
	 * @return Set - A Set of String operation names supported by the built-in type classes
	 */
	public Set<String> getBuiltInOperations(String objectProfileCategory) {
		// The lookup is exact-case, unlike the equalsIgnoreCase tests in getOperationsForACI, so
		// an unknown key such as "person" gets the DEFAULT set. The returned set is the one stored
		// in the map.
		Set<String> ops = builtInOperationsMap.get(objectProfileCategory);
		if (ops == null) {
			return builtInOperationsMap.get(DEFAULT_OPS);
		}

		return ops;
	}

	/**
	 * get the default tenant
	 * 
	 * @return DistinguishedName of the default tenant
	 * @throws ModelCommunicationException 
	 * @throws ObjectNotFoundException 
	 */
	protected DistinguishedName getDefaultTenant() throws ModelCommunicationException, ObjectNotFoundException {
		DirectorySystemSearch dirSystemSearch = new DirectorySystemSearch();
		// defaultTenant is the id read from the enrole properties in init.
		DirectorySystemEntity dirSystemEntity = dirSystemSearch.searchById(defaultTenant);

		DirectorySystem dirSystem = (DirectorySystem) dirSystemEntity.getDirectoryObject();
		return dirSystem.getDistinguishedName();
	}

	/**
	 * 
	 * @return a ObjectProfileSearch instance
	 */
	protected ObjectProfileSearch getObjectProfileSearch() {
		// Protected, like the properties, log and tenant accessors, so a subclass can substitute
		// its own.
		return new ObjectProfileSearch();
	}

	protected PropertiesManager getPropertiesManager() throws IOException {
		return PropertiesManager.gInstance();
	}

	protected SystemLog getSystemLog() {
		return SystemLog.getInstance();
	}

}

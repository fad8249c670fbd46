/*
 * Keeps one cache of object profile categories for each tenant, loaded from the category container
 * under that tenant's directory entry. getInstance creates a table on first use, and its
 * constructor loads every category into the workspace map. Later calls reload the workspace once
 * the refresh interval has passed since the inner Entry's last refresh time. getCategory reads
 * only from that cache, while retrieveCategory searches the directory directly. updateCategory
 * changes both the cache and the stored entry.
 */
package com.ibm.itim.dataservices.model;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.ldap.LDAPServerException;
import com.ibm.itim.dataservices.ldap.LdapMapping;
import com.ibm.itim.dataservices.util.SearchControlFactory;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.directory.SearchControls;

public class CategoryTable {
	/** The trace logger of CategoryTableEntryExit, which sets it when this class is loaded. */
	private static com.ibm.log.PDLogger __TRC;

	static {
		CategoryTableEntryExit.ajc$interFieldInit$com_ibm_itim_dataservices_model_CategoryTableEntryExit$com_ibm_itim_dataservices_model_CategoryTable$__TRC();
	}

	public static com.ibm.log.PDLogger ajc$get$__TRC() {
		return __TRC;
	}

	public static void ajc$set$__TRC(com.ibm.log.PDLogger trc) {
		__TRC = trc;
	}


	/**
	 * Trace logger for this class, created in the static block under CLASS_NAME.
	 */
	private static PDLogger trace;

	private static final String ER_OBJECT_CATEGORY = "erObjectCategory";
	
	private static final String ER_TYPE = "erType";
	
	private static final String ER_XML = "erXML";
	
	private Entry entry = null;

	/**
	 * Guarded by synchronizing on the map itself in getInstance, so only one table is created per
	 * tenant DN.
	 */
	private static Hashtable instances; // key = tenantDN and value = category table instance
	
	/**
	 * Category name to ObjectProfileCategory; filled by retrieveCategoryObject and updateCategory.
	 */
	private Hashtable workspace = new Hashtable();

	private DistinguishedName tenantDN;

	/**
	 * Ten minutes in milliseconds, used when the timeout property can't be read or parsed.
	 */
	private static final long DEFAULT_INTERVAL = 600000;

	private static long ms_refreshInterval = 0;

	private static final String CACHE_TIMEOUT_KEY = "enrole.profile.timeout";
	
	/**
	 * Trace output and warnings from the static block are logged under this name.
	 */
	private static final String CLASS_NAME = "com.ibm.itim.dataservices.profile.ProfileTable";
	
	static {
		instances = new Hashtable(5);
		ms_refreshInterval = 0;
		trace = JLogUtil.getTraceLogger(CLASS_NAME);
		ms_refreshInterval = DEFAULT_INTERVAL;
		SystemLog log = SystemLog.getInstance();
		try {
			PropertiesManager propertiesManager = PropertiesManager.gInstance();
			String strTimeout = propertiesManager.getProperty("enrole", CACHE_TIMEOUT_KEY);
			// The property is in minutes; for example "5" gives 5 * 1000 * 60 = 300000 ms.
			ms_refreshInterval = Long.parseLong(strTimeout.trim()) * 1000 * 60;
		}
		catch (IOException e) {
			trace.exception(Level.DEBUG_MIN, CLASS_NAME, "static", e,
					"Error reading property file (Default of 10 minutes being used)");
			StandardExceptionParameters ep = new StandardExceptionParameters(e);
			log.logWarning(CLASS_NAME, "static", ep.getMessageId(), ep.getTokens());
		}
		catch (NumberFormatException nfe) {
			trace.exception(Level.DEBUG_MIN, CLASS_NAME, "static", nfe,
					"Error parsing the timeout value (Default of 10 minutes being used)");
			StandardExceptionParameters ep = new StandardExceptionParameters(nfe);
			log.logWarning(CLASS_NAME, "static", ep.getMessageId(), ep.getTokens());
		}
	}

	/**
	 * Returns the cached table for the tenant, creating and loading it under the instances lock if
	 * absent. The staleness check runs outside that lock. For example, with a 600000 ms interval
	 * and a last refresh at t, a call at t + 600000 reloads the categories and resets the time.
	 */
	public static CategoryTable getInstance(DistinguishedName tenantDN) throws ModelIntegrityException {
		long currentTime = System.currentTimeMillis();
		CategoryTable gInstance;
		synchronized (instances) {
			gInstance = (CategoryTable) instances.get(tenantDN);
			if (gInstance == null) {
				gInstance = new CategoryTable(tenantDN);
				instances.put(tenantDN, gInstance);
				// Stamping the time right after the constructor's load keeps the check below from
				// reloading again at once.
				gInstance.setLastRefreshTime(currentTime);
			}
		}
		long ms_lastRefreshTime = gInstance.getLastRefreshTime();
		if (currentTime - ms_lastRefreshTime >= ms_refreshInterval) {
			gInstance.refresh();
			gInstance.setLastRefreshTime(currentTime);
		}
		return gInstance;
	}
	
	/**
	 * A failed load is only logged, so the table is still cached and may hold no categories until
	 * a later refresh succeeds.
	 */
	private CategoryTable(DistinguishedName tenantDN) {
		this.tenantDN = tenantDN;
		entry = new Entry(tenantDN);
		try{
			retrieveCategoryObject(tenantDN);
		} catch (ModelException me){
			SystemLog.getInstance().logWarning(this,"CategoryTable", me.getMessageId(),me.getTokens());
		}
	}
	
	/**
	 * Reads only the in-memory workspace; an unknown name gives null and never reaches the
	 * directory.
	 */
	public ObjectProfileCategory getCategory(String categoryName)
		throws ObjectNotFoundException {
	    ObjectProfileCategory category;
	    category = (ObjectProfileCategory)workspace.get(categoryName);
	    return category;
	}

	/**
	 * Searches one level under the tenant's category container for the entry whose erType matches,
	 * and builds a new category from the first result without touching the workspace. Lookup
	 * failures are raised as ModelIntegrityException, and server failures as
	 * ModelCommunicationException.
	 */
	public ObjectProfileCategory retrieveCategory(String categoryName)
	throws ModelIntegrityException, ModelCommunicationException {
	ObjectProfileCategory category;
	Dao ldapDao = null;
	final String thisMethod = "retrieveCategory";

	String base = tenantDN.toString();
	// For tenant "o=x" this gives "ou=category,<ENROLE_ROOT>,o=x".
	base = "ou=category"+","+LdapMapping.ENROLE_ROOT+","+base+"";
	SearchControls ctls = SearchControlFactory.create(SearchControls.ONELEVEL_SCOPE);
	try {
		ldapDao = Dao.getInstance();
		// The name is escaped, so "a*b" matches only erType "a\2ab" and not a wildcard.
		String filter = "(&(objectclass="+ER_OBJECT_CATEGORY+")("+ER_TYPE+"="+escapeFilterValue(categoryName)+"))";
		Collection col = ldapDao.search(base, filter, ctls);
		Iterator e = col.iterator();
		Collection operations = new Vector();
		Collection rules = new Vector();
		// An empty result is reported as OBJECT_NOT_FOUND with the search base and the name as
		// tokens.
		if (!e.hasNext()) {
			Object[] tokens = { base, categoryName };
			throw new ModelIntegrityException(
					"com.ibm.itim.dataservices.OBJECT_NOT_FOUND", tokens, null);
		}
		LDAPObject dirObj = (LDAPObject) e.next();
		String dn = dirObj.getDN();			
		// Each erXML value is parsed into one operation, and each erlifecyclerule value into one
		// rule; a missing attribute leaves that list empty.
		AttributeValue av = dirObj.getAttribute(ER_XML);
		if(av != null){
			Collection opList = av.getValues();
			Iterator it = opList.iterator();
			while(it.hasNext()){
				String xml = (String)it.next();
				ObjectProfileOperation operation = ObjectProfileOperationFactory.create(xml);
				operations.add(operation);
			}
		}
		av = dirObj.getAttribute("erlifecyclerule");
		if(av != null){
			Collection list = av.getValues();
			Iterator it = list.iterator();
			while(it.hasNext()){
				String xml = (String)it.next();
				LifecycleRule rule = LifecycleRuleFactory.create(xml);
				rules.add(rule);
			}
		}
		ObjectProfileCategory categoryObj = new ObjectProfileCategory(new DistinguishedName(dn), categoryName, operations, rules);
		categoryObj.setTenantDN(tenantDN);
		category = categoryObj;
	} catch (NameNotFoundException nef) {
		trace.exception(Level.DEBUG_MIN, this, thisMethod, nef);
		Object[] tokens = { base, nef.getExplanation() };
		throw new ModelIntegrityException(
				"com.ibm.itim.dataservices.OBJECT_NOT_FOUND", tokens, null);
	} catch (LDAPServerException se) {
		trace.exception(Level.DEBUG_MIN, this, thisMethod, se);
		StandardExceptionParameters sep = new StandardExceptionParameters(se
				.getRootException());
		throw new ModelCommunicationException(sep.getMessageId(), sep
				.getTokens());
	} catch (NamingException ne) {
		trace.exception(Level.DEBUG_MIN, this, thisMethod, ne);
		StandardExceptionParameters sep = new StandardExceptionParameters(ne);
		throw new ModelIntegrityException(sep.getMessageId(), sep.getTokens(),
				null);
	} finally {
		// The DAO is closed on every path; a failure to close is only traced so it can't hide the
		// method's own result or exception.
		if (ldapDao != null) {
			try {
				ldapDao.close();
			} catch (NamingException e) {
				trace.exception(Level.DEBUG_MIN, this, thisMethod, e);
			}
		}
	}
	return category;
	}
	
	/**
	 * The cache is updated before the directory write, so if storeCategory throws, the workspace
	 * still holds the changed object.
	 */
	public void updateCategory(ObjectProfileCategory cat) throws ModelIntegrityException,ModelCommunicationException{
		workspace.put(cat.getName(), cat);
		storeCategory(tenantDN, cat);
	}
	
	/**
	 * Locking on entry serializes concurrent reloads of the same table.
	 */
	public void refresh() {
		synchronized (entry) {
			entry.refresh();
		}
	}

	public long getLastRefreshTime() {
		return (entry.getLastRefreshTime());
	}

	public void setLastRefreshTime(long time) {
		entry.setLastRefreshTime(time);
	}

	/**
	 * Loads every erObjectCategory entry in the tenant's category container and puts each into the
	 * workspace under its erType value. Existing keys are replaced, but names no longer in the
	 * directory stay in the map.
	 */
	private void retrieveCategoryObject(DistinguishedName tenantDN) 
				throws ModelIntegrityException,
						ModelCommunicationException{
		Dao ldapDao = null;
		final String thisMethod = "retrieveCategoryObject";

		String base = tenantDN.toString();
		base = "ou=category"+","+LdapMapping.ENROLE_ROOT+","+base;
		SearchControls ctls = SearchControlFactory.create(SearchControls.ONELEVEL_SCOPE);
		try {
			ldapDao = Dao.getInstance();
			String filter = "(objectclass="+ER_OBJECT_CATEGORY+")";
			Collection col = ldapDao.search(base, filter, ctls);
			Iterator e = col.iterator();
			while (e.hasNext()) {
				// Fresh lists for each entry keep one category's operations and rules from leaking
				// into the next.
				Collection operations = new Vector();
				Collection rules = new Vector();
				LDAPObject dirObj = (LDAPObject) e.next();
				String dn = dirObj.getDN();
				String name = dirObj.getAttribute(ER_TYPE).getString();
				AttributeValue av = dirObj.getAttribute(ER_XML);
				if(av != null){
					Collection opList = av.getValues();
					Iterator it = opList.iterator();
					while(it.hasNext()){
						String xml = (String)it.next();
						ObjectProfileOperation operation = ObjectProfileOperationFactory.create(xml);
						operations.add(operation);
					}
				}
				av = dirObj.getAttribute("erlifecyclerule");
				if(av != null){
					Collection list = av.getValues();
					Iterator it = list.iterator();
					while(it.hasNext()){
						String xml = (String)it.next();
						LifecycleRule rule = LifecycleRuleFactory.create(xml);
						rules.add(rule);
					}
				}
				ObjectProfileCategory categoryObj = new ObjectProfileCategory(new DistinguishedName(dn), name, operations, rules);
				categoryObj.setTenantDN(tenantDN);
				workspace.put(categoryObj.getName(), categoryObj);
			}
		} catch (NameNotFoundException nef) {
			trace.exception(Level.DEBUG_MIN, this, thisMethod, nef);
			Object[] tokens = { base, nef.getExplanation() };
			throw new ModelIntegrityException(
					"com.ibm.itim.dataservices.OBJECT_NOT_FOUND", tokens, null);
		} catch (LDAPServerException se) {
			trace.exception(Level.DEBUG_MIN, this, thisMethod, se);
			StandardExceptionParameters sep = new StandardExceptionParameters(se
					.getRootException());
			throw new ModelCommunicationException(sep.getMessageId(), sep
					.getTokens());
		} catch (NamingException ne) {
			trace.exception(Level.DEBUG_MIN, this, thisMethod, ne);
			StandardExceptionParameters sep = new StandardExceptionParameters(ne);
			throw new ModelIntegrityException(sep.getMessageId(), sep.getTokens(),
					null);
		} finally {
			if (ldapDao != null) {
				try {
					ldapDao.close();
				} catch (NamingException e) {
					trace.exception(Level.DEBUG_MIN, this, thisMethod, e);
				}
			}
		}
		return;
	}
		
		
		/**
		 * Writes only the category's pending changes, as returned by getChanges, to the entry
		 * named by erType under the tenant's category container. For example, name "user" gives
		 * "erType=user,ou=category,<ENROLE_ROOT>,<tenant>".
		 */
		private void storeCategory(DistinguishedName tenantDN, ObjectProfileCategory cat) throws ModelIntegrityException,ModelCommunicationException 
		{
			Dao ldapDao = null;
			final String thisMethod = "storeCategory";
			
			
			// Set attribute(s) on entry
			String entryDN = ER_TYPE+"="+cat.getName()+","+"ou=category"+","+LdapMapping.ENROLE_ROOT+","+tenantDN.toString();
			try {
				ldapDao = Dao.getInstance();
				ldapDao.changeAttributes(entryDN, cat.getChanges().values());
			} catch (NameNotFoundException nef) {
				trace.exception(Level.DEBUG_MIN, this, thisMethod, nef);
				Object[] tokens = { entryDN, nef.getExplanation() };
				throw new ModelIntegrityException(
						"com.ibm.itim.dataservices.OBJECT_NOT_FOUND", tokens, null);
			} catch (LDAPServerException se) {
				trace.exception(Level.DEBUG_MIN, this, thisMethod, se);
				StandardExceptionParameters sep = new StandardExceptionParameters(se
						.getRootException());
				throw new ModelCommunicationException(sep.getMessageId(), sep
						.getTokens());
			} catch (NamingException ne) {
				trace.exception(Level.DEBUG_MIN, this, thisMethod, ne);
				StandardExceptionParameters sep = new StandardExceptionParameters(ne);
				throw new ModelIntegrityException(sep.getMessageId(), sep.getTokens(),
						null);
			} finally {
				if (ldapDao != null) {
					try {
						ldapDao.close();
					} catch (NamingException e) {
						trace.exception(Level.DEBUG_MIN, this, thisMethod, e);
					}
				}
			}
			return;
		}

	// Escapes LDAP filter special characters (RFC 4515) in an assertion value
	private static String escapeFilterValue(String value) {
		if (value == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '\\': sb.append("\\5c"); break;
			case '*': sb.append("\\2a"); break;
			case '(': sb.append("\\28"); break;
			case ')': sb.append("\\29"); break;
			case '\0': sb.append("\\00"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Holds the table's last refresh time and reloads categories through the outer table's
	 * retrieveCategoryObject.
	 */
	private class Entry {
		/**
		 * Zero until getInstance stamps it after creating the table.
		 */
		private long ms_lastRefreshTime = 0;
		private DistinguishedName tenantDN;
		Entry(DistinguishedName tenantDN) {
		      this.tenantDN = tenantDN;
		}
		/**
		 * Load failures are traced and logged as a warning, so getInstance still returns the table
		 * with whatever the workspace already holds.
		 */
		public void refresh() {
			try{
				retrieveCategoryObject(tenantDN);
			}catch(ModelException me){
				trace.exception(Level.DEBUG_MIN, this, "refresh", me);
				SystemLog.getInstance().logWarning(this,"refresh", me.getMessageId());
			}
		}
		public long getLastRefreshTime() {
			return (ms_lastRefreshTime);
		}
		public void setLastRefreshTime(long time) {
			ms_lastRefreshTime = time;
		}
	}
}

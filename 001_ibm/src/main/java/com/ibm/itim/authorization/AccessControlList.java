package com.ibm.itim.authorization;

import com.ibm.itim.cache.lru.CacheInterface;
import com.ibm.itim.cache.lru.CacheKey;
import com.ibm.itim.cache.lru.CacheName;
import com.ibm.itim.cache.lru.DistributedCacheFactory;
import com.ibm.itim.cache.lru.ICacheRefresh;
import com.ibm.itim.cache.lru.ICacheUpdate;
import com.ibm.itim.cache.lru.KeyPrefix;
import com.ibm.itim.cache.lru.LRUCacheFactory;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.model.AccessRight;
import com.ibm.itim.dataservices.model.AccessRightFactory;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.DirectorySystemEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.ObjectCloner;
import com.ibm.ldap.util.LdapIdentifier;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import javax.naming.NameNotFoundException;

/**
 * <p>
 * The cached ACL for all domain objects.
 *
 * @ibm-private-in-use
 */
public class AccessControlList implements Serializable {

	private static final long serialVersionUID = -618223711289681019L;

	/**
	 * Must stay volatile for the double-checked locking in getInstance. clear() sets it back to
	 * null.
	 */
	private static volatile AccessControlList instance = null;
	
	private CacheInterface theGlobalACL;

	/**
	 * Static and reassigned by every constructor run, so the refresh hook always uses the resolver
	 * from the latest instance.
	 */
	private static RelationshipResolver relationshipResolver = null;

	private static final PDLogger traceLogger= JLogUtil.getTraceLogger(AccessControlList.class);

	private static final String  CLASS_NAME =  AccessControlList.class.getName();

	private static final String REFRESH_INTERVAL_PROP_NAME = "enrole.accesscontrollist.refreshInterval";

	private static final String CACHE_SIZE_PROP_NAME = "enrole.accesscontrollist.maxSize";

	// default RI to 10 mins (in ms)
	private static final int DEFAULT_REFRESH_INTERVAL = 10 * 60 * 1000;

	// default to a max of 1000 cached ACL's
	private static final int DEFAULT_CACHE_SIZE = 1000;

	private static final String MOD_ATTR_ID = "1.3.6.1.4.1.6054.1.1.125";
	private static final String MOD_ATTR_NAME = "erlastmodifiedtime";

	/**
	 * Any exception here is only traced, so getInstance still returns an instance even if the
	 * cache setup stopped part way.
	 */
	protected AccessControlList() {
		try {
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "AccessControlList()", "Creating AccessControlList singleton");

			relationshipResolver = new CachedRelationshipResolver();

			// Chooses a distributed cache when the permissions-cache strategy is configured,
			// otherwise a local LRU cache. This call instantiates a strategy.
			if(AccessAuthorityFactory.usingPermissionsCache()) {
			    theGlobalACL = DistributedCacheFactory.getInstance().getCache(CacheName.ACI_DEFINITIONS);
			}
			else {
			    theGlobalACL = LRUCacheFactory.getInstance().getCache(CacheName.ACI_DEFINITIONS);
			}

			PropertiesManager props = PropertiesManager.gInstance();
			String prop = null;

			int refreshInterval = DEFAULT_REFRESH_INTERVAL;
			int cacheSize = DEFAULT_CACHE_SIZE;

			prop = props.getProperty("enrole", REFRESH_INTERVAL_PROP_NAME);

			if (prop != null) {
				try {
					// The property is in minutes and stored in ms, e.g. 15 gives 900000. Values
					// above 35791 overflow int.
					int minutes = new Integer(prop).intValue();
					refreshInterval = minutes * 60000;
				} catch (NumberFormatException nfe) {
					traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "AccessControlList()", "[" + prop + "] is not a number.");
				}
			} // end if

			// Prints "null=600000" when the property is unset.
			traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "AccessControlList()", prop + "=" + refreshInterval);

			prop = props.getProperty("enrole", CACHE_SIZE_PROP_NAME);

			// Unlike the refresh interval, the size is trimmed, and a blank value keeps the
			// default.
			if (prop != null && !prop.trim().equals("")) {
				try {
					cacheSize = new Integer(prop.trim()).intValue();
				} catch (NumberFormatException nfe) {
					traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "AccessControlList()", "[" + prop + "] is not a number.");
				}
			} // end if

			traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "AccessControlList()", prop + "=" + cacheSize);

			// setup our ACL instance with the appropriate specifications
			this.theGlobalACL.getConfig().setEnabled(true);
			this.theGlobalACL.getConfig().setMaxSize(cacheSize);
			this.theGlobalACL.getConfig().setTimeout(refreshInterval);
			// Stats every 2 minutes, i.e. 120000 ms.
			this.theGlobalACL.getConfig().setStatsInterval(2 * 60 * 1000);
			this.theGlobalACL.getConfig().setStatsMemoryUsage(false);
			this.theGlobalACL.getConfig().setStatsReset(false);
			this.theGlobalACL.getConfig().setPurge(false);
			// Both hooks lock on AccessControlList.class, the same lock getInstance uses.
			this.theGlobalACL.setRefreshInterface(new ACICacheRefresh());
			this.theGlobalACL.setUpdateInterface(new ACICacheUpdate());

			this.theGlobalACL.getConfig().refresh();
		} catch (Exception e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "AccessControlList()", e);
		}
	}
	
	public static AccessControlList getInstance() {
		if ( instance == null ) {
			synchronized (AccessControlList.class) {
				if ( instance == null ) {
					instance = new AccessControlList();
				}
			}
		}
		return instance;
	}

	public Map<DirectoryObjectEntity, Collection<AccessRight>> getAccessRights(DirectoryObjectEntity parent, Collection<String> targetClasses) {
		return loadACL(parent, true, targetClasses);
	}

	public Collection<AccessRight> getContainerAccessRights(DirectoryObjectEntity parent, Collection<String> targetClasses) {
		Map<DirectoryObjectEntity, Collection<AccessRight>> tempMap = loadACL(parent, false, targetClasses);
		// Null when parent is a system entity or the tenant itself, or when loading failed before
		// parent was added.
		return tempMap.get(parent);
	}

	/**
	 * Loads the Access Control List for an org container, persons container, etc., and optionally for each of its parents, using the cached ACL where one exists.
	 *
	 * @param container Object containing the ACLs for an org, user, etc.
	 * @param recurse True to continue up through the parents
	 * @param targetClasses Classes for applicability
	 *
	 * @return Map of AccessRight objects
	 */
	protected Map<DirectoryObjectEntity, Collection<AccessRight>> loadACL(DirectoryObjectEntity container, boolean recurse, Collection<String> targetClasses) {
		// Create temporary hash map of AccessRights
		HashMap<DirectoryObjectEntity, Collection<AccessRight>> tempMap = new HashMap<DirectoryObjectEntity, Collection<AccessRight>>(0);

		try {
			for (;;) {
				// return when the top of the org structure is reached:
				// a system entity, or the tenant itself
				if ((container instanceof DirectorySystemEntity) || (container.getDirectoryObject().getDistinguishedName()).equals(container.getDirectoryObject().getTenantDN())) {
					return tempMap;
				}
				ACLCacheKey aclObj = new ACLCacheKey(container);

				// A cached entry mixes raw aci strings, for classes not yet asked for, with parsed
				// AccessRight objects.
				Collection orgACL = (Collection) this.theGlobalACL.get(aclObj);

				Collection copyACL = null;
				if (orgACL != null) {
					//copy the orgACL into a new collection
					copyACL = copyACLCollection(orgACL);

					// do a check = this will populate the newACL with strings (if needed, for each applicable AR, and will return a Collection of applicable
					// ARs
					tempMap.put(container, checkResult(copyACL, aclObj, targetClasses));
				} else {
					Collection relevantACLs = new ArrayList(0);
					Collection acl = parseACL(container, targetClasses, relevantACLs);
					// The cache gets the full list with non-applicable acis kept as strings, while
					// the result gets only the applicable parsed rights.
					this.theGlobalACL.put(aclObj, acl);
					tempMap.put(container, relevantACLs);
				} // end if

				// if we are not recursing, then return
				if (!recurse) {
					return tempMap;
				}

				// get next parent
				container = relationshipResolver.getParent(container);
			} // for ever

		} catch (Exception e) {
			// Any failure, including a null parent from the resolver, ends the walk and returns
			// the map built so far.
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "loadACL()", e);
		}

		return tempMap;
	}


	@SuppressWarnings("unchecked")
	private Collection copyACLCollection(Collection orgACL)
	{
		Collection copiedACLs;
		final int size = orgACL.size();
		// HashSet and ArrayList are copied directly; any other collection is deep copied
		if(size == 0 && (orgACL instanceof HashSet))
		{
		    copiedACLs = new HashSet(0);
		}
		else if(size == 0 && (orgACL instanceof ArrayList))
		{
		    copiedACLs = new ArrayList(0);
		}
		else if(size > 0 && (orgACL instanceof HashSet))
		{
		    copiedACLs = new HashSet(orgACL);
		}
		else if(size > 0 && (orgACL instanceof ArrayList))
		{
		    copiedACLs = new ArrayList(orgACL);
		}
		else
		{
		    copiedACLs = (Collection)ObjectCloner.deepCopy(orgACL);
		}
		return copiedACLs;
	}

	/**
	 * Do the work of reading the ACLs
	 */
	private Collection parseACL(DirectoryObjectEntity container, Collection targetClasses, Collection relevantACLs) {
		// not in cache need to access ldap

		DirectoryObject dirObj = container.getDirectoryObject();
		Collection acis = dirObj.getAccessRights();

		int aciCount = acis.size();

		// With no acis, the directory object's own collection is returned and cached, not a copy.
		if (aciCount > 0) {
			// initialize our collection to the max possible size
			Collection acl = new ArrayList(aciCount);

			Iterator it = acis.iterator();

			while (it.hasNext()) {
				String aci = (String) it.next();

				// check if applicable but let handle objectClass also for this
				if (!isApplicable(aci, targetClasses)) {
					// Non-applicable acis stay as strings so a later call with other target
					// classes can still parse them.
					acl.add(aci);
					continue;
				}

				try {
					AccessRight ar = AccessRightFactory.create(aci);

					acl.add(ar);

					// Null when called from the update and refresh hooks.
					if ( relevantACLs != null ) {
						relevantACLs.add(ar);
					}
				} catch (Exception e) {
					// stop parsing at the first aci that cannot be parsed
					traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "parseACL()", e);

					// The failing aci and every aci after it are left out of the returned list,
					// and so out of the cache.
					break;
				}
			}

			return acl;
		} else {
			return acis;
		}
	}

	private class ACLCacheKey extends CacheKey {
		private DistinguishedName dn = null;
		private Date lastModifiedTime = null;

		public ACLCacheKey(DirectoryObjectEntity doe) {
			// Equality and hash use the DN only. lastModifiedTime is carried for the refresh check
			// and does not affect lookups.
			super(KeyPrefix.ACI_DEFINITIONS,null);
			this.dn = doe.getDistinguishedName();

			AttributeValue modAttr = doe.getDirectoryObject().getAttribute(MOD_ATTR_NAME);
			if (modAttr != null) {
				this.lastModifiedTime = modAttr.getDate();
			}
		}

		public Date getLastModifiedTime() {
			return this.lastModifiedTime;
		}

		public void setLastModifiedTime(Date newTime) {
			this.lastModifiedTime = newTime;
		}

		public DistinguishedName getDistinguishedName() {
			return this.dn;
		}

		@Override
		public int hashCode() {
			return dn.hashCode();
		}

		@Override
		public boolean equals(Object obj) {
			if (obj != null) {

				if (obj instanceof ACLCacheKey) {
					ACLCacheKey aclObj = (ACLCacheKey)obj;
					if(aclObj.getDistinguishedName().equals(this.dn)) {
						return true;
					}
				} else if (obj instanceof DistinguishedName) {
					if (((DistinguishedName) obj).equals(this.dn)) {
						return true;
					}
				}
			}
			return false;
		}

		@Override
		public String toString() {
			return "ACLCacheKey [dn=" + dn + ", lastModifiedTime=" + lastModifiedTime + "]";
		}
	}

	private boolean isApplicable(String aciXML, Collection targetClasses) {


		// Null target classes make every aci applicable, so every aci gets parsed.
		if (targetClasses != null) {
			//  Now check if the aci is valid for the Parent object
			String toCompare = aciXML;

			// first check for an objectclass element
			int startIndex = toCompare.indexOf("<objectclass>");
			int endIndex = toCompare.indexOf("</objectclass>");

			// An objectclass element wins; target is used only when no well-ordered objectclass
			// pair exists. If neither is found, the whole string is compared. E.g.
			// "<objectclass>Foo</objectclass>" compares as "foo".
			if (startIndex < endIndex && startIndex > -1) {
				toCompare = toCompare.substring(startIndex + "<objectclass>".length(), endIndex);
			} else {
				//check if there is a target objectclass
				startIndex = toCompare.indexOf("<target>");
				endIndex = toCompare.indexOf("</target>");

				if (startIndex < endIndex && startIndex > -1) {
					toCompare = toCompare.substring(startIndex + "<target>".length(), endIndex);
				}
			}

			// Lowercased, so targetClasses must hold lowercase names to match.
			toCompare = LdapIdentifier.toLowerCase(toCompare).trim();
			return targetClasses.contains(toCompare);
		} else {
			return true;
		}
	}

	private Collection<AccessRight> checkResult(Collection<Object> ACLList, ACLCacheKey aclObj, Collection<String> targetClasses) {
		// applicable aci strings are parsed into AccessRights; the rest are kept as strings
		ArrayList<Object> newACL = new ArrayList<Object>(ACLList.size());
		ArrayList<AccessRight> retACL  = new ArrayList<AccessRight>(0);

		Iterator<Object> it = ACLList.iterator();

		while (it.hasNext()) {
			Object aci = it.next();
			if (!(aci instanceof String)) {
				if (aci instanceof AccessRight) {
					AccessRight ar = (AccessRight) aci;

					// Already parsed rights are matched on their target in the same way.
					if (isApplicable(ar.getTarget(), targetClasses)) {
						retACL.add(ar);
					}
				}

				newACL.add(aci);
			} else {
				// check if applicable but let handle objectClass also for this
				if (!isApplicable((String) aci, targetClasses)) {
					newACL.add(aci);
					continue;
				}

				try {
					AccessRight ar = AccessRightFactory.create((String)aci);
					newACL.add(ar);
					retACL.add(ar);
				} catch (Throwable t) {
					// stop parsing at the first aci that cannot be parsed
					traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "checkResult()", t);

					// The failing aci and all later ones are missing from newACL, which still
					// replaces the cached list below.
					break;
				}
			}
		}

		// reset the contents of the list in the cache
		this.theGlobalACL.put(aclObj, newACL);

		return retACL;
	}

	private class ACICacheUpdate implements ICacheUpdate {
		/**
		 * Update this Object in the cache with updated ACLs
		 */
		public void update(Object objectToUpdate) {
			// Uses the same class lock as refresh and clear, so an update never runs during a
			// cache sweep.
			synchronized(AccessControlList.class) {
			if (objectToUpdate == null)
				return;

			Map cachedItems = theGlobalACL.getMap();

			DirectoryObjectEntity container = null;

			if (objectToUpdate instanceof DirectoryObjectEntity) {
				container = (DirectoryObjectEntity) objectToUpdate;
			} else {
				return;
			}
			
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "update", "Entered update()");
			
			ACLCacheKey aclObj = new ACLCacheKey(container);

			if (cachedItems.get(aclObj) != null) {
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "update", "Found an entry in the cache to update. Updating the cached ACL on: "
						+ container.getDirectoryObject().getName());

			} else {
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "update", "The entry provided was not found in the cache. Adding the ACL on "
						+ container.getDirectoryObject().getName() + " to the cache.");
			}

			// store the freshly parsed ACL in the cache
			cachedItems.put(aclObj, parseACL(container, null, null));
			} // end synch
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see com.ibm.itim.cache.lru.ICacheUpdate#add(java.lang.Object)
		 */
		public void add(Object object) {

		}

		/*
		 * (non-Javadoc)
		 *
		 * @see com.ibm.itim.cache.lru.ICacheUpdate#remove(java.lang.Object)
		 */
		public void remove(Object object) {

		}

	}

	/**
	 * The Inner Refresh class that handles the refreshing of the objects in this cache
	 */
	private class ACICacheRefresh implements ICacheRefresh {

		private long lastRefreshed = 0;

		public void clear() {
			synchronized(AccessControlList.class) {
				Map cachedItems = theGlobalACL.getMap();
	
				Iterator it = cachedItems.keySet().iterator();
	
				while (it.hasNext()) {
					ACLCacheKey container = (ACLCacheKey) it.next();
	
					// here we remove the items from the Cache
					it.remove();
				} // while
	
				// and, here we dereference it thoroughly
				instance = null;
			} // end synch
		}

		/*
		 * Refresh the cached copy of the entries if they exist
		 */
		public void refresh() {
			synchronized(AccessControlList.class) {
				Map cachedItems = theGlobalACL.getMap();
	
				if (!checkRefresh()) {
					return;
				} // end if
	
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "refresh()", "Cache expired. Refreshing ACL ...");
	
				Iterator it = cachedItems.keySet().iterator();
	
				Map changes = new HashMap();
	
				Dao ldapDao = null;
				
				try {
					ldapDao = Dao.getInstance();
	
					Date whenCached = null;
					Date lastModified = null;
	
					while (it.hasNext()) {
						ACLCacheKey container = (ACLCacheKey) it.next();
	
						// Null when the entry had no erlastmodifiedtime when loaded. Such entries
						// are reloaded whenever the attribute is now present.
						whenCached = container.getLastModifiedTime();
	
						DistinguishedName dn = container.getDistinguishedName();
	
						String[] modAttrID = new String[1];
						modAttrID[0] = MOD_ATTR_ID;
	
						LDAPObject ldapObj = null;					
	
						try {
							// Reads only the one attribute, by OID, to keep the check cheap.
							ldapObj = ldapDao.read(dn.toString(), modAttrID);
						} catch (NameNotFoundException e) {
							// object no longer exists in ldap so remove ACL from cache
							it.remove();
							continue;
						}
	
						AttributeValue attrVal = ldapObj.getAttribute(MOD_ATTR_ID);
	
						// Without the attribute the cached entry is left as it is.
						if (attrVal != null) {
							// test if the object was modified since it was loaded
							// into the cache
							lastModified = attrVal.getDate();
	
							if (!((whenCached == null) || lastModified.after(whenCached))) {
								continue;
							} // end if
	
							traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "refresh()", "ACI on [" + dn + "] is modified, reloading into cache.");
	
							DirectoryObjectEntity freshContainer = null;
	
							try {
								freshContainer = (DirectoryObjectEntity) new OrganizationalContainerSearch().lookup(dn);
							}
							catch(ObjectNotFoundException onfe) {
								// object no longer exists in ldap so remove ACL from cache
								it.remove();
								continue;
							}
	
							if (freshContainer != null) {
								// parse
								Collection acl = parseACL(freshContainer, null, null);
	
								// The new key carries the current modified time. Because equality
								// is by DN, putAll below overwrites the existing entry's value.
								container = new ACLCacheKey(freshContainer);
								
								// continue to set changes while we iterate, but dont
								// make the actual changes to cache yet to avoid concurrent
								// modification exceptions
								changes.put(container, acl);
	
								if(relationshipResolver instanceof CachedRelationshipResolver) {
									CachedRelationshipResolver updateEntityCache = (CachedRelationshipResolver) relationshipResolver;
									updateEntityCache.updateEntityCache(freshContainer);
								}
							} //
						} // end if
					} // end while
	
					// we have iterated through without modifying, so dump the
					// changes into the main cache
					cachedItems.putAll(changes);
				} catch(Exception e) {
					traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "refresh()", e);
				} finally {
					try {
						if(ldapDao != null)	{
							ldapDao.close();
						}
					} catch (Exception e) {
						traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "refresh()", e);						
					}						

				}	
			} // end synch
		}

		private boolean checkRefresh() {
			long now = System.currentTimeMillis();

			long refreshInterval = theGlobalACL.getConfig().getTimeout();

			// lastRefreshed starts at 0, so the first call passes. The test is repeated under the
			// lock so only one caller resets the timer.
			if (now > (this.lastRefreshed + refreshInterval)) {
				synchronized(AccessControlList.class) {

					if (now > (this.lastRefreshed + refreshInterval)) {

						this.lastRefreshed = System.currentTimeMillis();

						return true;
					} // end if
				} // end synch
			} else {
				return false;
			}

			return false;
		}
	}

}// cl AccessControlList

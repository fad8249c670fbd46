package com.ibm.itim.authorization;

import com.ibm.itim.cache.lru.CacheInterface;
import com.ibm.itim.cache.lru.CacheKey;
import com.ibm.itim.cache.lru.CacheName;
import com.ibm.itim.cache.lru.CacheStatistics;
import com.ibm.itim.cache.lru.DistributedCacheFactory;
import com.ibm.itim.cache.lru.ICacheRefresh;
import com.ibm.itim.cache.lru.ICacheUpdate;
import com.ibm.itim.cache.lru.KeyPrefix;
import com.ibm.itim.cache.lru.LRUCacheFactory;
import com.ibm.itim.cache.lru.LRUMap;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.AccessRight;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This class caches, per system user, the permissions and access rights returned by
 * ACI queries in memory to speed those queries up.
 * 
 * Each system user gets an LRU map whose keys are the query parameters and whose
 * values are the query results.
 */
class ACICache {

    /**
     * Access to the static singleton field below is coordinated by getInstance and
     * ACICacheRefresh.clear.
     */
    private static final String CLASS_NAME = ACICache.class.getName();

    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(ACICache.class);
    
    /**
     * Volatile so the double-checked locking in getInstance hands out a fully built instance.
     * ACICacheRefresh.clear sets it back to null, so the next call builds a new cache.
     */
    private static volatile ACICache theInstance = null;
    private CacheInterface  cacheInterface = null;

    /**
     * Per-user entry limit. It is not final because the constructor may replace it from the
     * property. Each per-user LRUMap takes the value current when that map is created.
     */
    private static int MAX_CACHE_ELEMENTS  = 10000;
    private static final String MAX_CACHE_ELEMENTS_PROP_NAME = "enrole.userACICache.maxSize";
    
    /**
     * Starts at 0 so the first stats check after debug tracing is turned on always passes.
     */
    protected long       lastStatisticsTimestamp = 0;
    
    protected long       permissionsHit;
    protected long       permissionsMiss;
    protected int        permissionsCount;
    
    protected long       accessRightsHit;
    protected long       accessRightsMiss;
    protected int        accessRightsCount;

    public static ACICache getInstance() {
        ACICache instance = ACICache.theInstance;
        if (instance == null)
        {
            synchronized(ACICache.class) {
                // Second check inside the lock keeps two threads that both saw null from building
                // two caches.
                instance = ACICache.theInstance;
                if (instance == null)
                    ACICache.theInstance = instance = new ACICache();
            }
        }
        return instance;
    }

    private ACICache() {
    	
    	this.permissionsHit     = 0;
    	this.permissionsMiss    = 0;
    	this.permissionsCount   = 0;

    	this.accessRightsHit    = 0;
    	this.accessRightsMiss   = 0;
    	this.accessRightsCount  = 0;
    	
    	// configure the cache size and other settings 
    	// (use the max number of elements from the property if it's a number)
    	String prop = null;
    	try {
    		PropertiesManager props = PropertiesManager.gInstance();
    		prop = props.getProperty("enrole",
    								 MAX_CACHE_ELEMENTS_PROP_NAME);
    		if (prop != null && prop.trim().length() > 0) {
    			// A blank or whitespace-only value keeps the default 10000. A non-number raises
    			// NumberFormatException, which is logged and also keeps the default.
    			MAX_CACHE_ELEMENTS = new Integer(prop.trim());
    		}
    	} catch (NumberFormatException nfe) {
    		traceLogger.text(
        			Level.DEBUG_MIN, 
        			CLASS_NAME, 
        			"ACICache()", 
        			"[" + prop + "] is not a number.");
    	} catch (FileNotFoundException e) {
    		// A failure reading the properties also leaves the default in place.
    		e.printStackTrace();
    	} catch (IOException e) {
    		e.printStackTrace();
    	}

    	// prop may be null here, which logs as "null=10000".
    	traceLogger.text(
    			Level.DEBUG_MIN, 
    			CLASS_NAME, 
    			"ACICache()", 
    			prop + "=" + MAX_CACHE_ELEMENTS);

    	// Distributed cache when the permissions cache is in use, otherwise a local LRU cache.
    	// Both get the same settings below.
    	if (AccessAuthorityFactory.usingPermissionsCache()) {
    		cacheInterface = DistributedCacheFactory.getInstance().getCache(CacheName.ACI_PERMISSIONS);
    	} else {
        	cacheInterface = LRUCacheFactory.getInstance().getCache(CacheName.ACI_PERMISSIONS);
    	}
        cacheInterface.getConfig().setEnabled(true);
        // Bounds the outer cache of per-user maps. With the default per-user limit that is at most
        // 100 × 10000 = 1,000,000 cached results.
        cacheInterface.getConfig().setMaxSize(100); // 100 system users
        cacheInterface.getConfig().setTimeout(10*60*1000); // cache timeout is 10 minutes
        cacheInterface.getConfig().setStatsInterval(2*60*1000); // stats interval 120 seconds
        cacheInterface.getConfig().setStatsMemoryUsage(false);  // don't use reflection for memory utilization
        cacheInterface.getConfig().setStatsReset(true);
        cacheInterface.getConfig().setPurge(false);
        
        // setup cache refresh interface
        ACICacheRefresh aciCacheRefresh = new ACICacheRefresh();
        // Clearing the cache drops the singleton; see ACICacheRefresh.
        cacheInterface.setRefreshInterface(aciCacheRefresh);
        
        // setup cache update interface
        ICacheUpdate iCacheUpdate = new ACICacheUpdate();
        // Removal resets all hit, miss and count statistics; see ACICacheUpdate.
        cacheInterface.setUpdateInterface(iCacheUpdate);
        
        // refresh the cache configuration
        cacheInterface.getConfig().refresh();
    }
    
    /**
     * Get the cached permission/access rights for a specific key (query params)
     * or null if none exist.
     * 
     * @param key - the composite key for the SystemUserEntity and query params
     * @return a copy of the cached permission or access rights set or null if none exist.
     */
    public Object get(ACICacheKey key) {
    	// This is the key prefix: access rights or permissions.
    	KeyPrefix prefix = key.getKeyPrefix();
    	
    	// This is the key for the SystemUserEntity.
    	CacheKey sysUserKey = getSystemUserCacheKey(key);
    	
    	@SuppressWarnings("unchecked")
		Map<ACICacheKey, Object> permissionsMap = (Map<ACICacheKey, Object>) cacheInterface.get(sysUserKey);
        
        // Return if the entry for the system user doesn't exist
        if (permissionsMap == null) {
        	// Counted as a miss both when the user has no map and when the map lacks the key.
        	updateStats(false, prefix); // cache miss
        	return null;
        }
        
        // Return the permissions stored for this key or null if none found
        Object permissions = permissionsMap.get(key);
        
        if (traceLogger.isLoggable(Level.DEBUG_MAX)){
        	traceLogger.text(Level.DEBUG_MAX, 
        			CLASS_NAME, 
        			"get", 
        			"key: " + key + ", value: " + (permissions != null ? permissions.toString() : "null"));
        }
        
        if (permissions == null) {
        	updateStats(false, prefix); // cache miss
        } else {
        	updateStats(true, prefix); // cache hit
        }
        
        // Statistics are dumped only from this read path, never from put.
        doMaintenance();
        
        // Callers get a copy, so changes they make to the result don't reach the cached value.
        return shallowCopy(permissions);		
    }
    
	/**
	 * Stores a copy of the result in the system user's map, creating that map on first use. A null
	 * value is stored as null, which get then reports as a miss.
	 */
	public void put(ACICacheKey key, Object permissions) {

		// This is the key prefix: access rights or permissions.
		KeyPrefix prefix = key.getKeyPrefix();

		// This is the key for the SystemUserEntity.
		CacheKey sysUserKey = getSystemUserCacheKey(key);

		@SuppressWarnings("unchecked")
		Map<ACICacheKey, Object> permissionsMap = (Map<ACICacheKey, Object>) cacheInterface
				.get(sysUserKey);

		// Create the permission map for the system user if it doesn't exist
		if (permissionsMap == null) {
			// Capacity is fixed at the value of MAX_CACHE_ELEMENTS when this map is created.
			permissionsMap = new LRUMap(MAX_CACHE_ELEMENTS);

			// Add the system user to the map
			cacheInterface.put(sysUserKey, permissionsMap);
		}

		// Add the permission set (w/ all of the permissions this user has)
		permissionsMap.put(key, shallowCopy(permissions));

		// The count rises on every put, also when an existing key is replaced. Only
		// ACICacheUpdate.remove resets it.
		if (prefix == KeyPrefix.ACI_ACCESS_RIGHTS) {
			this.accessRightsCount ++;
		} else if (prefix == KeyPrefix.ACI_PERMISSIONS) {
			this.permissionsCount ++;
		}
		if (traceLogger.isLoggable(Level.DEBUG_MAX))
			traceLogger.text(
					Level.DEBUG_MAX, 
					CLASS_NAME, 
        			"put", 
					"key: " + key + ", value: "
							+ (permissions != null ? permissions.toString()
									: "null"));

	}
    
    /*
     * Returns a shallow copy of maps and collections (AccessRight entries are cloned);
     * any other value is returned as is.
     */
   private Object shallowCopy(Object permissions) {

	   if (permissions == null) {
		   return null;
	   }
	   
		// For ACI_P map case.
		if (permissions instanceof Map<?,?>) {
			Map<?,?> permissionsMap = (Map<?,?>) permissions;			
			// Keys and values are shared with the source; only the map itself is new. Any Map
			// comes back as a HashMap.
			Map<Object, Object> clone = new HashMap<Object, Object>(
					permissionsMap.size());
			Iterator<?> iter = permissionsMap.entrySet().iterator();
			while (iter.hasNext()) {
				@SuppressWarnings("unchecked")
				Map.Entry<Object,Object> entry = (Map.Entry<Object, Object>) iter.next();
				clone.put(entry.getKey(), entry.getValue());
			}
			return clone;

		} else if (permissions instanceof Collection<?>) {
			// For ACI_A collection case. We only support AccessRight class cloning.
			Collection<?> permissionsCollection = (Collection<?>) permissions;			
			// Any Collection, a Set included, comes back as an ArrayList in the source's iteration
			// order.
			Collection<Object> clone = new ArrayList<Object>(permissionsCollection.size());
			Iterator<?> iter = permissionsCollection.iterator();
			while (iter.hasNext()) {
				Object entry = iter.next();
				if (entry instanceof AccessRight){
					AccessRight ar = (AccessRight)entry;
					// AccessRight entries are cloned so callers can't change the cached ones.
					// Other elements are shared.
					clone.add(ar.clone());
				} else {
					clone.add(entry);
				}
			}
			return clone;
			
		} else {
			// Other values are neither copied nor cloned.
			return permissions;
		}

	}

	/**
     * Calculate the cache key for this system user entity.
     * 
     * The key is based on the lower-cased string form of the system user's DN, or on a
     * shared global key when the search key has no system user.
     * 
     * @param key - the original search key (includes sysUserEntityDN)
     * @return the cache key for the system user
     */
	private CacheKey getSystemUserCacheKey(ACICacheKey key) {
		
		// Principal is null for keys built without a system user, such as the tenant key. All such
		// keys share one "global:" entry across users.
		DistinguishedName sysUserEntityDN = key.getPrincipal();        	
    	if (sysUserEntityDN == null) {
    		return new CacheKey(KeyPrefix.ACI_PERMISSIONS, 
    				"global:");
    	}
    	
    	/*
		 * Use the lower-cased DN of the user as the key.
		 */
		String dn = sysUserEntityDN.toString().toLowerCase();
		// Lower-casing makes DNs that differ only in case share one map. Both results use the
		// ACI_PERMISSIONS prefix whatever the search key's prefix, so a user's permissions and
		// access rights sit in the same map.
		return new CacheKey(KeyPrefix.ACI_PERMISSIONS, dn);
	}

	/**
     * Cache refresh interface 
     */
    private class ACICacheRefresh implements ICacheRefresh {
        public void clear() {
            // reset the instance and its settings
        	synchronized (ACICache.class) {
                // The next getInstance builds a new cache and rereads the size property.
                ACICache.theInstance = null;
            }
        }
        public void refresh() {
        }
    }

    /**
     * Cache update interface 
     */    
    private class ACICacheUpdate implements ICacheUpdate {
        public void update(Object object) {
        }
        public void remove(Object object) {
        	permissionsHit     = 0;
        	permissionsMiss    = 0;
        	permissionsCount   = 0;

        	accessRightsHit    = 0;
        	accessRightsMiss   = 0;
        	accessRightsCount  = 0;
        }
        public void add(Object object) {
        }
    }

    private void updateStats(boolean isHit, KeyPrefix prefix) {

    	// A null prefix, or one that is neither ACI_PERMISSIONS nor ACI_ACCESS_RIGHTS, is not
    	// counted.
    	if (prefix == null) {
    		return;
    	}

    	if (prefix == KeyPrefix.ACI_PERMISSIONS) {

    		if (isHit) {
    			this.permissionsHit ++;
    		} else {
    			this.permissionsMiss ++;
    		}
        	
    	}  else if (prefix == KeyPrefix.ACI_ACCESS_RIGHTS) {

    		if (isHit) {
    			this.accessRightsHit ++;
    		} else {
    			this.accessRightsMiss ++;
    		}

    	}
    }

    /**
     * Does cache maintenance (dumps the statistics to the trace log once the statistics interval has passed).
     */
    private void doMaintenance()
    {
        if (shouldLogStats()) {
        	logStats(KeyPrefix.ACI_PERMISSIONS);
        	logStats(KeyPrefix.ACI_ACCESS_RIGHTS);
        }
    }

    /**
     * Returns true if debug tracing is on and it's time for the next statistics interval.
     */
    private boolean shouldLogStats() {

    	boolean shouldLogStats = false;
    	
		if (traceLogger.isLoggable(Level.DEBUG_MIN)) {
			// only calculate the statistics if they'll be written to the log file
			long now = new Date().getTime();
			int statsInterval = cacheInterface.getConfig().getStatsInterval();
			// With the 120000 ms interval, statistics are logged at most once every two minutes of
			// reads.
			shouldLogStats = ((now - this.lastStatisticsTimestamp) > statsInterval);
		}
		return shouldLogStats;
    }

    /**
     * Dumps the cache statistics to the trace log.
     */
    private void logStats(KeyPrefix prefix)
    {
    	try {
            @SuppressWarnings("unused")
            String methodName = "logStats";
            CacheStatistics stats = getStatistics(prefix);
            traceLogger.text(
                    Level.DEBUG_MIN,
                    CLASS_NAME,
                    "logStats",
                    stats.toString());
        }
        finally {
            // Set in finally so a failing stats dump still waits a full interval before the next
            // try.
            this.lastStatisticsTimestamp = new Date().getTime();
        }
    }

    /**
     * Returns the statistics for the ACI Cache.
     * 
     * @param prefix - the keyprefix (either permission or access rights)
     * @return the current statistics (hit/miss ratios and cache size etc. for that key prefix)
     */
    private CacheStatistics getStatistics(KeyPrefix prefix)
    {
        CacheStatistics cs = new CacheStatistics();

        cs.setCacheName(CacheName.ACI_PERMISSIONS + "_" + prefix);
        // Reports the per-user entry limit, not the number of users or stored entries.
        cs.setCacheSize(MAX_CACHE_ELEMENTS);

        long accessCount = 0;
        long hit = 0;
        long miss = 0;
        int elementCount = 0;
        if (prefix == KeyPrefix.ACI_PERMISSIONS) {
        	hit = this.permissionsHit;
            miss = this.permissionsMiss;
            elementCount = this.permissionsCount;
        } else if (prefix == KeyPrefix.ACI_ACCESS_RIGHTS) {
        	hit = this.accessRightsHit;
            miss = this.accessRightsMiss;
            elementCount = this.accessRightsCount;
        }
        
        accessCount = hit + miss;
        cs.setAccessCount(accessCount);
        cs.setElementCount(elementCount);

        // calculate the hit ratio if there were accesses..
        if (accessCount > 0) {
    		// Percentage, e.g. 3 hits and 1 miss give 75.0. With no accesses the ratio is left
    		// unset.
    		float hitRatio = (((float)hit)/accessCount) * 100;
    		cs.setHitRatio(hitRatio);
        }
        
        return cs;
    }
}

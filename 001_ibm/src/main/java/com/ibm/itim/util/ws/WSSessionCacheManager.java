/*
 * Supplies one process-wide session map for web services, backed by a WebSphere DistributedMap
 * looked up through JNDI and wrapped with a priority, a time-to-live, an inactivity time and a
 * sharing policy. initialize() first reads the retry count, the client-side flag and the two
 * timeouts from the enrole properties, then builds the map, so those values reach the wrapper.
 * getWSSessionMap() instead builds the map lazily with the defaults (or whatever initProps last
 * set), unless client-side mode is on. All state is static and shared by every caller in the JVM.
 */
package com.ibm.itim.util.ws;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.cache.was.Was7DistributedMap;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.EJBFactory;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;
import com.ibm.websphere.cache.DistributedMap;

import java.io.IOException;
import java.util.Map;

import javax.naming.NamingException;

public class WSSessionCacheManager {

	private static final String WSSESSION_CACHE_JNDI = "services/cache/ws_session";

	private static final String ENROLE_PROPERTY = "enrole";

	private static final String WS_CACHE_RETRY  = "enrole.webServices.session.cache.maxRetry";
	
	private static final String WS_CLIENT_SIDE_SESSION  = "enrole.webServices.session.mgmt.clientSide";

	/**
	 * Kept at 5 when the property cannot be read or parsed, since initProps only overwrites it
	 * after a successful parse.
	 */
	private static int cacheMaxRetry = 5; // default

	private static final String CLASS_NOT_FOUND_EXCEPTION = "com.ibm.itim.ws.utils.WSSessionCache.CLASS_NOT_FOUND_EXCEPTION";

	private static final String NAMING_EXCEPTION = "com.ibm.itim.ws.utils.WSSessionCache.NAMING_EXCEPTION";
	
	private static final String CLASS_NAME = WSSessionCacheManager.class.getName();

	/*
	 * Default DistributedMap attributes.
	 */
	private final static int SEC_PER_HOUR = 60 * 60;

	private final static int SEC_PER_MIN = 60;

	private static int SHARING_POLICY = 2;

	private static int PRIORITY = 1;

	/**
	 * Seconds: 24 * 3600 = 86400, used when authTokenTimeout is not applied.
	 */
	private static int TIME_TO_LIVE = 24 * SEC_PER_HOUR; // 24 hrs

	/**
	 * Seconds: 15 * 60 = 900, used when sessionInactivityTime is not applied.
	 */
	private static int INACTIVITY_TIME = 15 * SEC_PER_MIN; // 15 * 60 secs (=
															// 15 minutes)

	private static final String TIMEOUT_PROP = "authTokenTimeout";

	private static final String INACTIVITY_PROP = "sessionInactivityTime";
	
	private static Map wsSessionMap = null;

	private static boolean isClientSession = false;

	private static PDLogger trace = JLogUtil.getTraceLogger(WSSessionCacheManager.class);

	public static Map getWSSessionMap() {

		// In client-side mode no map is built here, so this returns null unless initialize()
		// already built one.
		if (wsSessionMap == null && !isClientSession) {
			synchronized (WSSessionCacheManager.class) {
				// Checked again under the class lock so that threads racing past the first check
				// build the map only once.
				if (wsSessionMap == null){				
					initDSMap();
				}
			}		
		}
				
		return wsSessionMap;
	}

	public static void initialize() {
		initProps();
		initDSMap();
	}
	public static int getMaxRetry() {
		return cacheMaxRetry;
	}

	public static boolean isClientSide() {
		return isClientSession;
	}
	
	/*
	 * Initialize properties.
	 */
	private static void initProps() {
		PropertiesManager pMgr;
		try {
			pMgr = PropertiesManager.gInstance();
			String sMaxRetry = pMgr.getProperty(ENROLE_PROPERTY, WS_CACHE_RETRY);
			String sIsClientSideSession = pMgr.getProperty(ENROLE_PROPERTY, WS_CLIENT_SIDE_SESSION);
			isClientSession = Boolean.parseBoolean(sIsClientSideSession);
			// Parsed after the client-side flag, so a bad retry value still leaves the flag set,
			// but it skips both timeout assignments below and they keep their defaults.
			cacheMaxRetry = Integer.parseInt(sMaxRetry);
			
			String timeoutProp = pMgr.getProperty(ENROLE_PROPERTY,
					TIMEOUT_PROP);
			float hours = Float.parseFloat(timeoutProp);
			// Hours to seconds, truncated by the cast: 1.5 gives 5400, 0.0001 gives 0.
			TIME_TO_LIVE = (int) (hours * SEC_PER_HOUR);

			String sessiontimeoutProp = pMgr.getProperty(ENROLE_PROPERTY,
					INACTIVITY_PROP);
			float minutes = Float.parseFloat(sessiontimeoutProp);
			// Minutes to seconds, truncated: 2.5 gives 150.
			INACTIVITY_TIME = (int) (minutes * SEC_PER_MIN);

		} catch (NumberFormatException e) {
			// Any of the three numeric parses can land here, not only the retry one; every value
			// assigned before the failure stays set.
			trace.exception(Level.INFO, CLASS_NAME, "initProps", e,
							  "Error parsing property " + WS_CACHE_RETRY +". Set a valid integer value.");
		} catch (IOException ioe) {

			// Without properties all fields keep their current values and initDSMap still runs
			// with them.
			trace.exception(Level.DEBUG_MIN, CLASS_NAME, "initProps", ioe,
							"Failed to get Startup Properties");
			
		}		
	}

	/*
	 * Initialize DistributedMap
	 */
	private static void initDSMap() {

		try {
			if (trace.isLoggable(Level.DEBUG_MID)) {
				trace.text(Level.DEBUG_MID, WSSessionCacheManager.class, "initialize",
								  "Lookin up:" + WSSESSION_CACHE_JNDI);
			}
			String clazz = "com.ibm.websphere.cache.DistributedMap";
			// Loading the class first turns a missing WebSphere cache API into the specific
			// ClassNotFoundException branch.
			Class.forName(clazz);

			DistributedMap objDSMap = (DistributedMap) EJBFactory
					.getResource(WSSESSION_CACHE_JNDI);
			// All durations are passed in seconds, as computed in initProps or taken from the
			// defaults.
			wsSessionMap = new Was7DistributedMap(objDSMap, PRIORITY, TIME_TO_LIVE,
					INACTIVITY_TIME, SHARING_POLICY);
		} catch (ClassNotFoundException cnfe) {
			ApplicationException ex = new ApplicationException(
					CLASS_NOT_FOUND_EXCEPTION, new String[]{"com.ibm.websphere.cache.DistributedMap"}, cnfe);
			trace.exception(Level.ERROR, WSSessionCacheManager.class.getName(),
					"initDSMap", ex);
			// wsSessionMap stays null after a failure, so a later getWSSessionMap call tries the
			// lookup again.
			throw new RuntimeException(ex);
		} catch (NamingException e) {
			ApplicationException ex = new ApplicationException(
					NAMING_EXCEPTION, e);
			trace.exception(Level.ERROR, WSSessionCacheManager.class.getName(),
					"initDSMap", ex);
			throw new RuntimeException(ex);
		}
	}

}

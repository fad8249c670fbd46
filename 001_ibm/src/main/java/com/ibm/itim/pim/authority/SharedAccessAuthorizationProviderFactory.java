/*
 * Builds, once per JVM, the list of authorization strategies named by the sa.authority.provider
 * property in the pim properties. The value is read as comma-separated class names, and each class
 * is made through its no-argument constructor. When the value is empty, the single default
 * SharedAccessPolicyEvaluator is used. gInstance hands out the one factory, and
 * getAuthorizationProviders fills the shared static list under a lock on first use. Later calls
 * return the same list.
 */
package com.ibm.itim.pim.authority;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * A factory for creating provider instances based on configured values in pim.properties.
 * 
 */
public class SharedAccessAuthorizationProviderFactory {

	private final String PIM_PROPERTIES = "pim";
	private final String PROVIDER_CLASS_NAME = "sa.authority.provider";
	private final String DEFAULT_PROVIDER_CLASS_NAME = "com.ibm.itim.pim.authority.store.SharedAccessPolicyEvaluator";
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger( SharedAccessAuthorizationProviderFactory.class );

	private static SharedAccessAuthorizationProviderFactory theInstance = null;
	private static String LOCK = "SharedAccessAuthorizationProviderFactory";
	private static String CREATE_PROVIDER_LOCK = "NewAuthorizationProviderLock";
	/**
	 * Static and volatile, so every caller shares one list. The volatile write also means a thread
	 * that skips the lock still sees a fully built list.
	 */
	private static volatile List<SharedAccessAuthorizationStrategy> providers = null;
	
	private SharedAccessAuthorizationProviderFactory() {
	}

	public static SharedAccessAuthorizationProviderFactory gInstance() {
		// Takes the lock on every call, even after the instance exists.
		synchronized (LOCK) {
			if (theInstance == null) {
				theInstance = new SharedAccessAuthorizationProviderFactory();
			}
		}
		return theInstance;
	}
	
	/**
	 * Gets the collection of configured authorization strategies that will be
	 * used to determine whether access to a particular shared access is granted
	 * to a caller.
	 * 
	 * @return The
	 *         {@link java.util.List List} of type
	 *         {@link com.ibm.itim.pim.authority.SharedAccessAuthorizationStrategy SharedAccessAuthorizationStrategy}
	 * @throws SharedAccessAuthorityException
	 */
	public List<SharedAccessAuthorizationStrategy> getAuthorizationProviders() throws SharedAccessAuthorityException {
		// Fast path with no lock once the list is built.
		if ( providers == null ) {
			synchronized ( CREATE_PROVIDER_LOCK ) { 
				// Checked again inside the lock because another thread may have built the list
				// while this one waited. If createProviders throws, the field stays null and the
				// next call tries again.
				if (providers == null) {
					providers = createProviders();
				}	
			}
		}
		return providers;
	}
	

	/**
	 * Create an instance of all the class names that are configured in pim.properties
	 * @throws SharedAccessAuthorityException
	 */
	@SuppressWarnings("unchecked")
	protected List<SharedAccessAuthorizationStrategy> createProviders() throws SharedAccessAuthorityException {
		String propValue = "";
		// Starts as the default and is replaced for each token, so the ClassNotFoundException log
		// names the class that failed.
		String className = DEFAULT_PROVIDER_CLASS_NAME;

		// Local list that hides the static field of the same name; only getAuthorizationProviders
		// stores it there.
		List<SharedAccessAuthorizationStrategy> providers = new ArrayList<SharedAccessAuthorizationStrategy>(5);

		try {
			propValue = PropertiesManager.gInstance().getProperty(PIM_PROPERTIES, PROVIDER_CLASS_NAME);

			if ( (propValue == null) || (propValue.length() <= 0) )  {
				// default was not overridden, use the default policy evaluator
				Class providerClass = Class.forName(className);
				// A class that does not implement SharedAccessAuthorizationStrategy fails this
				// cast with a ClassCastException, which none of the catch blocks below handle.
				providers.add( (SharedAccessAuthorizationStrategy) providerClass.newInstance() );
			} else {
				// Consecutive commas give no empty token, so "a.B,,c.D" yields two providers in
				// that order. A trailing ", " gives a blank token that trims to "", and
				// Class.forName then throws ClassNotFoundException.
				StringTokenizer tokens = new StringTokenizer(propValue, ",");
				while (tokens.hasMoreTokens()) {
					className = tokens.nextToken().trim();
					Class providerClass = Class.forName(className);
					providers.add( (SharedAccessAuthorizationStrategy) providerClass.newInstance() );
				}
			}
		}
		catch (java.lang.ClassNotFoundException e) {
            // Any failure discards the providers made so far, logs at DEBUG_MIN and rethrows with
            // the message id and tokens taken from the original exception.
            StandardExceptionParameters params = new StandardExceptionParameters( e );
            traceLogger.exception(Level.DEBUG_MIN, this, "getAuthorizationProviders", e, "Class Not Found:"+className);
            throw new SharedAccessAuthorityException(params.getMessageId(), params.getTokens());
		}
		catch (java.lang.InstantiationException e) {
			StandardExceptionParameters params = new StandardExceptionParameters( e );
			traceLogger.exception(Level.DEBUG_MIN, this, "getAuthorizationProviders", e);
			throw new SharedAccessAuthorityException(params.getMessageId(), params.getTokens());
		}
		catch (java.lang.IllegalAccessException e) {
			StandardExceptionParameters params = new StandardExceptionParameters( e );
			traceLogger.exception(Level.DEBUG_MIN, this, "getAuthorizationProviders", e);
			throw new SharedAccessAuthorityException(params.getMessageId(), params.getTokens());
		}
		catch (FileNotFoundException e) {
			StandardExceptionParameters params = new StandardExceptionParameters( e );
			traceLogger.exception(Level.DEBUG_MIN, this, "getAuthorizationProviders", e);
			throw new SharedAccessAuthorityException(params.getMessageId(), params.getTokens());
		}
		catch (IOException e) {
			StandardExceptionParameters params = new StandardExceptionParameters( e );
			traceLogger.exception(Level.DEBUG_MIN, this, "getAuthorizationProviders", e);
			throw new SharedAccessAuthorityException(params.getMessageId(), params.getTokens());
		}
		return providers;
	}

}

package com.ibm.itim.authorization;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;

/**
 * This manages access to the configured authorization strategy.
 * <p/>
 * The strategy will be dtermined by a properties setting in enrole.properties.  If the
 * class specified by the property cannot be instantiated, the default implementation 
 * DefaultAccessAuthorityStrategy will be used.
 * 
 * @ibm-private-in-use
 */
public class AccessAuthorityFactory {

    private static final String ENROLE_PROPS = "enrole";
    private static final String AUTHORIZATION_STRATEGY_PROP = "enrole.accesscontrollist.authorizationStrategy";

    private static final String CLASS_NAME = AccessAuthorityFactory.class.getName();
    private static final PDLogger traceLogger= JLogUtil.getTraceLogger(AccessAuthority.class);

    /**
     * Must stay volatile for the double-checked locking below, so another thread never sees a
     * reference to a partly built factory.
     */
    private static volatile AccessAuthorityFactory theInstance = null;

    /** Singleton Pattern */
    private AccessAuthorityFactory() { }

    /**
     * Gets a singleton instance of the factory.
     *
     * @return  the single instance of AccessAuthorityFactory
     */
    public static AccessAuthorityFactory getInstance() 
    {
        if (theInstance == null) 
	{
	    synchronized(AccessAuthorityFactory.class) 
	    {
		// Checked again under the lock because two threads can both pass the first test; only the
		// first to enter builds the instance.
		if (theInstance == null) 
                {
		    theInstance = new AccessAuthorityFactory();
		}
	    }
        }
        return theInstance;
    }
    
    /**
     * Gets the default IAccessAuthorityStrategy.
     * @param relationshipResolver for support, or <code>null</code> if you want to use the default {@link CachedRelationshipResolver}
     * @return the default authorization strategy.
     */
    public IAccessAuthorityStrategy getInternalStrategy(RelationshipResolver relationshipResolver) 
    {
	return getInternalAuthorizationStrategy(relationshipResolver);
    }
    
    /**
     * Gets the IAccessAuthorityStrategy to use, according to the configured strategy class property.
     * @param relationshipResolver for support, or <code>null</code> if you want to use the default {@link CachedRelationshipResolver}
     * @return the authorization strategy to use.
     */
    public IAccessAuthorityStrategy getStrategy(RelationshipResolver relationshipResolver) 
    {
        final String methodName = "getAuthorizationStrategy";
        IAccessAuthorityStrategy retVal = null;
        
        // The property is read on every call and not kept in the factory, so each call may build a
        // new strategy object.
        String strategy = null;
	        
	// try to instantiate the strategy class
	try 
        {	
            strategy = PropertiesManager.gInstance().getProperty(ENROLE_PROPS, AUTHORIZATION_STRATEGY_PROP);
            if (strategy != null) 
            {
		// Class.forName plus newInstance needs a public no-argument constructor on the named
		// class.
		Class clazz = Class.forName(strategy);
		Object obj = clazz.newInstance();
		
		// An object that does not implement IAccessAuthorityStrategy is dropped with no trace, and
		// the default strategy is used instead.
		if (obj instanceof IAccessAuthorityStrategy) 
                {
		    retVal = (IAccessAuthorityStrategy)obj;
		}
            }
        }
	catch (IllegalAccessException iae) 
        {
            traceInstantiationException(methodName, strategy, iae);
	}
	catch (InstantiationException ie) 
	{
            traceInstantiationException(methodName, strategy, ie);
	}
	catch (ClassNotFoundException cnf) 
	{
            traceInstantiationException(methodName, strategy, cnf);
	}
	catch (IOException ioe) 
	{
            traceInstantiationException(methodName, strategy, ioe);
	}
	
	finally 
	{
            // The fallback is returned only when the property is unset, the class is the wrong
            // type, or one of the three caught exceptions occurred. Any other exception still
            // propagates after this block runs.
            if (retVal == null) 
            {
		// if we failed to instantiate the class, then use the default strategy
		retVal = getInternalAuthorizationStrategy(relationshipResolver);
            }
	}
	
	return retVal;		
    }
    
    /**
     * Gets the default AccessEngine.
     * @param relationshipResolver to use with the necessary caching, or possibly <code>null</code> if you want to use the default.
     * @return the default authorization strategy to use if all else fails
     */
    private IAccessAuthorityStrategy getInternalAuthorizationStrategy(RelationshipResolver relationshipResolver) 
    {
        IAccessAuthorityStrategy authorizationStrategy = null;
        
	// Each call with null gets its own new CachedRelationshipResolver, not a shared one.
	if (relationshipResolver == null) 
        {
	    relationshipResolver = new CachedRelationshipResolver();
	}
	
	authorizationStrategy = new DefaultAccessAuthorityStrategy(relationshipResolver);
	
	return authorizationStrategy;
    }
    
    /**
     * Traces the class instantiation exception.
     * @param method
     * @param className
     * @param e the exception that occurred while calling the class initializer
     */
    protected void traceInstantiationException(String method, String className, Exception e) 
    {
	String msg = "Failed to instantiate custom authorization engine class: " + className;
        traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, method, e, msg);
    }
    
    /**
     * Determines whether the configured strategy is CachedAccessAuthorityStrategy.
     * @return <code>true</code> if we are using the permissions cache.
     */
    public static boolean usingPermissionsCache() 
    {
        // Note: The call to getStrategy() makes a call to properties.
        String className = AccessAuthorityFactory.getInstance().getStrategy(null).getClass().getName();
        // This is an exact class-name match, so a subclass of CachedAccessAuthorityStrategy counts
        // as false. Each call also instantiates a strategy.
        return className.equals("com.ibm.itim.authorization.CachedAccessAuthorityStrategy");
    }
}

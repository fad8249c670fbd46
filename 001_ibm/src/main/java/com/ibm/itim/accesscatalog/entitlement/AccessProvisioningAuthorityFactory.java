/*
 * Hands out one shared factory instance that builds provisioning authorities for a person. Each
 * call loads the same default implementation class by name, instantiates it reflectively, checks
 * it against the requested interface, binds the person as requestee and returns it. Reflection
 * failures are traced and rethrown as ProvisioningAuthorizationException through
 * traceAndThrowException.
 */
package com.ibm.itim.accesscatalog.entitlement;

import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

public class AccessProvisioningAuthorityFactory
{
  private static AccessProvisioningAuthorityFactory theInstance = null;

  private static final String CLASS_NAME = AccessProvisioningAuthorityFactory.class.getName();
  private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);
  
  private AccessProvisioningAuthorityFactory() { }
  
  public static AccessProvisioningAuthorityFactory getInstance()
  {
    // The outer test skips locking once the instance exists, and the inner test under the class
    // lock stops two threads that both saw null from each creating an instance.
    if (theInstance == null) 
    {
      synchronized (AccessProvisioningAuthorityFactory.class) 
      {
        if (theInstance == null)
          theInstance = new AccessProvisioningAuthorityFactory();
      }
    }
    
    return theInstance;
  }
  
  public IAccessProvisioningAuthority getAccessProvisioningAuthorityForPerson(PersonEntity person)
  throws ProvisioningAuthorizationException
  {
    final String DEFAULT_ACCESS_PROVISIONING_AUTHORITY_CLASS =
      "com.ibm.itim.accesscatalog.entitlement.impl.DefaultAccessProvisioningAuthority";
    final String INVALID_ACCESS_PROVISIONING_AUTHORITY_CLASS =
      "com.ibm.itim.accesscatalog.entitlement.InvalidAccessProvisioningAuthorityClass";
    
    try
    {
      // A fresh object is created on every call, so callers never share an authority or its
      // requestee.
      Object obj = Class.forName(DEFAULT_ACCESS_PROVISIONING_AUTHORITY_CLASS).newInstance();
      
      if (obj instanceof IAccessProvisioningAuthority)
      {
        IAccessProvisioningAuthority authorityObj = (IAccessProvisioningAuthority)obj;
        authorityObj.setRequestee(person);
        return authorityObj;
      }
      else
      {
        // Reached when the loaded class does not implement IAccessProvisioningAuthority; the class
        // name is passed as the message token.
        throw new ProvisioningAuthorizationException(INVALID_ACCESS_PROVISIONING_AUTHORITY_CLASS,
            new Object[] {DEFAULT_ACCESS_PROVISIONING_AUTHORITY_CLASS});
      }
    }
    catch (IllegalAccessException e)
    {
      traceAndThrowException("getAccessProvisioningAuthorityForPerson",
          "Failed to create access provisioning authority class", e);
    }
    catch (InstantiationException e)
    {
      traceAndThrowException("getAccessProvisioningAuthorityForPerson",
          "Failed to create access provisioning authority class", e);
    }
    catch (ClassNotFoundException e)
    {
      traceAndThrowException("getAccessProvisioningAuthorityForPerson",
          "Failed to create access provisioning authority class", e);
    }
    
    // Reached in no case, since traceAndThrowException throws on every call; the statement only
    // satisfies Java's rule that the method return a value.
    return null;
  }
  
  public IAccountProvisioningAuthority getAccountProvisioningAuthorityForPerson(PersonEntity person)
  throws ProvisioningAuthorizationException
  {
    final String DEFAULT_ACCESS_PROVISIONING_AUTHORITY_CLASS =
      "com.ibm.itim.accesscatalog.entitlement.impl.DefaultAccessProvisioningAuthority";
    final String INVALID_ACCESS_PROVISIONING_AUTHORITY_CLASS =
      "com.ibm.itim.accesscatalog.entitlement.InvalidAccessProvisioningAuthorityClass";
    
    try
    {
      Object obj = Class.forName(DEFAULT_ACCESS_PROVISIONING_AUTHORITY_CLASS).newInstance();
      
      // Same class as the access variant, but here it must implement
      // IAccountProvisioningAuthority; a class implementing only the access interface lands in the
      // exception branch.
      if (obj instanceof IAccountProvisioningAuthority)
      {
        IAccountProvisioningAuthority authorityObj = (IAccountProvisioningAuthority)obj;
        authorityObj.setRequestee(person);
        return authorityObj;
      }
      else
      {
        throw new ProvisioningAuthorizationException(INVALID_ACCESS_PROVISIONING_AUTHORITY_CLASS,
            new Object[] {DEFAULT_ACCESS_PROVISIONING_AUTHORITY_CLASS});
      }
    }
    catch (IllegalAccessException e)
    {
      traceAndThrowException("getAccessProvisioningAuthorityForPerson",
          "Failed to create access provisioning authority class", e);
    }
    catch (InstantiationException e)
    {
      traceAndThrowException("getAccessProvisioningAuthorityForPerson",
          "Failed to create access provisioning authority class", e);
    }
    catch (ClassNotFoundException e)
    {
      traceAndThrowException("getAccessProvisioningAuthorityForPerson",
          "Failed to create access provisioning authority class", e);
    }
    
    return null;
  }
  
  /**
   * Logs the cause at DEBUG_MIN with the given message, then converts it through
   * StandardExceptionParameters into a message id and tokens, keeping the original exception as
   * the cause. It never returns normally.
   */
  protected void traceAndThrowException(String methodName, String msg, Exception e)
  throws ProvisioningAuthorizationException
  {
    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, msg);
    StandardExceptionParameters sep = new StandardExceptionParameters(e);
    throw new ProvisioningAuthorizationException(sep.getMessageId(), sep.getTokens(), e);
  }
}

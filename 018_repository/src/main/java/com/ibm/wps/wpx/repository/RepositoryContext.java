/*
 * Keeps the settings a repository needs at setup as string-keyed entries in one Hashtable. The
 * class-name getters and setters are thin wrappers over setAttribute and getAttribute with fixed
 * keys, so getRepositoryEnvironmentClass() and getAttribute(CLASS_ENVIRONMENT) read the same
 * entry. RepositoryEnvironmentFactory reads the environment class name from here.
 */
package com.ibm.wps.wpx.repository;

import java.util.Hashtable;

/**
    Object that holds the context that is given to the Repository
    upon initialization.
 */
public class RepositoryContext
{
    // Predefined attributes.
    public static final String CLASS_REPOSITORY     = "Context:TypeRepository";
    public static final String CLASS_ENVIRONMENT    = "Context:TypeEnvironment";

    /**
     * No accessors exist for these keys, so callers read and write them only through getAttribute
     * and setAttribute.
     */
    public static final String LOCAL                = "Context:Local";
    public static final String DIRECTORY            = "Context:Directory";
    public static final String PORTLET_REQUEST      = "Context:PortletRequest";
    public static final String PORTLET_CONFIG       = "Context:PortletConfig";
    public static final String DATABASE_TYPE      = "Context:DatabaseType";

    /**
     * Hashtable accepts no null keys or values, so setAttribute with either one null throws
     * NullPointerException, including the two-argument constructor given a null class name.
     */
    private Hashtable attributes
        = new Hashtable();

    
    //---------------------------------------------------------
    public RepositoryContext()
    {
    }

    
    //---------------------------------------------------------
    public RepositoryContext(String repositoryClassName, String environmentClassName)
    {
        setRepositoryClass(repositoryClassName);
        setRepositoryEnvironmentClass(environmentClassName);
    }
    

    //---------------------------------------------------------
    public void setRepositoryClass(String className)
    {
        setAttribute(CLASS_REPOSITORY, className);
    }

    //---------------------------------------------------------
    public String getRepositoryClass()
    {
        // An unset key yields null, while a non-String stored under this key through setAttribute
        // throws ClassCastException here.
        return (String)getAttribute(CLASS_REPOSITORY);
    }

    //---------------------------------------------------------
    public void setRepositoryEnvironmentClass(String className)
    {
        setAttribute(CLASS_ENVIRONMENT, className);
    }

    //---------------------------------------------------------
    public String getRepositoryEnvironmentClass()
    {
        return (String)getAttribute(CLASS_ENVIRONMENT);
    }

    //---------------------------------------------------------
    public void setAttribute(String key, Object attribute)
    {
        // A second put on the same key replaces the earlier value.
        attributes.put(key, attribute);
    }

    //---------------------------------------------------------
    public Object getAttribute(String key)
    {
        return attributes.get(key);
    }
    
}

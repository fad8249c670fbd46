package com.ibm.wps.wpx.repository;

import java.io.Serializable;

/**
 * Because this extends Serializable, the non-transient fields of implementations must also be
 * serializable.
 */
public interface RepositoryEnvironment extends Serializable
{
    /**
     * Initialize the environment and place all initialization here 
     *
     * @param context A generic object contaning information needed by the environment to function correctly.
     * @param logger A RepositoryLogger used to post messages to the logger.
     */
    public void init(RepositoryContext context, RepositoryLogger logger) throws RepositoryException;

    
   
}

/*
 * Builds a RepositoryEnvironment by loading the class named in the context, creating it through
 * its public no-argument constructor and calling init with the same context and logger before
 * returning it.
 */
package com.ibm.wps.wpx.repository;

/**
 *  The RepostoryEnvironmentFactory.  Creates the RepositoryEnvironment based 
 *  upon the information in the specified RepositoryContext.

 * 
 */
public final class RepositoryEnvironmentFactory
{
    public static RepositoryEnvironment createEnvironment(RepositoryContext context, RepositoryLogger logger) throws RepositoryException
    {

        RepositoryEnvironment repositoryEnvironment = null;
        String className = context.getRepositoryEnvironmentClass();
        
        if (className == null)
        {
            // A missing name fails here, before any class loading.
            throw new RepositoryException("No RepositoryEnvironment class name specified.");
        }

        //---------------------------------------------
        // Construct an instance of the Environment.
        
        try
        {
            Class theClass = Class.forName(className);
            repositoryEnvironment = (RepositoryEnvironment)theClass.newInstance();
        }
        
        catch(Exception e)
        {
            // Unknown classes, classes without an accessible no-argument constructor and classes
            // not implementing RepositoryEnvironment all end up here with this one message.
            throw new RepositoryException("Unable to construct a RepositoryEnvironment from the class name specified.");
        }


        //---------------------------------------------
        // Init the environment.
        
        repositoryEnvironment.init(context, logger);
        
        // Exceptions thrown by init lie outside the try and reach the caller unchanged.
        return repositoryEnvironment;
    } 
}

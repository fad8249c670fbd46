package com.ibm.wps.wpx.repository;

/**
 * 
 *  The RepostoryFactory.  Creates the Repository based upon the 
 *  information in the specified RepositoryContext.
 *
 * 
 */
public final class RepositoryFactory
{
    /**
     * The named class needs a public no-argument constructor and must implement Repository. The
     * instance is returned only after init succeeds.
     */
    public static Repository createRepository(RepositoryContext context, RepositoryLogger logger) throws RepositoryException
    {

        Repository repository = null;
        String className = context.getRepositoryClass();
        
        if (className == null)
        {
            throw new RepositoryException("No Repository class name specified.");
        }

        //---------------------------------------------
        // Construct an instance of the repositoy.
        
        try
        {
            Class theClass = Class.forName(className);
            repository = (Repository)theClass.newInstance();
        }
        
        catch(Exception e)
        {
            // Loading, construction and cast failures end here. A RepositoryException from init
            // below propagates as thrown.
            throw new RepositoryException("Unable to construct a Repository from the class name specified.");
        }


        //---------------------------------------------
        // Init the repository.
        
        repository.init(context, logger);
        
        return repository;
    } 
}

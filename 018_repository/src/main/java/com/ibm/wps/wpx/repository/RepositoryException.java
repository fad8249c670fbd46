package com.ibm.wps.wpx.repository;

/**
 * This is a checked exception, so every repository and factory call must be caught or declared.
 */
public class RepositoryException extends Exception
{
    /**
     * Standard exception constructor.
     */
    public RepositoryException()
    {
        super();
    }
    
    /**
     * Standard exception constructor.
     *
     * @param message Message to get displayed.
     */
    public RepositoryException(String message)
    {
        super(message);
    }

}

package com.ibm.wps.wpx.repository;

/**
 * 
 * Base methods to write out debug, exception and error messages.
 */
public interface RepositoryLogger
{
    /**
     * Lets callers skip building debug messages when debug output is off.
     */
    boolean isDebugOn();
    
    /**
     * clazz and method identify where each message originates.
     */
    void debug(String clazz, String method, String msg);
    void exception(String clazz, String method, Exception ex);
    void exception(String clazz, String method, String msg, Exception ex);    
    void error(String clazz, String method, String msg);

}

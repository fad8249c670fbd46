package com.ibm.itim.script.extensions.model;

import com.ibm.itim.script.ExtensionBean;
import com.ibm.itim.script.ScriptEvaluationException;

/**
 * The service search bean provides Javascript accessible methods that search for services 
 * in the ITIM directory.  An instance of it is brought into the script environment
 * by the service model extension.
 */
public interface ServiceSearchBean
	extends ExtensionBean
{

    /**
     * Searches for services by name.
     */
	public Object searchByName(String servicename) 
		throws ScriptEvaluationException;

	/**
	 * Searches for services by name below the given container.
	 */	
    public Object searchByName(String servicename, String containerdn) 
    	throws ScriptEvaluationException;
    
	/**
	 * Searches for services by name using the specified search scope.
	 */	
    public Object searchByName(String servicename, int searchscope) 
    	throws ScriptEvaluationException;
    
	/**
	 * Searches for services by name below the given container, using the
	 * specified search scope.
	 */	
    public Object searchByName(String servicename, String containerdn, int searchscope) 
    	throws ScriptEvaluationException;	    
    
    /**
     * Searches for services from an LDAP filter.
     */
    public Object searchByFilter(String filter) 
		throws ScriptEvaluationException;	
    
    /**
     * Searches for services from an LDAP filter using the specified search scope.
     */
    public Object searchByFilter(String filter, int searchscope)
        throws ScriptEvaluationException;   
    
    /**
     * Searches for services from an LDAP filter below the given container.
     */
    public Object searchByFilter(String filter, String containerdn)
		throws ScriptEvaluationException;	
    
    /**
     * Searches for services from an LDAP filter below the given container, using the
     * specified search scope.
     */
    public Object searchByFilter(String filter, int searchscope, String containerdn)
		throws ScriptEvaluationException;	
        
    /**
     * Retrieve a service using its URI reference.  The containerdn parameter is the DN
     * of the container being searched.
     */
    public Object searchByURI(String containerdn, String serviceuri) 
		throws ScriptEvaluationException;

    /**
     * Finds the services closest to the provided person.
     */
    public Object searchForClosestToPerson(Object person) 
        throws ScriptEvaluationException;

    /**
    * Finds the services closest to the provided person within the given container.
    */    
    public Object searchForClosestToPerson(Object person, String containerdn)
        throws ScriptEvaluationException;
    
} // end of interface

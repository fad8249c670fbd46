package com.ibm.itim.concurrency;

import com.ibm.itim.dataservices.model.DirectoryObject;

/**
 * Outcome of resolving a concurrent change: the object to use and what to do with it on the
 * resource.
 */
public interface ConflictResolutionResult {
	
	/**
	 * Get the (possibly modified) object.
	 */
	public DirectoryObject getObject();
	  
	/**
	 * Operation may be one of the following: <br>
	 * ADD - create a new copy of the object on the resource<br>
	 * MODIFY - modify the existing object on the resource<br>
	 * NO_OVERRIDE - do nothing <br>
	 * @return Operation ADD , MODIFY, or NO_OVERRIDE
	 */
	Operation getOperation(); 
    
    /**
     * NO_OVERRIDE leaves the resource unchanged.
     */
    enum Operation{ ADD, MODIFY,  NO_OVERRIDE};
  

}

package com.ibm.itim.script.extensions.model;

import com.ibm.itim.script.ExtensionBean;
import com.ibm.itim.script.ScriptEvaluationException;

/**
 * The role search bean provides Javascript accessible methods that search for roles 
 * in the ITIM directory.  A constructor for it is brought into the script environment
 * by the role model extension.
 */
public interface RoleSearchBean extends ExtensionBean {

	/**
	 * Searches for roles by name; the result is returned as a plain Object for scripts.
	 */
	public abstract Object searchByName(String rolename) throws ScriptEvaluationException;

    /**
     * containerDN is the DN of the container being searched.
     */
    public abstract Object searchByURI(String containerDN, String roleuri) throws ScriptEvaluationException;

}

package com.ibm.itim.script.extensions.model;

import com.ibm.itim.script.ExtensionBean;
import com.ibm.itim.script.ScriptEvaluationException;

/**
 * Script-facing search for people; results come back as a plain Object for the script environment.
 */
public interface PersonSearchBean
    extends ExtensionBean
{

    /**
     * Searches by filter under the given logical context; the three-argument form also takes a
     * search scope.
     */
    public abstract Object searchByFilter(String filter,
                                          String logicalContext)
        throws ScriptEvaluationException;
    
    public abstract Object searchByFilter(String filter,
                                          String logicalContext,
                                          int scope)
        throws ScriptEvaluationException;

    /**
     * Search for a person by URI reference.  The containerDN parameter is the DN of the
     * container being searched.
     */
    public abstract Object searchByURI(String containerDN,
                                       String uri)
        throws ScriptEvaluationException;

} // end of interface

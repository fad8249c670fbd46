/*
 * Runs the parent service search and deletes the first result whose service type name is exactly
 * "ITIMService", then returns the same list.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.List;
import java.util.ListIterator;
import java.util.logging.Logger;

/**
 * This listener is used to display a list containing all services, except for
 * ITIM service.
 */
public class NonITIMServiceFilterFindListener extends ServiceFilterFindListener{
    
    private static final String copyright =
                           "Example Confidential - OCO Source Materials "
                            + "(C) COPYRIGHT Example Corp. 2005 "
                            + "The source code for this program is not published or "
                            + "otherwise divested of its trade secrets, "
                            + "irrespective of what has been deposited "
                            + "with the U.S. Copyright Office.";

    private static final Logger logger = 
        Logger.getLogger(NonITIMServiceFilterFindListener.class.getPackage().getName());
    
    /**
     * Performs the search and removes the ITIM service from the results.
     */
    public List performSearch(Object [] paramObj_, TriggerContext tc_)
        throws ITIMUIException {
        
        List serviceList = super.performSearch(paramObj_, tc_);
        // The break stops the walk at the first match, so at most one entry is removed. Any later
        // services with that type name stay in the results.
        for (ListIterator it = serviceList.listIterator(); it.hasNext();) {
            Service service = (Service)it.next();
            // This is an exact, case-sensitive match on the type name returned by the no-argument
            // getServiceTypeName.
            if (service.getServiceTypeName().equals("ITIMService")) {
                // This is an ITIM service. Remove.
                it.remove();
                logger.finest("Removed ITIM Service from the results list.");
                break;
            }
        }
        return serviceList;
    }    
}

package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.List;
import java.util.ListIterator;
import java.util.logging.Logger;

/**
 * This is a wizard listener used to display a list of all services, except
 * for ITIM service.
 */
public class NonITIMServiceFilterWizardFindListener extends ServiceFilterWizardFindListener {
private static final String copyright =
                        "Example Confidential - OCO Source Materials "
                        + "(C) COPYRIGHT Example Corp. 2005 "
                        + "The source code for this program is not published or "
                        + "otherwise divested of its trade secrets, "
                        + "irrespective of what has been deposited "
                        + "with the U.S. Copyright Office.";

    private static final Logger logger = 
        Logger.getLogger(NonITIMServiceFilterWizardFindListener.class.getPackage().getName());
    
    /**
     * Performs the search and removes the ITIM service from the results.
     */
    public List performSearch(Object [] paramObj_, TriggerContext tc_)
        throws ITIMUIException {
        
        // Exact, case-sensitive match on "ITIMService". Only the first match is removed, in place
        // in the list returned by the superclass search.
        List serviceList = super.performSearch(paramObj_, tc_);
        for (ListIterator it = serviceList.listIterator(); it.hasNext();) {
            Service service = (Service)it.next();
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

/*
 * Limits a service search to services that are not HR feeds. It runs the parent search, then
 * deletes each HR-feed service from the returned list in place before handing the list back.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.Iterator;
import java.util.List;

/**
 * @see com.ibm.itim.ui.listener.service.ServiceFilterFindListener
 */
public class NonHRFeedServiceFilterFindListener extends ServiceFilterFindListener {
    
    /**
     * Relies on the parent's no-argument constructor.
     */
    public NonHRFeedServiceFilterFindListener() {
        
    }
    
    public NonHRFeedServiceFilterFindListener(
        BusinessUnit businessUnit_, boolean includeSubUnits_) {
        super(businessUnit_, includeSubUnits_);
    }
    
    /**
     * Performs the search and removes HR feed services from the results.
     */
    public List performSearch(Object[] searchParams_, TriggerContext tc_)
        throws ITIMUIException {
        
        List serviceList = super.performSearch(searchParams_, tc_);
        // Removal goes through the iterator so the list can shrink during the walk; calling remove
        // on the list directly here would throw ConcurrentModificationException.
        Iterator it = serviceList.iterator();
        while (it.hasNext()) {
            Service service = (Service)it.next();
            if (service.isHRFeed() == true) {
                it.remove();
            }
        }
        return serviceList;
    }
}

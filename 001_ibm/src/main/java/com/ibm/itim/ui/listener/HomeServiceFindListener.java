/*
 * Finds the services owned by the current user that can report status, and fetches their status.
 * The search comes from the inherited model factory, while the status query goes to a
 * ServiceManager from the global factory. Services are dropped if they are HR feeds, are Enrole
 * services, are ManualService instances, or are hosted services whose service type is named
 * "ITIMService". The result is a two-element array: index 0 holds the kept services and index 1
 * holds their status results.
 */
package com.ibm.itim.ui.listener;

import com.ibm.itim.apps.ejb.service.ServiceStatusResult;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ManualService;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceManager;
import com.ibm.itim.ui.api.ServiceSearch;
import com.ibm.itim.ui.common.ITIMUIBase;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.HomePageView;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class HomeServiceFindListener
                extends ITIMUIBase
{
    private static final long serialVersionUID = 3666823466276782762L;

    private static final String COPYRIGHT = 
        "Northwind Confidential - OCO Source Materials (C) " + //$NON-NLS-1$
        "COPYRIGHT Northwind Corp. 2005 The source code for this " + //$NON-NLS-1$
        "program is not published or otherwise divested of " + //$NON-NLS-1$
        "its trade secrets, irrespective of what has " + //$NON-NLS-1$
        "been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    private boolean _initialized = false;

    private SessionWrapper _wrapper;
    
    /**
     * Only this constructor sets the session wrapper that performSearch uses to reach the session.
     */
    public HomeServiceFindListener(HomePageView view)
    {
        _initialized = true;
        _wrapper = view.getSessionWrapper();
    }
    public HomeServiceFindListener()
    {
    }
    public List[] performSearch() throws ITIMUIException
    {
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory
                        .getFactory();
        
        ServiceManager manager = factory.getServiceManager(_wrapper.getSession());
        // Search for the services owned by the current user
        ServiceSearch search = modelFactory.getServiceSearch(_wrapper.getSession());
        List selectedObjects = search.getServicesOwned();

        List trimList = new Vector();
        Iterator it = selectedObjects.iterator();
        while (it.hasNext())
        {
            Service service = (Service)it.next();
            // Make sure that the service is not different type like HRFeed or Enrole
            
            if( (!service.isHRFeed()) && (!service.isEnrole()) && (!(service instanceof ManualService)) &&
            		!(service.isHostedService() && service.getServiceType(true).getName().equals("ITIMService"))) {
                trimList.add(service);
            }
        }
        // Two empty Vectors are returned when no service survives the filter or when the status
        // query returns nothing.
        List[] returnList = {new Vector(),new Vector()};
    	if(trimList.size()==0){
    		return returnList;
    	}
        // Status is requested only for the filtered services, never for the full owned list.
        List<ServiceStatusResult> serviceStatus = manager.getServiceStatus(trimList);
        if(serviceStatus.size()==0){
        	return returnList;
        }
        List serviceStatusList = new Vector();
        serviceStatusList.addAll(serviceStatus);
        // Index 0 is the filtered service list itself, and index 1 is a copy of the status results
        // in a new Vector.
        returnList[0]=trimList;
        returnList[1]=serviceStatusList;
        return returnList;
    }
}

/*
 * Searches services for an account request inside a wizard, matching on search text and an
 * optional service type, with no person or search-by option.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.ServiceSearch;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

/**
 * Find listener for Service filter
 *
 */
public class ServiceForAccountsFilterWizardFindListener extends ServiceFilterWizardFindListener {

	public List performSearch(Object[] searchParams, TriggerContext tc)
			throws ITIMUIException {

        String searchString =(String)searchParams[0];
        // Here the type label is at index 1, since these parameters carry no search-by option.
        String typeLabel = (String) searchParams[1];

        // The map must be present in the session wrapper; an unknown label gives a null type name.
        Map labelToServiceTypeMap = (Map)sessionWrapper.getAttribute("map.label_to_service_type");
        ServiceType serviceType = (ServiceType) labelToServiceTypeMap.get(typeLabel);
        String serviceTypeName = (serviceType != null) ? serviceType.getName() : null;
        ServiceSearch search = modelFactory.getServiceSearch((HttpSession)tc.getSession());

    	List services;
		services = search.searchServicesForAccountRequest(searchString, serviceTypeName);
        return services;
	}
}

/*
 * Searches services for an account request made on behalf of the person given to the constructor,
 * either by service or by business unit.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.ServiceSearch;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

/**
 * Special find listener for Account Request Wizards
 *
 */
public class ServiceForAccountsFilterFindListener extends ServiceFilterFindListener {

	/**
	 * person to request account for
	 */
	private Person person = null;
	
	
	/**
	 * constructor requires Person
	 * @param person
	 */
	public ServiceForAccountsFilterFindListener(Person person) {
		super();
		// The person is kept for every later search and is passed to both search calls.
		this.person = person;
	}

	/**
	 * Performs the search
	 */
	public List performSearch(Object[] searchParams, TriggerContext tc)
			throws ITIMUIException {
        String searchString =(String)searchParams[0];
        String option =(String)searchParams[1];
        String typeLabel = (String) searchParams[2];
        
        // The label-to-type map must already be in the session wrapper; a label not found in it
        // gives a null type name.
        Map labelToServiceTypeMap = (Map)sessionWrapper.getAttribute("map.label_to_service_type");
        ServiceType serviceType = (ServiceType) labelToServiceTypeMap.get(typeLabel);
        String serviceTypeName = (serviceType != null) ? serviceType.getName() : null;
        ServiceSearch search = modelFactory.getServiceSearch((HttpSession)tc.getSession());
        List services = null;
       	
        // Only OPTION_SERVICE searches by service; any other option, including null, searches by
        // business unit.
        if("OPTION_SERVICE".equals(option)) {
    		services = search.searchServicesForAccountRequest(person, searchString, serviceTypeName);
        } else {
        	services = search.searchServicesForAccountRequestByBU(person, searchString, serviceTypeName);
        }
		
		return services;
	}

}

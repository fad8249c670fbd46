package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ServiceSearch;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Handles the search action from the find dialog to filter services based on
 * service types.
 */
public class WorkflowServiceFilterFindListener extends ServiceFilterFindListener {

	public static final String copyright = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	private static final Logger logger = Logger.getLogger(WorkflowServiceFilterFindListener.class.getPackage().getName());
	
	/**
	 * searchParams must hold Strings: index 0 is the search text and index 1 is the type label.
	 */
	public List performSearch(Object[] searchParams /* 0: search string, 1: label selection */, TriggerContext tc) throws ITIMUIException {
		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(tc);
		List serviceList = null;
		
		String searchString = (String) searchParams[0];
		String typeLabel = (String) searchParams[1];
	    
		// We are filtering on service type. If the service type selector contains
		// a label then that label has a map to a service type name.
		Map labelToServiceTypeMap = (Map) wrapper.getAttribute("map.label_to_service_type");
		ServiceType serviceType = null;
		String serviceTypeName = null;
		// With a label map in the session, a label that is not in the map, such as the "any"
		// entry, gives a null type name and so no type filter. Without a map, the label itself is
		// used as the type name unless it equals the localized "any" text. typeLabel must not be
		// null on that path.
		if (labelToServiceTypeMap != null) {
			serviceType = (ServiceType) labelToServiceTypeMap.get(typeLabel);
			
			if (serviceType != null) {
				serviceTypeName = serviceType.getName();
			}
		} else if (!typeLabel.equals(JspUtils.getText((HttpServletRequest)tc.getRequest(),"WF_SERVICETYPE_ANY"))) {
			serviceTypeName = typeLabel;
		}
			
		// Perform the search for services
		ServiceSearch search = AbstractITIMManagerFactory.getFactory().getServiceSearch((HttpSession) tc.getSession());
		// A null type name searches services of every type.
		if (serviceTypeName != null) {
			serviceList = search.searchServices(searchString, serviceTypeName);
		} else {
			serviceList = search.searchServices(searchString);
		}
		
		return serviceList;
	}
}

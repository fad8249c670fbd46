package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.service.ServiceFilterView;

import java.util.Locale;

/**
 * Find listener whose rows show only name, description and service type.
 */
public class ServiceFilterWithTypeFindListener extends
            ServiceFilterFindListener
{
    public ServiceFilterWithTypeFindListener(ServiceFilterView view)
    {
        super(view);
    }
    
    public ServiceFilterWithTypeFindListener()
    {
    	
    }

	/**
	 * should return an array of values appropriate for the findView's
	 * ResultsView
	 * 
	 * @param data
	 *            the service
	 * @return the row values for the service
	 */
    public Object[] getTableRow(Object data, Locale locale)
            throws ITIMUIException {
        Service service = (Service) data;

        // Every row is selectable. Column order must match the results view: selection, name,
        // description, type.
        return new Object[] { Boolean.TRUE,
                service.getName(), service.getDescription(), service.getServiceTypeName(locale) };
    }

}

package com.ibm.itim.ui.tasklauncher.service;

import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.service.ARFilterView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The launcher for the adoption rules task.
 */
public class ManageAdoptionRulesTaskLauncher extends ITIMTaskLauncher
{
    private static final String copyright = "Northwind Confidential - " +  //$NON-NLS-1$
                                            "OCO Source Materials " +  //$NON-NLS-1$
                                            "(C) COPYRIGHT Northwind Co. 2005 " +  //$NON-NLS-1$
                                            "The source code for this program is not published or otherwise " + //$NON-NLS-1$
                                            "divested of its trade secrets, irrespective of what has been " + //$NON-NLS-1$
                                            "deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    @Override
    public String processLaunchTask(HttpServletRequest req,
            HttpServletResponse resp) throws Exception
    {
    	
        // By default we'll search for all
        final int SEARCH_FOR_ALL = 1;
        // Mode 1 makes the first display search for all rules.
        ARFilterView filterView = new ARFilterView(sessionWrapper, SEARCH_FOR_ALL);   
        // The view is set before being saved under arfilter.sessionid. That key must match where
        // the batch results view reads it back.
        filterView.set();
        
        // Need to save the filter view for the batch results view
        sessionWrapper.setAttribute("arfilter.sessionid", filterView); //$NON-NLS-1$
        
        return filterView.getUrl();
    }
}

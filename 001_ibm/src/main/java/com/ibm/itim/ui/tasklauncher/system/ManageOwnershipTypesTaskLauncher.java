/*
 * Prepares the manage-ownership-types page. It creates the view, clears its page, reads the system
 * properties and their ownership types, gives both to the view, sets it and returns the JSP path.
 */
package com.ibm.itim.ui.tasklauncher.system;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.SystemProperties;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.system.ManageOwnershipTypesView;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Manage Ownership Types.
 */
public class ManageOwnershipTypesTaskLauncher extends ITIMTaskLauncher {

	private static final long serialVersionUID = -6060067898602383037L;

	private AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();

	@Override
	public String processLaunchTask(HttpServletRequest req, HttpServletResponse resp) throws Exception {
       
		ManageOwnershipTypesView view = new ManageOwnershipTypesView(sessionWrapper, locale);
	   		
		// clearPage runs before any new data is attached, so the clear cannot wipe the properties
		// and types set further down.
		view.clearPage();
		
        final ItimSystem itimSystem = factory.getSystemInstance(req.getSession());
        SystemProperties system = itimSystem.getSystemProperties();
        // A raw Collection, handed to the view as returned, with no copy and no filtering.
        Collection ownershipTypes = system.getSystemOwnershipTypes();
        
        view.setSystemProperties(system);
        view.setOwnershipTypes(ownershipTypes);
		view.set();
		
		return "/jsp/system/manage_ownership_types.jsp";
	}

}

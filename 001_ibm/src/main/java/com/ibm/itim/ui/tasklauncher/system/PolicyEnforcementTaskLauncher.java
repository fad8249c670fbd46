/*
 * Launches the page for choosing the system-wide policy enforcement action. It looks up the system
 * for the current session through the factory and reads its system properties and their
 * enforcement action configuration. It then clears a new SystemSelectEnforcementActionView and
 * passes it both values. The view is set last, and the JSP path is returned.
 */
package com.ibm.itim.ui.tasklauncher.system;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.PolicyEnforcementActionConfig;
import com.ibm.itim.ui.api.SystemProperties;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.system.SystemSelectEnforcementActionView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
* The PolicyEnforcementTaskLauncher class is responsible for the 
* launching the select entity action. 
*/
public class PolicyEnforcementTaskLauncher extends ITIMTaskLauncher { 

    /**
     * Launches the select entities page
     */
    @Override
    public String processLaunchTask(HttpServletRequest request, HttpServletResponse resp) throws Exception {
        
	    final HttpSession session = request.getSession();
        final ItimSystem itimSystem = AbstractITIMManagerFactory.getFactory().getSystemInstance(session);
        final SystemProperties system = itimSystem.getSystemProperties();
        final PolicyEnforcementActionConfig config = system.getSystemPolicyEnforcementActionConfig();
        
		SystemSelectEnforcementActionView view = new SystemSelectEnforcementActionView(sessionWrapper, locale);
		view.clearPage();
		// The SystemProperties object itself is passed as the selected entity, so the selected
		// entity here is the system, not an entity the request identifies.
		view.setSelectedEntity(system);
        view.setEnforcementConfig(config);
		// set() is called only after the entity and the configuration are attached to the view.
		view.set();
		
		return "/jsp/system/system_policy_enforcement_select_action.jsp";
    }
}

/*
 * Opens the enforcement action selection page for one service. The first resource is refreshed,
 * and its policy enforcement configuration and global non-compliant action are loaded into a
 * freshly cleared ServiceSelectEnforcementActionView before forwarding to the JSP. An
 * ITIMUIException from the refresh or the loading is logged with its message key and sends the
 * user to the error page instead.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.PolicyEnforcementActionConfig;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.service.ServiceSelectEnforcementActionView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ServicePolicyEnforcementLaunchListener extends ITIMListener implements IResourceListener {
	private static final String copyright = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	private static Logger logger = Logger.getLogger(ReconSetupListener.class.getName());
	
	public void handleEvent(CommandEvent ce, List resourceList) {
		// Only index 0 is used; the list must be non-empty and hold a Service there.
		Service service = (Service) resourceList.get( 0 );
		try {
			service.refresh();
		
			ServiceSelectEnforcementActionView view = new ServiceSelectEnforcementActionView( sessionWrapper, locale );
			view.clearPage();
			PolicyEnforcementActionConfig enforcementConf = service.getServicePolicyEnforcementActionConfig();
			int globalEnfSetting = service.getGlobalNonCompliantAction();
			view.setSelectedEntity( service );
			view.setEnforcementConfig( enforcementConf, globalEnfSetting );
			view.set();
			super.setForward( ce, "/jsp/service/service_policy_enforcement_select_action.jsp" );

		} catch (ITIMUIException e) {
			logger.log( Level.SEVERE, e.getMessageKey(), e );
			forwardToErrorPage(ce, e);
		}

	}
}

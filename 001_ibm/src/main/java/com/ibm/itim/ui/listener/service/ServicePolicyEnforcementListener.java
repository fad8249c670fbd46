package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.PolicyEnforcementAlertDetailsView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.service.ServiceSelectEnforcementActionView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Saves a service's policy enforcement action: the page's Submit writes the code chosen to the
 * service (ernoncomplianceaction, as ComplianceAlertOption reads it) and shows the success page. With Alert
 * chosen, Submit opens the alert details page first, whose OK comes back here and stores its recipient too.
 */
public class ServicePolicyEnforcementListener extends ITIMListener {
	private static final Logger LOGGER = Logger.getLogger(ServicePolicyEnforcementListener.class.getName());

	private final ServiceSelectEnforcementActionView view;

	private PolicyEnforcementAlertDetailsView alert;

	public ServicePolicyEnforcementListener(ServiceSelectEnforcementActionView view) {
		this.view = view;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		try {
			Service service = view.getSelectedEntity();
			if (view.getSelectedAction() == 3 && !"OK".equals(ce.getCommandName())) {
				alert = new PolicyEnforcementAlertDetailsView(sessionWrapper, locale, view.getEnforcementConfig(), this, view.getUrl());
				alert.set();
				setForward(ce, alert.getUrl());
				return;
			}
			if (view.getSelectedAction() == 3) {
				view.getEnforcementConfig().setComplianceAlertParticipant(alert.getSendToParticipant());
			}
			service.setAttribute("ernoncomplianceaction", String.valueOf(view.getSelectedAction()));
			service.update();
			SuccessView success = new SuccessView(sessionWrapper, locale, "MANAGE_SERVICES", "MANAGE_SERVICES-POLICY_ENFORCEMENT");
			success.setSuccessMessageKey("SERVICE_POLICY_ENFORCEMENT");
			success.setSuccessMessageArgs(new String[] { service.getName() });
			success.set();
			setForward(ce, success.getUrl());
		} catch (ITIMUIException e) {
			LOGGER.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
		}
	}
}

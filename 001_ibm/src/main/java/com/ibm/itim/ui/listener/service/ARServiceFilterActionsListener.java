package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.AdoptionRule;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.widgets.WTableValidator;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.view.service.ARDetailsView;
import com.ibm.itim.ui.view.service.ARFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.tags.core.WJspPage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class handles the ok and cancel actions for the service filter views
 * page.
 */
public class ARServiceFilterActionsListener extends FilterCommandListener {

	/**
	 * The OK action type of the current instance of
	 * ARServiceFilterActionsListener.
	 */
	public static final int OK = 0;

	/**
	 * The CANCEL action type of the current instance of
	 * ARServiceFilterActionsListener.
	 */
	public static final int CANCEL = 1;

	/**
	 * Stores the action performed.
	 */
	private int action = OK;

	/**
	 * Constructor with the action as the parameter.
	 * 
	 * @param action
	 *            performed.
	 */
	public ARServiceFilterActionsListener(int action) {
		super();
		this.action = action;
	}

	/**
	 * The entry point for command event that handles the OK and CANCEL actions
	 * occured in the filter services page.
	 */
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		try {
			safeCommandPerformed(ce);
		} catch (ITIMUIException e) {
			// Errors are shown as a message on the current page and no forward is set.
			addMessageInfo(exceptionHelper.getMessageInfo(e));
		}
	}

	/**
	 * The entry point for command event that handles the OK and CANCEL actions
	 * occured in the filter services page.
	 * 
	 * @param ce
	 *            command event.
	 */
	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
		// Checks which type of action to perform
		switch (action) {
		case OK:
			okPerformed(ce);
			break;

		case CANCEL:
			cancelPerformed(ce);
			break;
		}
	}

	/**
	 * The method handles the event when the cancel button is clicked in the
	 * service filter page.
	 * 
	 * @param ce
	 *            command event.
	 */
	public void cancelPerformed(CommandEvent ce) {
		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(ce.getTriggerContext());
		ARFilterView filterView = (ARFilterView) wrapper
				.getAttribute("arfilter.sessionid");
		filterView.set(); // reset the model
		setForward(ce, "/jsp/service/adopt_rule_details.jsp");
	}

	/**
	 * The method handles the event when the OK button is clicked in the service
	 * filter page.
	 * 
	 * @param ce
	 *            command event.
	 */
	public void okPerformed(CommandEvent ce) throws ITIMUIException {
		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(ce.getTriggerContext());
		ARDetailsView detailsView = (ARDetailsView) wrapper
				.getAttribute("ardetails.sessionid");
		AdoptionRule adoptRule = detailsView.getAdoptionRule();
		
		// first save the original services of the adoption rule
		List originalServices = adoptRule.getServices();
		
		// Gets the services table model, which contains adopted services, as in details view jsp
		ItimExtendedTableModel servicesModel = detailsView.getNotebookServicesTableModel();
		
		// Gets all the services associated to this adoption rule
        Set currentServices = new HashSet(servicesModel.getAllObjects());
		
		// Because currentServices is a Set, services already in the table are not added twice, and
		// their order is not kept.
		List newServices = getSelectedResultsList(wrapper);
		
		// add the services, set adoption rule services
		currentServices.addAll(newServices);
		// The rule holds the merged list only while setAdoptionRule runs below.
		adoptRule.setServices(new ArrayList(currentServices));
		
		// The view is fully refreshed when the rule had no services before or when the account
		// profile changed. The comparison uses the first original service and the first newly
		// selected service, so it runs only when a service was selected.
		if (originalServices.isEmpty()) {
			detailsView.setAdoptionRule(adoptRule, true);
		} else {
			// check if service profile has changed
			if (!newServices.isEmpty() && !((Service) originalServices.get(0)).getAccountProfileName().equals(
					((Service) newServices.get(0)).getAccountProfileName())) {
				// reformat the rule target tab as account profile has changed
				detailsView.reformatRuleTab();
				detailsView.setAdoptionRule(adoptRule, true);
			} else {
				detailsView.setAdoptionRule(adoptRule, false);
			}
		}
		// set the adoption rule services back to the original services
		adoptRule.setServices(originalServices);
		
		// Resets the filter view's model
		ARFilterView filterView = (ARFilterView) wrapper
				.getAttribute("arfilter.sessionid");
		filterView.set(); // reset the model
		WJspPage page = (WJspPage) sessionWrapper.getAttribute(detailsView.getPageName());
		WMessageBox messageBox = (WMessageBox) page.getAttribute(detailsView
				.getNotebookServicesMessageBoxId());
		// Checks if the error message is displayed.  Remove it.
		if (messageBox != null) {
			messageBox.removeAllMessages();
		}
		
		// Get rid of error msg if any
		WTableValidator validator = 
			(WTableValidator) page.findComponentById(detailsView.getNotebookServicesTableValidatorId() + 
					"MANAGE_POLICIES-MANAGE_ADOPTION_RULES");
		if (validator != null) {
		    validator.setStatus(2, false);
		}
		// Sets the forward link to go back to the details view page
		setForward(ce, detailsView.getUrl());
	}
}

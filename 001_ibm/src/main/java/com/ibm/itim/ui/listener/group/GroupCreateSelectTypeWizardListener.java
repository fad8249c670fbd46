/*
 * Handles the group-type selection step of the create-group wizard. When the step changes, it puts
 * the wizard back on step 0 and checks that the administrator may create the chosen group profile
 * on the chosen service. If not, it puts an error in the selection view's message box and returns
 * to that view. Otherwise it loads the service group form XML, builds a GroupCreateView holding
 * the group, service, XML and form tab count, stores it and forwards to its URL. Cancelling the
 * wizard returns to the group filter page.
 */
package com.ibm.itim.ui.listener.group;

import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.SecuritySearch;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceGroupSearch;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.customizer.xmlschema.beans.Page;
import com.ibm.itim.ui.customizer.xmlschema.beans.PageFactory;
import com.ibm.itim.ui.customizer.xmlschema.beans.TabbedForm;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.group.GroupCreateSelectTypeView;
import com.ibm.itim.ui.view.group.GroupCreateView;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.HashMap;
import java.util.logging.Logger;

public class GroupCreateSelectTypeWizardListener extends ITIMListener {

	private static final long serialVersionUID = -6611687396185130978L;

	private static final String copyright = "IBM Confidential - OCO Source "
			+ "Materials (C) COPYRIGHT IBM Corp. 2007 The source code for "
			+ "this program is not published or otherwise divested of its "
			+ "trade secrets, irrespective of what has been deposited with "
			+ "the U.S. Copyright Office.";

	private static final Logger logger = Logger
			.getLogger(GroupCreateSelectTypeWizardListener.class.getPackage()
					.getName());

	private GroupCreateSelectTypeView view;

	public static final int STEPINDEX_GROUP_TYPE_SELECT = 0;

	public GroupCreateSelectTypeWizardListener(GroupCreateSelectTypeView view) {
		this.view = view;
	}

	public void commandPerformed(final CommandEvent ce) {
		super.commandPerformed(ce);
		// The event source is assumed to be the wizard and is cast without a check.
		WWizard wizard = (WWizard) ce.getSource();
		String commandName = ce.getCommandName();
		logger.finest("Command event: " + commandName);
		if (commandName.equals("wizardStepChanged")) {

			try {
				// The step index is reset to 0 before processing, whatever step the change was
				// heading to.
				wizard.setCurrentStepIndex(STEPINDEX_GROUP_TYPE_SELECT);
				String wizardUrl = processGroupTypeSelection(ce);

				// forward to the group create wizard page
				setForward(ce, wizardUrl);
				logger.finest("Forwarding to Create wizard.");
			} catch (ITIMUIException e) {
				// Any ITIMUIException from loading the form goes to the error page instead of a
				// forward.
				forwardToErrorPage(ce, e);
			}

		} else if (commandName.equals("wizardCanceled")) {
			logger.finest("Task wizard cancelled; closing.");
			setForward(ce, "/jsp/group/group_filter.jsp");
			return;
		}
	}

	/**
	 * Prepares the creation of a group based on the group type and service
	 * selected by the administrator.
	 * 
	 * @param ce
	 * @return
	 */
	private String processGroupTypeSelection(final CommandEvent ce)
			throws ITIMUIException {
		String groupProfileName = view.getSelectedGroupType();
		Service selectedService = view.getSelectedService();

		SecuritySearch securitySearch = modelFactory
				.getSecuritySearch(sessionWrapper.getSession());

		// The group object is built first because create permission is checked on it.
		Group group = modelFactory.createServiceGroup(sessionWrapper.getSession(), selectedService, groupProfileName); 
		
		// Check admin's authorizations
		if (!group.isCreateAllowed()) {
			String grpProfileLabel = NLSUtils
					.getLocalizedCustomLabelName(locale, groupProfileName);
			// Show the error in the view's message box
			WMessageBox msgBox = view.getMessageBox();
			// The message names the localized profile label and the service. Earlier messages are
			// removed, so only this one shows, and the selection view's own URL is returned so the
			// same page reappears.
			CustomMessageInfo messageInfo = new CustomMessageInfo(ce
					.getTriggerContext().getLocale(),
					"ERROR_SERVICE_GROUP_TYPE_CREATE_NOT_AUTHORIZED",
					UIMessageResources.class.getName(), null,
					1, 0, new String[] {
							grpProfileLabel, selectedService.getName() }, false);
			messageInfo.setId(msgBox.getID());
			msgBox.removeAllMessages();
			msgBox.addMessage(messageInfo);
			return view.getUrl();
		}

		// Retrieve the form XML for the service group.
		ServiceGroupSearch search = modelFactory.getServiceGroupSearch(sessionWrapper
				.getSession());
		// The form XML for the service and profile is requested with an empty parameter map.
		String xml = search.getServiceGroupXML(locale,
				selectedService, groupProfileName, new HashMap());
		// set up GroupCreateView here
		GroupCreateView createView = new GroupCreateView(sessionWrapper,
				locale, group, selectedService, securitySearch);

		// clearPage and unSet run before the XML is set and set() is called, so the new view
		// replaces any earlier create view.
		createView.clearPage();
		createView.unSet();
		createView.setServiceGroupFormXML(xml);

		// try to get the tabbed form in the XMLSchema Page
		Page page = new PageFactory().loadDocument(xml);
		TabbedForm tabbedForm = page.getBody().getTabbedForm();
		// The tab count is the number of non-empty tabs, or 0 when the form has no tabbed form.
		if (tabbedForm != null)
			createView.setNumberOfTabOnGroupForm(tabbedForm
					.getNoneEmptyTabCount());
		else
			createView.setNumberOfTabOnGroupForm(0);

		// The selected type is recorded before set() stores the view, and the returned URL is used
		// for the forward.
		createView.setSelectedGroupType(groupProfileName);
		createView.set();
		return createView.getUrl();
	}

}

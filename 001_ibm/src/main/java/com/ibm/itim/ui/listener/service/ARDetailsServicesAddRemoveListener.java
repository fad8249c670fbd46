package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.service.ARDetailsView;
import com.ibm.itim.ui.view.service.ARFilterView;
import com.ibm.itim.ui.view.service.ServiceFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.notebook.WNotebook;
import com.ibm.psw.wcl.components.notebook.WNotebookPage;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextArea;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**
 * Handles the Add and Remove buttons for an adoption rule's services. The action value selects ADD
 * (0) or REMOVE (1).
 */
public class ARDetailsServicesAddRemoveListener extends ITIMListener {

	private static final Logger LOGGER = Logger
			.getLogger(ARDetailsServicesAddRemoveListener.class.getPackage()
					.getName());


	public final static int ADD = 0;

	public final static int REMOVE = 1;


	public final static String HELP_KEY_SELECT_SERVICE = "adoptionRuleSelectService";

	/* UI View-Related Resources */
	private ServiceFilterView serviceFilterView;

	private int action = ADD;


	/**
	 * With an action other than ADD or REMOVE, commandPerformed does nothing.
	 */
	public ARDetailsServicesAddRemoveListener(int action) {

		this.action = action;
	}


	/**
	 * The main event hook for this listener... takes the action and binds the
	 * result to the appropriate method.
	 * 
	 * @param ce -
	 *            the WCL CommandEvent
	 */
	@Override
	public void commandPerformed(CommandEvent ce) {

		super.commandPerformed(ce);

		// An ITIMUIException from either action is shown as a message on the current page, with no
		// forward.
		try {
			safeCommandPerformed(ce);
		} catch (ITIMUIException e) {
			addMessageInfo(exceptionHelper.getMessageInfo(e));
		}
	}

	/**
	 * We've caught our top level exceptions already, so we can now start
	 * throwing ITIMUIExceptions
	 * 
	 * @param ce
	 * @throws ITIMUIException
	 */
	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
		switch (this.action) {
		case ADD:
			this.addPerformed(ce);
			break;
		case REMOVE:
			// The Remove button is disabled afterwards, since the selection it acted on is gone.
			this.removePerformed(ce);
			((WButton) ce.getSource()).setEnabled(false);
			break;
		}
	}


	/**
	 * Take us to the Service Filter Page to add Services to the Rule
	 * 
	 * @param ce
	 * @throws ITIMUIException
	 */
	private void addPerformed(CommandEvent ce) throws ITIMUIException {
		
	
		Locale locale = ((HttpServletRequest) ce.getTriggerContext()
				.getRequest()).getLocale();

		// Get our reference to the wrapper
		SessionWrapper wrapper = SessionWrapperUtils
				.getSessionWrapper(ce.getTriggerContext());

		// Unset the standard filter view
		ARFilterView filterView = (ARFilterView) wrapper
				.getAttribute("arfilter.sessionid");
		// Clears earlier filter state so the service filter page starts fresh.
		filterView.unset();

		// Setup the portfolio, title
		String title1 = JspUtils.getPortfolio(locale, "MANAGE_SERVICES");
		String title2 = JspUtils.getPortfolio(locale, "MANAGE_ADOPTION_RULES");
		String title3 = JspUtils.getTitle(locale, "ADOPT_RULE_SERVICES");
		String title = JspUtils.getArrowed(locale, title1, title2, title3);
		
		// Create the find listener
		AbstractFilterFindListener findListener = new AdoptionPolicyServiceFilterFindListener();
		
		ICommandListener okListener = new ARServiceFilterActionsListener(
				0);

		ICommandListener cancelListener = new ARServiceFilterActionsListener(
				1);

		serviceFilterView = new ServiceFilterView(wrapper, locale);

		// First take care of the messages and header
		serviceFilterView.clearPage();

		serviceFilterView.setHelpKey(ARDetailsServicesAddRemoveListener.HELP_KEY_SELECT_SERVICE);
		serviceFilterView.setTitle(title);
		serviceFilterView
				.setInstructionKey("ADOPT_RULE_SERVICE_FILTER");
		
	
		serviceFilterView.setInstructionArgs(new String[] { NLSUtils
				.getInstruction(locale, "SEARCH_BEHAVIOR") });
		
		serviceFilterView.setSelectCommandInfos(okListener, cancelListener);
		serviceFilterView.setFindListener(findListener);

		serviceFilterView.setIncludeAllAsListElement(false);
		serviceFilterView.setIncludeServiceTypesWithoutAccounts(false);

		// Set the result view
		FilterResultsView resultsView = serviceFilterView
				.getResultsView();
		resultsView
				.setInstructionKey("ADOPT_RULE_SERVICE_FILTER_RESULTS");
		// Multiple selection lets several services be added in one pass.
		resultsView.setSelectionMode("multiple");

		// Complete the view setup
		serviceFilterView.doFinalSetup();
		serviceFilterView.set();

		// Restrict the available service types based on what we already have
		this.restrictAvailableServiceTypes(wrapper);

		// Set the WCL forward
		super.setForward(ce, serviceFilterView.getUrl());

	}

	/**
	 * Invoked when "Remove" is clicked. Deletes rows from the Service Table
	 * Model.
	 * 
	 * @param ce
	 * @throws ITIMUIException
	 */
	private void removePerformed(CommandEvent ce) throws ITIMUIException {
	
		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(ce
				.getTriggerContext());

		// Rows are read from and removed in the table model stored in the session under this key.
		ItimExtendedTableModel model = (ItimExtendedTableModel) wrapper
				.getAttribute("id.adopt.rule.detail.services.table.model");

		// get the ARDetailsView
		ARDetailsView detailsView = (ARDetailsView) wrapper
				.getAttribute("ardetails.sessionid");

		// get the current services model
		ItimExtendedTableModel servicesModel = detailsView
				.getNotebookServicesTableModel();

		
		// get a copy of the current services collection
		Set currentServices = new HashSet(servicesModel.getAllObjects());
		
		// these are the selected services in the UI
		Collection selectedServices = model.getSelectedObjects();

		// Remove the selected services from the copy
		currentServices.removeAll(selectedServices);

		
		// Delete the rows from the model
		model.removeSelectedModelRows();

		// If the model now is empty, reset the rules page to show the initial controls
		// and set the rule to simple mode
		if (model.isEmpty()) {
			// Once the last service is removed, the rules tab (notebook page 2) is reset. The
			// simple controls and the add link are shown, the script is emptied and hidden, and
			// the first option is selected.
			AWPage page = (AWPage) wrapper
					.getAttribute("id.adopt.rule.detail.page");

			WNotebook nb = (WNotebook) page
					.findComponentById("id.adopt.rule.detail.nbook");

			WNotebookPage rulesPage = nb.getPageAt(2);

			WRadioButtonGroup optionAdvSimple = (WRadioButtonGroup) rulesPage
					.findComponentById(detailsView.getOptionAdvSimpleId());

			WComponent simpleComponent = rulesPage
					.findComponentById("container.more_fields.id.adopt.rule.detail.page");

			WComponent simpleURL = rulesPage
					.findComponentById("link.add");

			WTextArea advanceComponent = (WTextArea) rulesPage
					.findComponentById("id.adopt.rule.detail.script.text");

			// Get the view to reformat itself for base rules support (no services
			// available)
			detailsView.reformatRuleTab();

			// Show the simple controls and clear the advanced script portion
			simpleComponent.setVisible(true);
			simpleComponent.setDirty(true);

			advanceComponent.setText("");
			advanceComponent.setDirty(true);
			advanceComponent.setVisible(false);

			optionAdvSimple.setSelectedIndex(0);
			
			// Show the "add" link again
			simpleURL.setVisible(true);
			simpleURL.setDirty(true);

			// Reset the view
			detailsView.setIsSimple(true);

			// Flagged as changed so that, when the service type table is shown, the next switch to
			// the rules tab rebuilds the rule.
			detailsView.setServiceTypeChanged(true);
			

		}
	}

	/**
	 * Restricts the service types offered by the Service Filter view: the
	 * ITIM service type is always removed, and if the rule already has
	 * services only their service type is kept.
	 * 
	 * @param wrapper
	 * @throws ITIMUIException
	 */
	private void restrictAvailableServiceTypes(SessionWrapper wrapper) throws ITIMUIException {

		// Get the service type list model and the label to service type map
		// from the wrapper
		DefaultExtendedListModel serviceTypesListModel = (DefaultExtendedListModel) wrapper
				.getAttribute("listmodel.service_types");

		// The list model and the map are the session's own objects and are changed in place, so
		// later readers of these attributes see the narrowed set.
		HashMap labelToServiceTypeMap = (HashMap) wrapper
				.getAttribute("map.label_to_service_type");
		
		String serviceTypeLabel =null;
		Set labelkeys = labelToServiceTypeMap.keySet();
		
		Iterator labelIterator = labelkeys.iterator();
		

		// Labels whose type is named ITIMService are removed from the list model but stay in the
		// map.
		while (labelIterator.hasNext()) {
			serviceTypeLabel = (String) labelIterator.next();
			// ITIM Service should always be restricted
			if (((ServiceType) labelToServiceTypeMap.get(serviceTypeLabel)).getName()
					.equals("ITIMService")) {
				serviceTypesListModel.removeElement(serviceTypeLabel);
			}
		}
		
		// get the ARDetailsView
		ARDetailsView detailsView = (ARDetailsView) wrapper
				.getAttribute("ardetails.sessionid");

		// get the current services model
		ItimExtendedTableModel servicesModel = detailsView
				.getNotebookServicesTableModel();
		
		// The first service's type decides which single type stays on offer.
		if (!servicesModel.isEmpty()) {
			LOGGER.finest("MODEL NOT EMPTY");
			Service service = (Service) servicesModel.get(0);
			ServiceType serviceType = service.getServiceType(false);
			
			Set keys = labelToServiceTypeMap.keySet();
			String label = null;
			
			Iterator iter = keys.iterator();
			while (iter.hasNext()) {
				label = (String)iter.next();
				LOGGER.finest("Looking at " + label);
				ServiceType current = (ServiceType)labelToServiceTypeMap.get(label);
				LOGGER.finest("Current is:" + current);
				if (serviceType.equals(current)) {
					LOGGER.finest("FFFFFOOOOOUUUUNNNNDDDD AAAA MMMAAATCCCHHH!!!");
					break;
				}
				LOGGER.finest("No go");
			}
				
				// If no entry matches, label holds the last key visited, and the list is still cut
				// to that one label, mapped to the first service's type. Label stays null only
				// when the map is empty.
				if (label != null) {
				serviceTypesListModel.clear();
				serviceTypesListModel.addElement(label);
				labelToServiceTypeMap.clear();
				labelToServiceTypeMap.put(label, serviceType);							
				}
			}

	}
}

/*
 * Handles the add and remove buttons of an identity policy's services table, and the action code
 * fixed at construction picks the path. Add reads the details view from the session and collects
 * the services already in its table and the chosen scope. It then builds a targets search page
 * whose find listener gets the business unit, the sub-unit flag and those services, and forwards
 * to that page. Remove drops the selected rows from the services table model kept in the session
 * and disables the button that fired. An ITIMUIException from either path becomes a message for
 * the request's locale.
 */
package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.IdentityPolicy;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.api.SystemSearch;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.policy.IPDetailsView;
import com.ibm.itim.ui.view.policy.IPTargetsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

public class IPDetailsServicesAddRemoveListener extends ITIMListener {
	/**
	 * Action codes passed to the constructor; safeCommandPerformed switches on them, and any other
	 * value makes a click do nothing, as the switch has no default.
	 */
	public static final int ADD    = 0;
	public static final int REMOVE = 1;

	/**
	 * Built anew on each add click, so the field holds only the most recently built search page.
	 */
	private IPTargetsView serviceFilterView;
	private int action = ADD;
	
	public IPDetailsServicesAddRemoveListener(int action) {
		super();
		this.action = action;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);

		try {
			// Only ITIMUIException is caught here; it is turned into a message for the trigger
			// context's locale instead of ending the request.
			safeCommandPerformed(ce);
		} catch (ITIMUIException e) {
			addMessageInfoForException(e, ce.getTriggerContext().getLocale());
		}
	}

	
	public void safeCommandPerformed(CommandEvent ce)
			throws ITIMUIException {

		switch (action) {
		case ADD:
			addPerformed(ce);
			break;
			
		case REMOVE:
			// The cast on the next line requires the event source to be a WButton, which is
			// disabled once its rows are gone.
			removePerformed(ce);
			((WButton)ce.getSource()).setEnabled(false);
			break;
		}
	}

	private void addPerformed(CommandEvent ce) throws ITIMUIException {
		Locale locale = ((HttpServletRequest) ce.getTriggerContext()
		.getRequest()).getLocale();
		SessionWrapper sessionWrapper = SessionWrapperUtils
				.getSessionWrapper(ce.getTriggerContext());
		// The details view must already be stored in the session under this key, since it is cast
		// and used directly.
		IPDetailsView view = (IPDetailsView) sessionWrapper.getAttribute("ipdetails_sessionid");
		
		//Constructing the list of previously selected services as well
		String tableModel = view.getNotebookServicesTableModelId();
		// Services already in the policy's table are gathered here and handed to the find listener
		// together with the business unit.
		Set selectedSet =new HashSet();
		ItimExtendedTableModel serviceTableModel = (ItimExtendedTableModel) this.sessionWrapper.getAttribute(tableModel);
		selectedSet.addAll( serviceTableModel.getAllObjects());
		
		IdentityPolicy identityPolicy = view.getIdentityPolicy();
		BusinessUnit businessUnit = identityPolicy.getBusinessUnit();

		DefaultExtendedListModel scopeListModel = view.getScopeListModel();
		
		
		// Uses the lowest selected index of the scope list, and that entry's value must be an
		// Integer.
		DisplayableValue displayableValue = 
			(DisplayableValue) scopeListModel.get(scopeListModel.getMinSelectionIndex());
		int scope = ((Integer) displayableValue.getValue()).intValue();
		boolean includeSubUnits = false;
		// scope value 2 includes the sub units of the business unit
		if (scope == 2) {
			includeSubUnits = true;
		}
		
		AbstractFilterFindListener findListener = new IPServiceFilterFindListener(
				businessUnit, includeSubUnits,selectedSet);
		
		// A fresh view is cleared, and doFinalSetup and set run only after the find listener,
		// instructions and results settings are in place.
		serviceFilterView = new IPTargetsView(sessionWrapper, locale);
		serviceFilterView.clearPage();
		serviceFilterView.setFindListener(findListener);
		serviceFilterView.setIncludeAllAsListElement(true);
		// Suppress the service types that have no account profiles
		serviceFilterView.setIncludeServiceTypesWithoutAccounts(false);
	
		serviceFilterView
				.setInstructionKey("IDENTITY_POLICY_ADD_TARGETS");		
		// The search-behaviour instruction text, resolved in the listener's locale, fills the
		// argument of the add-targets instruction.
		serviceFilterView.setInstructionArgs(new String[] { NLSUtils
				.getInstruction(this.locale, "SEARCH_BEHAVIOR") });
		
		FilterResultsView resultsView = serviceFilterView.getResultsView();
		resultsView
				.setInstructionKey("IDENTITY_POLICY_SERVICE_FILTER_RESULTS");
		// Multiple selection lets several services be picked from one search.
		resultsView.setSelectionMode("multiple");

		serviceFilterView.doFinalSetup();
		serviceFilterView.set();
		
		//Set service types in targets view
		SystemSearch systemSearch = modelFactory.getSystemSearch(sessionWrapper.getSession());
		List serviceTypes = systemSearch.getServiceTypes();
		ArrayList filteredSvcTypeList = new ArrayList(serviceTypes.size());
		Iterator it = serviceTypes.iterator();
		while(it.hasNext()) {
			ServiceType svcType = (ServiceType)it.next();
			if(svcType.hasAccountProfile()) {
				filteredSvcTypeList.add( svcType );
			}
		}
		serviceFilterView.setServiceTypesList( filteredSvcTypeList );
		
		setForward(ce, serviceFilterView.getUrl());
	}

	/**
	 * Works on the services table model stored under a fixed session key, whose selected rows are
	 * removed in place.
	 */
	private void removePerformed(CommandEvent ce)
			throws ITIMUIException {
		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(
				ce.getTriggerContext());
		
		ItimExtendedTableModel model = (ItimExtendedTableModel) wrapper
				.getAttribute("id_identity_policy_detail_services_table_model");
	
		//Services remaining after the selected ones are removed
		IPDetailsView detailsView = (IPDetailsView)wrapper.getAttribute("ipdetails_sessionid");
		ItimExtendedTableModel servicesModel =  detailsView.getNotebookServicesTableModel();
		Set currentServices = new HashSet( servicesModel.getAllObjects() );
		Collection selectedServices = model.getSelectedObjects(); 
		currentServices.removeAll( selectedServices  );
		
		//Update Table model
		model.removeSelectedModelRows();
	}

	

}

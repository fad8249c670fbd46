/*
 * Drives a picker page that keeps a table of chosen services or, in access mode, chosen access
 * definitions. The add buttons push session state and build a multi-select search page. The remove
 * buttons drop the selected table rows, and the search page's OK and Cancel commands come back to
 * this listener. ServicePickerView.isServicePicker sets the mode, which picks the target table,
 * the search view and the row type that addServicesToDisplay casts to. The business unit and
 * scope, given to the constructors or setters, filter the search, so they must be set before an
 * add button is pressed.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.AccessDefinition;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.RecertificationPolicy;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.access.AccessDetailsLinkListener;
import com.ibm.itim.ui.listener.access.RecertificationAccessTargetFindListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.access.RequestAccessSelectAccessView;
import com.ibm.itim.ui.view.service.ServiceFilterView;
import com.ibm.itim.ui.view.service.ServicePickerView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ServicePickerListener extends ITIMListener {
	private static final long serialVersionUID = -2138767944974067548L;

	/**
	 * Logger named after the package, not the class.
	 */
	private static Logger log = Logger.getLogger(ServicePickerListener.class.getPackage().getName());

	protected SessionWrapper wrapper;
	protected ServicePickerView servicePickerView;
	/**
	 * Business unit and scope are only read in setupServiceFilter, where they are handed to the
	 * find listener of the search view being built.
	 */
	protected BusinessUnit businessUnit;
	protected int businessUnitScope;

	public ServicePickerListener(SessionWrapper wrapper, ServicePickerView servicePickerView) {
		// Defaults to no business unit and SUBTREE_SCOPE, which the service search turns into
		// includeSubUnits true.
		this(wrapper, servicePickerView, null, RecertificationPolicy.SUBTREE_SCOPE);
	}

	public ServicePickerListener(SessionWrapper wrapper, ServicePickerView servicePickerView, BusinessUnit businessUnit, int businessUnitScope) {
		super();
		this.wrapper = wrapper;
		this.servicePickerView = servicePickerView;
		this.businessUnit = businessUnit;
		this.businessUnitScope = businessUnitScope;
	}

	public void setBusinessUnit(BusinessUnit businessUnit)
	{
		this.businessUnit = businessUnit;
	}

	public void setBusinessUnitScope(int businessUnitScope)
	{
		this.businessUnitScope = businessUnitScope;
	}
	
	/**
	 * Base handling runs first, then the dispatch. An ITIMUIException is logged and shown as a
	 * message instead of propagating; from an add button it leaves no forward set, because
	 * setupServiceFilter runs before setForward.
	 */
	public void commandPerformed( final CommandEvent ce ){
		super.commandPerformed(ce);
		try{
			safeCommandPerformed(ce);
		}catch(ITIMUIException e){
			log.log(Level.SEVERE, "ServicePickerListener internal error", e);
			addMessageInfoForException(e, locale);
		}
	}	

	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
		// The command is named by the component that fired it, so the source must be an
		// AWInputComponent; names matching no branch do nothing.
		String action = ((AWInputComponent) ce.getSource()).getName();
		if (servicePickerView.ID_SERVICES_ADD.equals(action)) {
			setupServiceFilter();
			setForward(ce, "/jsp/service/service_filter.jsp");
		} else if (servicePickerView.ID_SERVICES_REMOVE.equals(action)) {
			ItimExtendedTableModel tableModel = servicePickerView.getServiceTargetsTableModel();
			// The selection is captured before removeServicesFromDisplay deletes the selected
			// rows, and the same collection then goes to the removeServices hook.
			Collection removedServices = tableModel.getSelectedObjects();
			removeServicesFromDisplay(tableModel, removedServices);
			removeServices(removedServices);
			
			// The picker page must be stored in the session under its page name; its remove button
			// is disabled because no rows are selected any more.
			AWPage page = (AWPage) wrapper.getAttribute(servicePickerView.getPageName());
			WButton removeButton = (WButton) page.findComponentById(servicePickerView.ID_SERVICES_REMOVE);
			removeButton.setEnabled(false);
		} else if (servicePickerView.ID_ACCESSES_ADD.equals(action)) {
			setupServiceFilter();
			// Access mode forwards to the access selection page that setupServiceFilter just
			// prepared.
			setForward(ce, "/jsp/access/RequestAccessSelectAccess.jsp");
		} else if (servicePickerView.ID_ACCESSES_REMOVE.equals(action)) {
			ItimExtendedTableModel tableModel = servicePickerView.getAccessTargetsTableModel();
			Collection removedServices = tableModel.getSelectedObjects();
			removeServicesFromDisplay(tableModel, removedServices);
			removeServices(removedServices);

			AWPage page = (AWPage) wrapper.getAttribute(servicePickerView.getPageName());
			WButton removeButton = (WButton) page.findComponentById(servicePickerView.ID_ACCESSES_REMOVE);
			removeButton.setEnabled(false);
		} else if ("command.ok".equals(action)) {
			// OK comes from the search page, whose results table is read from the session; the
			// target table is the services table in service mode and the access table otherwise.
			ItimExtendedTableModel resultsTableModel = (ItimExtendedTableModel) wrapper.getAttribute("tablemodel.results");
			ItimExtendedTableModel tableModel = servicePickerView.getServiceTargetsTableModel();
			if (!servicePickerView.isServicePicker()) {
				tableModel = servicePickerView.getAccessTargetsTableModel();
			}

			Collection addedServices = resultsTableModel.getSelectedObjects();
			addServicesToDisplay(tableModel, addedServices);
			// Display first, then the hook, then the state pushed in setupServiceFilter is popped
			// before returning to the picker URL.
			addServices(addedServices);
			
			wrapper.popState();
			setForward(ce, servicePickerView.getUrl());
		} else if ("command.cancel".equals(action)) {
			// Cancel pops the same pushed state without touching either table.
			wrapper.popState();
			setForward(ce, servicePickerView.getUrl());
		}
	}

	/**
	 * Ignores removedServices and deletes whatever rows the model currently marks as selected.
	 */
	protected void removeServicesFromDisplay(ItimExtendedTableModel model, Collection removedServices) {
		model.removeSelectedModelRows();
	}
	
	/**
	 * Adds only objects not already in the table, by equals and hashCode. For example, a table
	 * holding A and B with selection B, C, A gets one new row, for C. The LinkedHashSet keeps
	 * selection order and drops duplicates within the selection.
	 */
	protected void addServicesToDisplay(ItimExtendedTableModel model, Collection<Object> addedServices) {
		Set<Object> current = new HashSet<Object>(model.getAllObjects());
		LinkedHashSet<Object> newServices = new LinkedHashSet<Object>(addedServices);
		newServices.removeAll(current);
	
		Iterator iter = newServices.iterator();
		while (iter.hasNext()) {
			Object next = iter.next();
			String name = null;
			String description = null;
			// Objects must match the mode, Service for the service picker and AccessDefinition
			// otherwise, or the cast throws ClassCastException.
			if (servicePickerView.isServicePicker() == true) {
				Service service = (Service) next;
				name = service.getName();
				description = service.getDescription();
			} else {
				AccessDefinition access = (AccessDefinition) next;
				name = access.getName();
				description = access.getDescription();
			}
			// Visible cells are name and description, and the picked object itself is attached as
			// the row's object.
			Object[] row = { name, description };
			model.addRow(row, next);
		}
	}
	
	protected void removeServices(Collection removedServices) {
		// override to perform additional processing
	}
	
	protected void addServices(Collection addedServices) {
		// override to perform additional processing
	}
	
	/**
	 * Builds the search page that the add buttons forward to. Its title chains the picker's two
	 * filter titles with Services or Accesses as the last step.
	 */
	protected void setupServiceFilter() throws ITIMUIException {
		String title1 = servicePickerView.getFilterTitle1();
		String title2 = servicePickerView.getFilterTitle2();
		String title3 = (servicePickerView.isServicePicker() ? JspUtils.getTitle(locale, "SERVICES") : JspUtils.getTitle(locale, "ACCESSES"));
		String title = JspUtils.getArrowed(locale, title1, title2, title3);

		if (servicePickerView.isServicePicker() == false) {
			// State is pushed before the view is built so the OK and Cancel branches can pop back
			// to the picker.
			wrapper.pushState();
			RequestAccessSelectAccessView accessFilterView = new RequestAccessSelectAccessView(wrapper, locale);
			accessFilterView.clearPage();
			accessFilterView.setPerson(null);
			accessFilterView.setTitle(title);
			accessFilterView.setSelectCommandInfos(this, this);

			// Access search is scoped by the business unit and the raw scope value.
			accessFilterView.setFindListener(new RecertificationAccessTargetFindListener(accessFilterView, businessUnit, businessUnitScope));
			
			FilterResultsView resultsView = accessFilterView.getResultsView();
			resultsView.setInstructionKey(servicePickerView.getFilterResultsInstructionKey());
			resultsView.setSelectionMode("multiple");
			
			String accessPageTitle = JspUtils.getArrowed(locale, title1, title2, JspUtils.getTitle(locale, "ACCESS_DETAILS"));
			String servicePageTitle = JspUtils.getArrowed(locale, title1, title2, JspUtils.getTitle(locale, "SERVICE_DETAILS"));
			
			// Only the first two entries get hyperlinks, to access details and service details,
			// each returning to the access filter URL; the last two stay null.
			HyperlinkTableCell[] linkCells = new HyperlinkTableCell[4];
			linkCells[0] = new HyperlinkTableCell(new AccessDetailsLinkListener(accessPageTitle, accessFilterView.getUrl(), null));
			linkCells[1] = new HyperlinkTableCell(new ServiceDetailsLinkListener(null, servicePageTitle, accessFilterView.getUrl()));
			linkCells[2] = null;
			linkCells[3] = null;
			resultsView.setHyperlinkCells(linkCells);
			
			// The first page command is relabelled OK before doFinalSetup; instructions come from
			// the picker's key plus the search-behaviour text.
			accessFilterView.getPageCommandInfos()[0].setLabelKey("OK");
			accessFilterView.doFinalSetup();
			accessFilterView.setInstructionKey(servicePickerView.getFilterInstructionKey());
			accessFilterView.setInstructionArgs(new String[] { NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") });
			accessFilterView.set();	
		} else {
			wrapper.pushState();
			ServiceFilterView serviceFilterView = new ServiceFilterView(wrapper, locale);
			serviceFilterView.clearPage();
			serviceFilterView.setTitle(title);
			serviceFilterView.setInstructionKey(servicePickerView.getFilterInstructionKey());
			serviceFilterView.setInstructionArgs(new String[] { NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") });
			serviceFilterView.setSelectCommandInfos(this, this);

			// ONELEVEL_SCOPE gives false and SUBTREE_SCOPE gives true; any other scope value
			// leaves includeSubUnits false.
			boolean includeSubUnits = false;
			if (businessUnitScope == RecertificationPolicy.ONELEVEL_SCOPE) {
				includeSubUnits = false;
			} else if (businessUnitScope == RecertificationPolicy.SUBTREE_SCOPE) {
				includeSubUnits = true;
			}

			serviceFilterView.setFindListener(new NonHRFeedServiceFilterFindListener(businessUnit, includeSubUnits));
			
			// The search view is told to include an all entry in its list and to exclude service
			// types without accounts.
			serviceFilterView.setIncludeAllAsListElement(true);
			serviceFilterView.setIncludeServiceTypesWithoutAccounts(false);

			FilterResultsView resultsView = serviceFilterView.getResultsView();
			resultsView.setInstructionKey(servicePickerView.getFilterResultsInstructionKey());
			resultsView.setSelectionMode("multiple");
			
			serviceFilterView.getPageCommandInfos()[0].setLabelKey("OK");
			serviceFilterView.doFinalSetup();
			serviceFilterView.set();
		}
	}
}

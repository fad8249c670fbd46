/*
 * Listens for selection changes in the service type table and records on the session's
 * ARDetailsView whether the selected type differs from the adoption rule's current type.
 * ARDetailsNotebookListener reads that flag to decide whether to rebuild the rule tab.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.view.service.ARDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.ExtendedListSelectionEvent;
import com.ibm.psw.wcl.core.IExtendedListSelectionListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Logger;

/**
 * 
 * The listener for the Service Type Selection
 * 
 *
 */
public class ARDetailsServiceTypeSelectListener implements IExtendedListSelectionListener {
	private static final Logger LOGGER = Logger.getLogger(ARDetailsServiceTypeSelectListener.class.getPackage().getName());

	/**
	 * Update for table selection
	 * @param le - the Listselection Event
	 */
	@Override
	public void valueChanged(ExtendedListSelectionEvent le) {
		// The event source is cast to ItimExtendedTableModel, so this listener works only on that
		// model type.
		ItimExtendedTableModel tableModel = (ItimExtendedTableModel) le.getSource();
		AContext context = le.getContext();

		// An empty selection changes nothing: ARDetailsNotebookListener warns of it itself.
		if (context != null && tableModel.getSelectedModelRowCount() > 0) {
			
			SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(context);
			ARDetailsView view = (ARDetailsView) wrapper
					.getAttribute("ardetails.sessionid");
			
			// Only the first selected object is compared.
			Collection selectedObjects = new ArrayList(tableModel.getSelectedObjects());
			// The selection is copied before the first element is taken.
			ServiceType selectedSvcType = (ServiceType) ((selectedObjects.toArray())[0]);		
			ServiceType originalServiceType = view.getAdoptionRule().getServiceType();
							
			// The types are compared by reference, so an equal but distinct ServiceType instance
			// still counts as a change.
			if (selectedSvcType != originalServiceType) view.setServiceTypeChanged(true);
			else view.setServiceTypeChanged(false);
		}
	}

	

}

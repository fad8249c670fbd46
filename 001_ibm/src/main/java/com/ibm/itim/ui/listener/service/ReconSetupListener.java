package com.ibm.itim.ui.listener.service;

import com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationUnit;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.view.service.SetupReconSchedulesView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.List;

/** Opens the reconciliation setup of the (first) selected service: its reconciliations and the policy check choice. */
public class ReconSetupListener extends FilterCommandListener implements IResourceListener {

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		handleEvent(ce, getSelectedResultsList(sessionWrapper));
	}

	public void handleEvent(CommandEvent ce, List resourceList) {
		Service service = (Service) resourceList.get(0);
		SetupReconSchedulesView view = new SetupReconSchedulesView(sessionWrapper, locale);
		view.clearPage();
		view.setServiceInstance(service);
		view.setInstructionArgs(new String[] { service.getName() });
		view.setReconUnitList(new ArrayList(service.getAllReconciliationUnits()));
		for (Object unit : view.getReconUnitList()) {
			view.getTableModelTableSetupRecon().addRow(row((ReconciliationUnit) unit, locale), unit);
		}
		view.setReconCheckPolicyOption(service.isReconPolicyCheck());
		view.set();
		setForward(ce, SetupReconSchedulesView.URL);
	}

	/** The unit's row: name (its schedule when it has none), schedule, description. */
	static Object[] row(ReconciliationUnit unit, java.util.Locale locale) {
		String schedule = com.ibm.itim.ui.tasklauncher.service.ReconcileLaunchUtils.getScheduleText(unit, locale);
		String name = unit.getName() == null || unit.getName().trim().length() == 0 ? schedule : unit.getName();
		return new Object[] { name, schedule, unit.getDescription() == null ? "" : unit.getDescription() };
	}

	/** Puts the unit in the setup page's list and table (in place of the one at index, or added when index is -1). */
	static void putUnit(SetupReconSchedulesView view, ReconciliationUnit unit, int index, java.util.Locale locale) {
		Object[] row = row(unit, locale);
		if (index < 0) {
			view.getReconUnitList().add(unit);
			view.getTableModelTableSetupRecon().addRow(row, unit);
		} else {
			view.getReconUnitList().set(index, unit);
			view.getTableModelTableSetupRecon().removeRow(index);
			view.getTableModelTableSetupRecon().insertRow(index, row, unit);
		}
	}
}

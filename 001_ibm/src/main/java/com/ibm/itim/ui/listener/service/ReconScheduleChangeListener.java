package com.ibm.itim.ui.listener.service;

import com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationUnit;
import com.ibm.itim.ui.view.service.SetupReconSchedulesView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

/** Change (or the name's link, whose description is the row) on the setup page: the details page of that reconciliation, whose OK replaces it. */
public class ReconScheduleChangeListener extends ReconScheduleCreateListener {

	private int index = -1;

	public ReconScheduleChangeListener(SetupReconSchedulesView view) {
		super(view);
	}

	protected ReconciliationUnit getUnit(CommandEvent ce) {
		index = ce.getSource() instanceof WHyperlink ? Integer.parseInt(((WHyperlink) ce.getSource()).getDescription())
				: _view.getTableModelTableSetupRecon().getSelectedModelRows()[0];
		return (ReconciliationUnit) _view.getReconUnitList().get(index);
	}

	protected int getIndex() {
		return index;
	}
}

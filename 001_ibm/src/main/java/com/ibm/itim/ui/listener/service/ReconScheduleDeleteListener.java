package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.service.SetupReconSchedulesView;
import com.ibm.psw.wcl.core.CommandEvent;

/** Delete on the setup page: the selected reconciliations leave the list (kept once the page's OK is pressed). */
public class ReconScheduleDeleteListener extends ITIMListener {

	private final SetupReconSchedulesView _view;

	public ReconScheduleDeleteListener(SetupReconSchedulesView view) {
		_view = view;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		int[] rows = _view.getTableModelTableSetupRecon().getSelectedModelRows();
		for (int i = rows.length - 1; i >= 0; i--) {
			_view.getReconUnitList().remove(rows[i]);
			_view.getTableModelTableSetupRecon().removeRow(rows[i]);
		}
		_view.getTableModelTableSetupRecon().clearSelection(ce.getTriggerContext());
		setForward(ce, SetupReconSchedulesView.URL);
	}
}

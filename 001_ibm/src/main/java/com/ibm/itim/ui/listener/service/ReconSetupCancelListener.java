package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.view.service.SetupReconSchedulesView;
import com.ibm.psw.wcl.core.CommandEvent;

/** Cancel on the reconciliation setup page: nothing is kept and the task closes. */
public class ReconSetupCancelListener extends TaskCloseListener {

	private final SetupReconSchedulesView _view;

	public ReconSetupCancelListener(SetupReconSchedulesView view) {
		_view = view;
	}

	public void commandPerformed(CommandEvent ce) {
		_view.clearPage();
		super.commandPerformed(ce);
	}
}

/*
 * Commits the setup page's edits in one call. The service gets the view's unit list, which the
 * delete listener and putUnit have changed in place, and the success page then replaces the setup
 * page.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.service.SetupReconSchedulesView;
import com.ibm.psw.wcl.core.CommandEvent;

/** OK on the reconciliation setup page: the service keeps its reconciliations and the policy check choice (Yes is index 0). */
public class ReconSetupSubmitListener extends ITIMListener {

	private final SetupReconSchedulesView _view;

	public ReconSetupSubmitListener(SetupReconSchedulesView view) {
		_view = view;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		try {
			_view.getServiceInstance().setReconciliationUnits(_view.getReconUnitList(), _view.getRadioCheckPolicySelectedIndex() == 0);
			SuccessView success = new SuccessView(sessionWrapper, locale, "MANAGE_SERVICES", "MANAGE_SERVICES-SETUP_RECON");
			success.setSuccessMessageKey("SETUP_RECON");
			success.setSuccessMessageArgs(new String[] { _view.getServiceInstance().getName() });
			success.clearPage();
			success.set();
			// This line is reached only after setReconciliationUnits returns without throwing. On
			// an ITIMUIException it is skipped, so the view still holds the edited list and table.
			_view.clearPage();
			setForward(ce, success.getUrl());
		} catch (ITIMUIException e) {
			forwardToErrorPage(ce, e);
		}
	}
}

package com.ibm.itim.ui.listener.service;

import com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationUnit;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.service.ReconScheduleDetailsView;
import com.ibm.itim.ui.view.service.SetupReconSchedulesView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;

import java.util.TreeMap;

/**
 * Create on the reconciliation setup page opens the details page of a new reconciliation; its OK
 * ("id_page_schedule_details_ok") puts the reconciliation in the setup page's list, any other
 * button of the details page goes back.
 */
public class ReconScheduleCreateListener extends ITIMListener {

	protected final SetupReconSchedulesView _view;

	public ReconScheduleCreateListener(SetupReconSchedulesView view) {
		_view = view;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		try {
			ReconScheduleDetailsView details = (ReconScheduleDetailsView) sessionWrapper.getAttribute(ReconScheduleDetailsView.SESSION_ID);
			String id = ((WComponent) ce.getSource()).getID();
			if (details != null && id != null && id.startsWith("id_page_schedule_details_")) {
				if (id.equals("id_page_schedule_details_ok")) {
					ReconSetupListener.putUnit(_view, details.readUnit(((WComponent) ce.getSource()).getAWPage()), getIndex(), locale);
				}
				details.clearPage();
				sessionWrapper.removeAttribute(ReconScheduleDetailsView.SESSION_ID);
				setForward(ce, SetupReconSchedulesView.URL);
				return;
			}
			ReconScheduleDetailsView view = new ReconScheduleDetailsView(sessionWrapper, locale, false);
			view.clearPage();
			view.setServiceName(_view.getServiceInstance().getName());
			view.setHRFeedServiceType(_view.getServiceInstance().isHRFeed());
			TreeMap<Object, Object> attributes = new TreeMap<Object, Object>();
			for (Object name : _view.getServiceInstance().getAvailableReconciliationAttributes()) {
				attributes.put(name, name);
			}
			view.setAvailableAttributes(attributes);
			ReconciliationUnit unit = getUnit(ce);
			if (unit != null) {
				view.setReconciliationUnitDisplayData(unit);
			}
			view.setSubmitListener(this);
			view.set();
			setForward(ce, view.getUrl());
		} catch (ITIMUIException e) {
			forwardToErrorPage(ce, e);
		}
	}

	/** The reconciliation the details page starts with (none: a new one). */
	protected ReconciliationUnit getUnit(CommandEvent ce) {
		return null;
	}

	/** Where the details page's reconciliation goes in the list (-1: added). */
	protected int getIndex() {
		return -1;
	}
}

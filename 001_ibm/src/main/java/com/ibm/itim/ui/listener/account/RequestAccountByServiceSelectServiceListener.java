/*
 * Starts a request-by-service flow. It takes the first selected service and builds a request view
 * for it. It attaches a person filter whose continue listener is bound to that view, then forwards
 * to person selection, or to the error page on failure.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.account.RequestAccountByServiceView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;

/**
 * This class is selection listener for ServiceFilterView
 * 1) get selected service and create a RequestAccountByServiceView
 * 2) sets the PersonFilterView in the RequestAccountByServiceView
 *
 */
public class RequestAccountByServiceSelectServiceListener 
	extends ITIMListener
	implements IResourceListener {
	
	@Override
	public void handleEvent(CommandEvent event, List resourceList) {
		Service service = (Service)resourceList.get(0);
		RequestAccountByServiceView view = new RequestAccountByServiceView(sessionWrapper, event
				.getTriggerContext().getLocale());
		view.setService(service);
		try {
			// The listener holds this same view instance, so the person chosen later is checked
			// against this service.
			RequestAccountByServiceSelectPersonListener listener = new 
				RequestAccountByServiceSelectPersonListener(view);
			view.setupPersonFilterView(listener);
			view.set();
			setForward(event, view.getSelectPersonUrl());
		} catch (ITIMUIException e) {
			forwardToErrorPage(event, e);
		}
	}
}

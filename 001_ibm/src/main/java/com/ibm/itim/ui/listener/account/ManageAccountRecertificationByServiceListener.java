/*
 * Opens the recertification account list for the first service in a resource list, but only when
 * that service allows the "recertificationOverride" operation. The view is built, finished and
 * stored before its URL is forwarded to, and any ITIMUIException, including the denial, goes to
 * the error page instead.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.service.ManageServicesRecertAccountsView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;

/**
 * Listener to handle manage account recertification by service
 */
public class ManageAccountRecertificationByServiceListener extends ITIMListener
		implements IResourceListener {

	/**
	 * handle event (for filter command listener)
	 * @see com.ibm.itim.ui.listener.IResourceListener#handleEvent(CommandEvent, java.util.List)
	 */
	public void handleEvent(CommandEvent ce, List resourceList) {
		// Expects a non-empty list whose first element is a Service; any further elements are
		// ignored.
		Service service = (Service)resourceList.get(0);

		try {
			if ( !service.isOperationAllowed("recertificationOverride") ) {
				// Caught just below, so a denial sends the user to the error page.
				throw new ITIMUIException("ERROR_NOT_AUTHORIZED", new String[]{NLSUtils.getPortfolio(locale, "ACCOUNT_RECERTIFICATION_STATUS")});
			}

			ManageServicesRecertAccountsView listView = 
				new ManageServicesRecertAccountsView(sessionWrapper, ce.getTriggerContext().getLocale(), service);
			listView.doFinalSetup();
			listView.set();
			setForward(ce, listView.getUrl());		
		} catch (ITIMUIException e) {
			forwardToErrorPage(ce, e);
		}		
	}
}

/*
 * Deletes the customized account form of a service in two rounds. handleEvent keeps the chosen
 * service in a field and shows a confirmation page. A later DELETE command on the same instance
 * removes the form and shows a success page. Any ITIMUIException is logged and sent to the error
 * page.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIConfirmationResources;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DeleteAccountFormForSelectedServiceListener extends ITIMListener implements IResourceListener {

	private static Logger logger = Logger.getLogger(DeleteAccountFormForSelectedServiceListener.class.getPackage().getName()); //$NON-NLS-1$

	/**
	 * Set by handleEvent and read by commandPerformed, so the confirmation must come first on the
	 * same instance.
	 */
	private Service _service;

	public DeleteAccountFormForSelectedServiceListener() {
		super();
	}

	public void handleEvent( CommandEvent ce, List resourceList ) {
		_service = (Service) resourceList.get( 0 );
		//show confirmation message
		LinkedHashMap<String,ITIMListener> buttonMap = new LinkedHashMap<String,ITIMListener>();
		// LinkedHashMap keeps insertion order, so DELETE is listed before CANCEL. DELETE is bound
		// to this instance so that commandPerformed sees the stored service, and CANCEL closes the
		// task.
		buttonMap.put("DELETE", this);
		buttonMap.put("CANCEL", TaskCloseListener.getInstance());
		String confirmProceed = NLSUtils.getLocalizedString(locale, UIConfirmationResources.class.getName(),
				"CONFIRM_PROCEED");//$NON-NLS-1$
		ConfirmationView confirmationView = new ConfirmationView(sessionWrapper, locale,
			"MANAGE_SERVICES", "DELETE_ACCOUNT_FORM",
			"DELETE_CUSTOMIZED_ACCOUNT_FORM_FOR_SERVICE",
			new String[]{_service.getName(), confirmProceed}, buttonMap);

		confirmationView.clearPage();
		confirmationView.set();
		super.setForward(ce, confirmationView.getUrl());
	}

	public void commandPerformed( CommandEvent ce ) {
		try {
			super.commandPerformed( ce );

			String commandName = ce.getCommandName();
			// Only DELETE does any work, and any other command leaves the forward as the
			// superclass set it.
			if("DELETE".equals(commandName)){
				//finally do the job
				_service.removeCustomizedAcctForm();

				//success message
				SuccessView successView = new SuccessView(sessionWrapper, locale,
						"MANAGE_SERVICES", "DELETE_ACCOUNT_FORM");
				successView.setSuccessMessageKey("DELETE_CUSTOMIZED_ACCOUNT_FORM_FOR_SERVICE");
				successView.setSuccessMessageArgs(new String[]{_service.getName()});
				successView.clearPage();
				successView.set();
				super.setForward( ce, successView.getUrl() );
			}
		} catch ( ITIMUIException e ) {
			// The exception is also added as message info, so the error page can show it.
			logger.log( Level.SEVERE, e.getMessageKey(), e );
			addMessageInfoForException( e, locale );
			super.forwardToErrorPage( ce, e );
		}
	}

}

package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.ListenerACIHelper;
import com.ibm.itim.ui.view.SchedulePageWithInputView;
import com.ibm.itim.ui.view.account.RestoreAccountView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;

/**
 * Listens for the select accounts table to be submitted. If this is valid
 * selection, the create password form is shown.
 */
public class RestoreAccountSelectAccountListener extends ITIMListener implements IResourceListener {
    
    /**
     * Passed unchanged to RestoreAccountView.
     */
    private int _mode;
    
    /**
     * Constructor
     * @param mode The mode of operation
     *
     */
    public RestoreAccountSelectAccountListener(int mode) {
        _mode = mode;
    }

	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.listener.IResourceListener#handleEvent(com.ibm.psw.wcl.core.CommandEvent, java.util.List)
	 */
	@Override
	public void handleEvent(CommandEvent event, List resourceList) {
		// The view takes its locale from the trigger context; the rest of this method uses the
		// inherited locale.
		RestoreAccountView view = new RestoreAccountView(sessionWrapper, event
				.getTriggerContext().getLocale(), _mode);
		
		try {
            // authorize the selected accounts
            ListenerACIHelper aciHelper = new ListenerACIHelper(sessionWrapper, locale, modelFactory);
            // Unauthorized accounts are collected rather than thrown. The full list still goes to
            // the view, and the unauthorized ones are passed on to the submit listener and the
            // password view.
            List unauthorizedList = aciHelper.authorizeForAccounts(resourceList, "restore", "RESTORE_ACCOUNT");

            // set the selected account list
			view.setAccountList(resourceList);

			// retrieve the password properties
			view.loadPasswordProperties();

            // instantiate the submit listener
            RestoreAccountSubmitListener listener = new RestoreAccountSubmitListener(view, unauthorizedList);
            // This listener is created here, not by the framework, so session, locale and model
            // factory are copied in by hand.
            listener.setSessionWrapper(sessionWrapper);
            listener.setLocale(locale);
            listener.setModelFactory(modelFactory);
			
			if (view.allowCreatePassword()) {
                // set handler to the custom set password listener and create the create password form
				view.setupCreatePasswordView(unauthorizedList, this);
				
                // push the state, set forward url to the create password view
				sessionWrapper.pushState();
				setForward(event, view.getCreatePasswordView().getUrl());
			} else {
                // no password needed, go straight to the schedule page
                SchedulePageWithInputView scheduleView = new SchedulePageWithInputView(listener,
                        null,
                        "OK_SCHEDULE",
                        "MANAGE_ACCOUNTS_PERSON",
                        "RESTORE_ACCOUNT",
                        "SCHEDULE",
                        sessionWrapper, locale);
                // The page is cleared before set(), so no earlier schedule input remains.
                scheduleView.clearPage();
                scheduleView.set();
                
				setForward(event, scheduleView.getUrl());
			}
		} catch (ITIMUIException e) {
			// forward to an ITIM generic 'wall of red'
			forwardToErrorPage(event, e);
		}
	}
}

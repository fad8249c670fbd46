/*
 * Handles a selection of accounts to recertify. It builds a recertification view in the given mode
 * for the selected resources, then clears and sets up its confirmation page and forwards there. If
 * setting up the view fails, it forwards to the error page instead.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.account.RecertifyAccountView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;

public class RecertifyAccountSelectAccountListener extends ITIMListener implements IResourceListener {
	private int _mode;
	
	public RecertifyAccountSelectAccountListener(int mode)
	{
		_mode = mode;
	}
	
    @Override
    public void handleEvent(CommandEvent event, List resourceList) {
    	RecertifyAccountView view = new RecertifyAccountView(sessionWrapper,
                event.getTriggerContext().getLocale(), _mode);
        try {
        	view.setAccountList(resourceList);
        	// The page is cleared before set() so that it is filled only from this account list.
        	ConfirmationView confirmView = view.getConfirmView();
        	confirmView.clearPage();
        	confirmView.set();
        	setForward(event, confirmView.getUrl());
        } catch (ITIMUIException e) {
        	forwardToErrorPage(event, e);
        }
    }

}

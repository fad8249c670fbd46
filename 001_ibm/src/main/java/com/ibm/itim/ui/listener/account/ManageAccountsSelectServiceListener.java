/*
 * Opens the account list for a service picked on a filter page. When run as a command, it reads
 * the session's selected results from the shared filter listener and hands them to handleEvent.
 * handleEvent builds the view for the first service and forwards to its URL, or to the error page
 * on an ITIMUIException.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.service.ManageServicesAccountsView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;

/**
 * Listener to launch Manage Account task from the Filter (chooser) page.
 *
 */
public class ManageAccountsSelectServiceListener extends ITIMListener 
								implements IResourceListener {

	/**
	 * override command performed
	 * @see com.ibm.itim.ui.listener.ITIMListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
	 */
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		
		// The selection is looked up by sessionWrapper, so each session gets its own chosen
		// results.
		List selectedServiceList= FilterCommandListener.getInstance().getSelectedResultsList(sessionWrapper);
		
		handleEvent(ce,selectedServiceList);
	}
	
	/**
	 * implementation of IResourceListener
	 * @see com.ibm.itim.ui.listener.IResourceListener#handleEvent(CommandEvent, java.util.List)
	 */
	public void handleEvent(CommandEvent ce, List resourceList) {
		// Only the first selected service is used, so the list must hold at least one Service.
		Service service = (Service)resourceList.get(0);
		try {
			ManageServicesAccountsView listView = 
				new ManageServicesAccountsView(sessionWrapper, ce.getTriggerContext().getLocale(), service);
			listView.doFinalSetup();
			listView.set();
			setForward(ce, listView.getUrl());		
		} catch (ITIMUIException e) {
			forwardToErrorPage(ce, e);
		}
	}
}

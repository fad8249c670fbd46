/*
 * Wires the Manage Views page to the Manage Custom Tasks task by filling in the hooks of
 * AbstractManageResourceListener. The superclass asks this class for the task handler to launch,
 * for a filter results view and for the message box. The task handler is a single launcher created
 * per listener. Messages are directed to the message box whose id the ManageViewsView reports.
 */
package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.common.ITIMUIBase;
import com.ibm.itim.ui.listener.AbstractManageResourceListener;
import com.ibm.itim.ui.tasklauncher.security.ManageCustomTasksTaskLauncher;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.security.ManageViewsView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;

public class ManageViewsManageCustomTasksListener extends
		AbstractManageResourceListener {

	private static final String COPYRIGHT = "Acme Confidential - OCO Source " +
	"Materials (C) COPYRIGHT Acme Ltd. 2013 The source code for this program is not " +
	"published or otherwise divested of its trade secrets, irrespective of what has " +
	"been deposited with the U.S. Copyright Office."; 
					   
	private static final long serialVersionUID = -5045280674615688416L;

	private ManageViewsView manageViewsView;
	
	private ManageCustomTasksTaskLauncher manageCustomTasksTaskLauncher;
	
	/**
	 * The view is kept only so findMessageBox can ask it for the message box id on each event.
	 */
	public ManageViewsManageCustomTasksListener(ManageViewsView manageViewsView) {
		this.manageViewsView = manageViewsView;
		this.manageCustomTasksTaskLauncher = new ManageCustomTasksTaskLauncher();
	}
	
	/**
	 * The command event is ignored; every command goes to the one launcher built in the
	 * constructor.
	 */
	protected ITIMUIBase getTaskHandler(CommandEvent ce) {
		return manageCustomTasksTaskLauncher;
	}
	
	/**
	 * No filter results view takes part here, so null is returned.
	 */
	protected FilterResultsView getFilterResultsView() {
		return null;
	}
	
	/**
	 * The event source is cast to WComponent; null comes back when the component has no page or
	 * the view reports no message box id.
	 */
	protected WMessageBox findMessageBox(Object eventSource) {
		WMessageBox messageBox = null;
		AWPage page = ((WComponent)eventSource).getAWPage();
		if (page != null) {
			String messageBoxId = manageViewsView.getMessageBoxId();
			if (messageBoxId != null) {
				messageBox = (WMessageBox)page.findComponentById(messageBoxId);
			}
		}
		return messageBox;
	}

}

/*
 * Handles two commands of the export contents page: cancel goes back to the export filter page,
 * and continue opens a freshly cleared page for naming the export.
 */
package com.ibm.itim.ui.listener.migration;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.migration.NameExportJarView;
import com.ibm.psw.wcl.core.CommandEvent;

public class NameExportJarListener extends ITIMListener  {

	private static final String COPYRIGHT = 
		"Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	public NameExportJarListener() {}
	
	@Override
	public void commandPerformed(CommandEvent ce) {

		super.commandPerformed(ce);
		if (ManageExportListener.CREATE_EXPORT_CANCEL.equals(ce.getCommandName())) {
			
			// pop the stack of viewstates to an earlier state
			try {
				// A failure to pop is ignored, so the forward below still happens.
				sessionWrapper.popState();
			} catch (Exception e) {
				// eat it
			}
			super.setForward(ce, "/jsp/migration/export_filter.jsp");
			
		} else if (ManageExportListener.NAME_EXPORT_JAR.equals(ce.getCommandName())) {
			NameExportJarView view = new NameExportJarView(sessionWrapper, locale);
			view.set();
			// Runs after set(), so fields left over from an earlier export are cleared before the
			// page is shown.
			view.clearPage(); // get rid of data from previous exports
			setForward(ce, view.getUrl());
		}
	}
}

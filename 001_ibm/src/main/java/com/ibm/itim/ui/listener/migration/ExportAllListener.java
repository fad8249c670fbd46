/*
 * Handles the export-all command by building a NameExportJarView with its flag set to true,
 * calling set and clearPage on it, and forwarding to that view's URL.
 */
package com.ibm.itim.ui.listener.migration;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.migration.NameExportJarView;
import com.ibm.psw.wcl.core.CommandEvent;

public class ExportAllListener extends ITIMListener {

    private static final String COPYRIGHT = "Example Corp. Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	@Override
	public void commandPerformed( CommandEvent ce ){
		super.commandPerformed(ce);
		
		// The view is fully prepared before its URL is read for the forward.
		NameExportJarView view = new NameExportJarView(sessionWrapper, locale, true);
		view.set();
		view.clearPage();
		
		setForward( ce, view.getUrl());
	}
}

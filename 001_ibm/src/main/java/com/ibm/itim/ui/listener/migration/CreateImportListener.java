/*
 * Starts a new import by building an upload view, registering it, clearing any earlier input and
 * forwarding to its URL. Unlike the export case, no session state is pushed, and no UI exception
 * is handled here.
 */
package com.ibm.itim.ui.listener.migration;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.migration.ImportUploadView;
import com.ibm.psw.wcl.core.CommandEvent;

/**
 * Listener used by the migration UI.
 */
public class CreateImportListener extends ITIMListener {

	private static final String COPYRIGHT = "IBM Confidential - "
			+ "OCO Source Materials (C) COPYRIGHT IBM Corp. 2007 "
			+ "The source code for this program is not published or otherwise "
			+ "divested of its trade secrets, irrespective of what has been "
			+ "deposited with the U.S. Copyright Office.";

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		ImportUploadView view = new ImportUploadView(sessionWrapper, locale);
		view.set();
		view.clearPage();
		setForward(ce, view.getUrl());
	}

}

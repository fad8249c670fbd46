/*
 * Starts a new export: the current session state is saved, and a new define-contents view is
 * built, set up, registered and cleared before the request is forwarded to its URL. A UI exception
 * is shown as a page message instead of forwarding.
 */
package com.ibm.itim.ui.listener.migration;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.migration.ExportDefineContentsView;
import com.ibm.psw.wcl.core.CommandEvent;

/**
 * Listener used to create a new exports
 */
public class CreateExportListener extends ITIMListener {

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

		try {
			// Pushing state first gives later cancel steps a saved page to pop back to.
			sessionWrapper.pushState();

			ExportDefineContentsView defineView = new ExportDefineContentsView(
					sessionWrapper, locale);

			defineView.doFinalSetup();

			// Registering the view lets AppendExportObjectListener fetch this instance through
			// ExportDefineContentsView.get(sessionWrapper).
			defineView.set();
			defineView.clearPage();
			
			setForward(ce, defineView.getUrl());
		} catch (ITIMUIException iue) {
			super.addMessageInfoForException(iue, locale);
		}
	}

}

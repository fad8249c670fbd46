/*
 * Reloads the import list of the import filter view held in the session; on failure it records the
 * message and forwards to the error page.
 */
package com.ibm.itim.ui.listener.migration;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.migration.ImportFilterView;
import com.ibm.psw.wcl.core.CommandEvent;

public class RefreshImportListListener extends ITIMListener {

	private static final String COPYRIGHT = 
		"Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	@Override
	public void commandPerformed(CommandEvent ce) {
    	super.commandPerformed(ce);
    	try {        
            ImportFilterView filterView = (ImportFilterView) ImportFilterView.get(sessionWrapper);
            filterView.refreshImportList(ce.getTriggerContext());                      
        } catch (ITIMUIException e) {
            super.addMessageInfoForException(e, locale); 
            // The error page gets a new exception keyed ERROR_IMPORT_RETRIEVAL that keeps only the
            // cause of the caught one, while the message recorded above comes from the caught
            // exception itself.
            ITIMUIException error = new ITIMUIException("ERROR_IMPORT_RETRIEVAL", e.getCause());
            forwardToErrorPage(ce, error);
        }       
    }
}

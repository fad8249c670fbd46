/*
 * Reloads the export list of the export filter view held in the session. On failure it records the
 * error message and forwards to the error page with the same exception.
 */
package com.ibm.itim.ui.listener.migration;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.migration.ExportFilterView;
import com.ibm.psw.wcl.core.CommandEvent;

public class RefreshExportListListener extends ITIMListener {
    
	private static final String COPYRIGHT = 
		"Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	@Override
	public void commandPerformed(CommandEvent ce) {

    	super.commandPerformed(ce);
    	
        try {
        	ExportFilterView view = (ExportFilterView) ExportFilterView.get(sessionWrapper);        	
            view.refreshExportList(ce.getTriggerContext());
        }
        catch (ITIMUIException e)
        {
            // Records the message for the session locale first, then forwards with the caught
            // exception unchanged.
            super.addMessageInfoForException(e, locale);
            forwardToErrorPage(ce, e);
        }       
    }
}

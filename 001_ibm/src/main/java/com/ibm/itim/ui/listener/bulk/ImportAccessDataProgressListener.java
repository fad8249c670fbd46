/*
 * Refreshes the progress data of a running bulk import. handleEvent first has BulkUtils confirm
 * that the import has not failed. If the start listener has stored process details, it asks the
 * session's BulkProcessManager for the progress of that process id and stores the result under
 * BULK_IMPORT_PROCESS_PROGRESS. An ITIMUIException at any step is logged and shown in the source
 * component's message box instead.
 */
package com.ibm.itim.ui.listener.bulk;

import com.ibm.itim.common.BulkProcessDetails;
import com.ibm.itim.common.BulkProcessProgress;
import com.ibm.itim.ui.api.BulkProcessManager;
import com.ibm.itim.ui.common.BulkUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Listener to update the page fragment with latest progress data
 * 
 */
public class ImportAccessDataProgressListener extends ITIMListener {

    private static final String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2007"
		+ " The source code for this program is not published or otherwise divested of its trade secrets, irrespective"
		+ " of what has been deposited with the U.S. Copyright Office.";

    private static final Logger logger = Logger.getLogger(ImportAccessDataProgressListener.class
.getPackage().getName());

    private String launchSource = null;

    public ImportAccessDataProgressListener(String src) {
        super();
        this.launchSource = src;
    }

    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        handleEvent(ce);
    }

    public void handleEvent(CommandEvent ce) {

        try {
            // This check runs first, so an exception from it skips the progress query and goes
            // straight to the catch block.
            BulkUtils.confirmImportNotFailed(sessionWrapper);

            BulkProcessManager bulkManager = modelFactory.getBulkProcessManager(sessionWrapper
				.getSession());
            BulkProcessDetails processDetails = (BulkProcessDetails) sessionWrapper
				.getAttribute("BULK_IMPORT_PROCESS_DETAILS");

            // Details are absent until the start listener has stored them; until then the stored
            // progress is left untouched.
            if (processDetails != null) {
                BulkProcessProgress processProgress = bulkManager.provideProgress(processDetails
					.getProcessId());
                sessionWrapper.setAttribute("BULK_IMPORT_PROCESS_PROGRESS",
					processProgress);
            }
        } catch (ITIMUIException e) {
            logger.log(Level.SEVERE, e.getMessageKey(), e);
            // Clearing the box first means only the current exception's message is shown, not
            // messages left over from earlier refreshes.
            getMessageBox((com.ibm.psw.wcl.core.WComponent) ce.getSource()).removeAllMessages(); // this refresh's messages only
            addMessageInfoForException(e, locale);
        }
    }

}

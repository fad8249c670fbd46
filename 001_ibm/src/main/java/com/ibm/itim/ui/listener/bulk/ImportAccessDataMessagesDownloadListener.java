/*
 * Makes the import result messages available for download once a bulk import has finished
 * successfully. handleEvent reads BULK_IMPORT_STATE, and only "COMPLETED" (which the start
 * listener sets on a SUCCESS outcome) leads it to read BULK_IMPORT_PROCESS_INFO. The message bytes
 * and the file name ImportMessages.csv are then put on the request. In any other state, nothing is
 * set.
 */
package com.ibm.itim.ui.listener.bulk;

import com.ibm.itim.common.BulkProcessInfo;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class ImportAccessDataMessagesDownloadListener extends ITIMListener {
    private static final String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2007"
		+ " The source code for this program is not published or otherwise divested of its trade secrets, irrespective"
		+ " of what has been deposited with the U.S. Copyright Office.";

    private static final Logger logger = Logger.getLogger(ImportAccessDataMessagesDownloadListener.class.getPackage()
			.getName());

    private String launchSource = null;

    public ImportAccessDataMessagesDownloadListener(String src) {
        super();
        this.launchSource = src;
    }

    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        handleEvent(ce);
    }

    public void handleEvent(CommandEvent ce) {
        String state = (String) sessionWrapper.getAttribute("BULK_IMPORT_STATE");

        // Calling equals on the literal also covers a missing state attribute, since null simply
        // fails the test.
        if ("COMPLETED".equals(state)) {
            BulkProcessInfo processInfo = (BulkProcessInfo) sessionWrapper
				.getAttribute("BULK_IMPORT_PROCESS_INFO");

            byte[] dataToDownload = (byte[]) processInfo.getResult().getMessages();

            HttpServletRequest request = (HttpServletRequest) ce.getTriggerContext().getRequest();
            // No response is written here; the bytes and the file name are only left on the
            // request under these two keys.
            request.setAttribute("BULK_DATA_TO_DOWNLOAD", dataToDownload);
            request.setAttribute("BULK_DATA_TO_DOWNLOAD_FILE_NAME",
				"ImportMessages.csv");
        }
    }

}

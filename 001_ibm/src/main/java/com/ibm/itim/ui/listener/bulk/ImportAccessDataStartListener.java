/*
 * Starts a bulk import and records its outcome in the session. handleEvent builds import process
 * details from the entity type for the launch source and the data under FILE_DATA_TO_IMPORT, gives
 * them a unique id and registers them with the BulkProcessManager. It then marks the state
 * STARTED, refreshes the instructions and calls process(). The returned info and an outcome-based
 * state are stored only if the session wrapper is still alive. On an ITIMUIException, the uploaded
 * temp file is removed, the state becomes ERROR and the message box shows the error.
 */
package com.ibm.itim.ui.listener.bulk;

import com.ibm.itim.common.BulkProcessDetails;
import com.ibm.itim.common.BulkProcessInfo;
import com.ibm.itim.ui.api.BulkProcessManager;
import com.ibm.itim.ui.common.BulkUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/**
 * Listener to start the import process
 * 
 */
public class ImportAccessDataStartListener extends ITIMListener {
    private static final String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2007"
		+ " The source code for this program is not published or otherwise divested of its trade secrets, irrespective"
		+ " of what has been deposited with the U.S. Copyright Office.";

    private static final Logger logger = Logger.getLogger(ImportAccessDataStartListener.class.getPackage()
			.getName());

    private String launchSource = null;

    public ImportAccessDataStartListener(String src) {
        super();
        this.launchSource = src;
    }

    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        handleEvent(ce);
    }

    public void handleEvent(CommandEvent ce) {

        try {
            try {
                BulkProcessManager bulkManager = modelFactory.getBulkProcessManager(sessionWrapper
					.getSession());

                BulkProcessDetails.EntityType entityType = BulkUtils.getEntityType(this.launchSource);
                // FILE_DATA_TO_IMPORT is the byte array stored by the upload submit listener,
                // passed through here as an Object.
                Object fileData = sessionWrapper
					.getAttribute("FILE_DATA_TO_IMPORT");

                BulkProcessDetails processDetails = new BulkProcessDetails(
					BulkProcessDetails.ProcessType.IMPORT, entityType, fileData);
                processDetails.setLocale(locale);
                processDetails.setProcessId(BulkUtils.genUniqueId());

                bulkManager.createProcess(processDetails);

                // The details and the STARTED state are stored before process() is called, so the
                // progress listener finds this process id in the session.
                sessionWrapper.setAttribute("BULK_IMPORT_PROCESS_DETAILS",
					processDetails);
                sessionWrapper.setAttribute("BULK_IMPORT_STATE",
					"STARTED");

                BulkUtils.updateImportInstructions(sessionWrapper, ((WButton) ce.getSource())
					.getAWPage());

                BulkProcessInfo processInfo = bulkManager.process(processDetails);

                // The outcome is stored only while the session wrapper is still alive; if it was
                // destroyed during processing, the result is not recorded.
                if (!sessionWrapper.isDestroyed()) {
                    sessionWrapper.setAttribute("BULK_IMPORT_PROCESS_INFO",
						processInfo);

                    // Update state based on process outcome
                    String state = null;
                    // SUCCESS maps to COMPLETED, the only state in which the download listener
                    // exposes the messages; FAILURE maps to ERROR and ABORTED keeps its name.
                    switch (processInfo.getResult().getOutcome()) {
                        case SUCCESS:
                            state = "COMPLETED";
                            break;
                        case FAILURE:
                            state = "ERROR";
                            break;
                        case ABORTED:
                            state = "ABORTED";
                            break;
                    }

                    sessionWrapper.setAttribute("BULK_IMPORT_STATE", state);
                    BulkUtils.updateImportInstructions(sessionWrapper, ((WButton) ce
						.getSource()).getAWPage());
                }
            } catch (ITIMUIException e) {
                logger.log(Level.SEVERE, e.getMessageKey(), e);

                // The file named under console.uploaded.filename is deleted and the attribute
                // removed. Any exception from this cleanup is logged at FINE only, so the error
                // recording below still runs.
                try {
                    HttpSession session = sessionWrapper.getSession();
                    String filename = (String) session.getAttribute("console.uploaded.filename");
                    if (filename != null) {
                        File f = new File(filename);
                        f.delete();
                        session.removeAttribute("console.uploaded.filename");
                    }
                } catch (Exception ex) {
                    logger.log(Level.FINE, "Error while deleting file under temp folder", ex);
                }

                if (!sessionWrapper.isDestroyed()) {
                    // The exception itself is kept under BULK_IMPORT_ERROR, next to the ERROR
                    // state, and the instructions are refreshed to match.
                    sessionWrapper.setAttribute("BULK_IMPORT_ERROR", e);
                    sessionWrapper.setAttribute("BULK_IMPORT_STATE",
						"ERROR");
                    BulkUtils.updateImportInstructions(sessionWrapper, ((WButton) ce
						.getSource()).getAWPage());

                    getMessageBox((com.ibm.psw.wcl.core.WComponent) ce.getSource()).removeAllMessages(); // this Start's messages only
                    addMessageInfoForException(e, locale);
                }
            }
        } catch (IllegalStateException e) {
            logger.logp(Level.SEVERE, this.getClass().getName(), "handleEvent",
				"ERROR_INTERNAL", e);
        }
    }
}

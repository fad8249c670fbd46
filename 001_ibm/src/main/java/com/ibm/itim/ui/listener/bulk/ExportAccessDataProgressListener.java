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
 * Handles request to get progress for a bulk export operation.
 * 
 */
public class ExportAccessDataProgressListener extends ITIMListener {

  private static final String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Ltd. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
  private static final Logger logger = Logger.getLogger(ExportAccessDataProgressListener.class
      .getPackage().getName());

  private String launchSource = null;

  /**
   * Creates the ExportAccessDataProgressListener.
   * 
   * @param src
   *          the page responsible for rendering the export capabilities
   */
  public ExportAccessDataProgressListener(String src) {
    this.launchSource = src;
  }

  /**
   * Sets the context and invokes the handleEvent method.
   * 
   * @param ce
   *          the event object
   */
  @Override
  public void commandPerformed(CommandEvent ce) {
    super.commandPerformed(ce);
    handleEvent(ce);
  }

  /**
   * Handles the export access data progress event. Extracts process details from session and stores
   * the current process progress in the session.
   * 
   * @param ce
   *          the event object
   */
  public void handleEvent(CommandEvent ce) {
    // If the failure check throws, progress is not queried. The error is logged and shown as a
    // message instead.
    try {
      // check that there is no previous failure
      BulkUtils.confirmExportNotFailed(sessionWrapper);

      // get previously saved details
      BulkProcessDetails processDetails = 
      	(BulkProcessDetails) sessionWrapper.getAttribute("BULK_EXPORT_PROCESS_DETAILS");

      // Without saved details no export has started, and any progress already in the session is
      // left as it was.
      if (processDetails != null) {        
      	// get manager
      	BulkProcessManager bulkManager = modelFactory.getBulkProcessManager(sessionWrapper
            .getSession());

        // get process progress
        BulkProcessProgress processProgress = bulkManager.provideProgress(processDetails.getProcessId());
        // Overwritten on each progress request, so the page always renders the latest value.
        sessionWrapper.setAttribute("BULK_EXPORT_PROCESS_PROGRESS", processProgress);
      }
    } catch (ITIMUIException e) {
      // Query failures are shown as messages; the export state is not changed here.
      logger.log(Level.SEVERE, e.getMessageKey(), e);
      addMessageInfoForException(e, locale);
    }
  }

}

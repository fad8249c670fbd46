package com.ibm.itim.ui.listener.bulk;

import com.ibm.itim.common.BulkProcessDetails;
import com.ibm.itim.ui.api.BulkProcessManager;
import com.ibm.itim.ui.common.BulkUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Handles request to abort a bulk export operation.
 * 
 */
public class ExportAccessDataAbortListener extends ITIMListener {
  private static final String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Ltd. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
  private static final Logger logger = Logger.getLogger(ExportAccessDataAbortListener.class
      .getPackage().getName());

  private String launchSource = null;

  /**
   * Creates the ExportAccessDataAbortListener.
   * 
   * @param src
   *          the view responsible for rendering the export capabilities.
   */
  public ExportAccessDataAbortListener(String src) {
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
   * Handles the export access data abort event. Extracts process details from session and gives
   * command to abort, if the process has already started.
   * 
   * @param ce
   *          the event object
   */
  public void handleEvent(CommandEvent ce) {
    BulkProcessManager bulkManager = modelFactory.getBulkProcessManager(sessionWrapper
        .getSession());

    // Abort applies only while the state is STARTED and process details are saved. In any other
    // state the click does nothing.
    try {
      // get previously saved details
      BulkProcessDetails processDetails = 
      	(BulkProcessDetails) sessionWrapper.getAttribute("BULK_EXPORT_PROCESS_DETAILS");
      
      // if process already started
      if (processDetails != null 
      		&& "STARTED".equals(
      				sessionWrapper.getAttribute("BULK_EXPORT_STATE"))) {

        // stop process
        bulkManager.abort(processDetails.getProcessId());
        
        // update page and session
        sessionWrapper.setAttribute("BULK_EXPORT_STATE",
            "ABORTED");
        // The state is set to ABORTED before the instructions are rebuilt, so the page shows the
        // new state. The event source must be a WButton or this cast fails.
        BulkUtils.updateExportInstructions(sessionWrapper, ((WButton) ce
            .getSource()).getAWPage());
      }
    } catch (ITIMUIException e) {
      // If abort throws, the state stays STARTED. The error is logged under its message key and
      // shown to the user.
      logger.log(Level.SEVERE, e.getMessageKey(), e);
      addMessageInfoForException(e, locale);
    }
  }

}

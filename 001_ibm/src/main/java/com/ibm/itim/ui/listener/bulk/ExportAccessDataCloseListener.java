package com.ibm.itim.ui.listener.bulk;

import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.CommandEvent;

/**
 * Handles request to close the bulk export view.
 * 
 */
public class ExportAccessDataCloseListener extends ITIMListener {
  private static final String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Ltd. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

  private String launchSource = null;

  /**
   * Creates the ExportAccessDataCloseListener.
   * 
   * @param src
   *          the page responsible for rendering the export capabilities
   */
  public ExportAccessDataCloseListener(String src) {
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
   * Handles the export view event "close". Closes the export view once the export process is no
   * longer running.
   * 
   * @param ce
   *          the event object
   */
  public void handleEvent(CommandEvent ce) {

    // if we can close the page
    String state = (String) sessionWrapper.getAttribute("BULK_EXPORT_STATE");
    // Closing is refused while the export is STARTED. An aborted, completed or failed export,
    // or no saved state (no export was started), lets the task close.
    if (state == null
        || "ABORTED".equals(state)
        || "COMPLETED".equals(state)
        || "ERROR".equals(state)) {

      // close task
      PSUtils.closeCurrentTask(ce);
    }

  }

}

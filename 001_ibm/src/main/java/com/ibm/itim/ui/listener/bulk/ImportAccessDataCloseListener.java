package com.ibm.itim.ui.listener.bulk;

import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.CommandEvent;

/**
 * Handles request to close the bulk import view.
 * 
 */
public class ImportAccessDataCloseListener extends ITIMListener {

  private static final String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Ltd. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

  private String launchSource = null;

  /**
   * Creates the ImportAccessDataCloseListener.
   * 
   * @param src
   *          the page responsible for rendering the import capabilities
   */
  public ImportAccessDataCloseListener(String src) {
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
   * Handles the import view event "close". Closes the import view if no import process has been
   * started or the import process is no longer running.
   * 
   * @param ce
   *          the event object
   */
  public void handleEvent(CommandEvent ce) {

    // if we can close the page
    String state = (String) sessionWrapper.getAttribute("BULK_IMPORT_STATE");
    // A null state means no import has been started, so the view may close. Closing is refused
    // only while the state is STARTED or holds a value not listed here.
    if (state == null 
    		|| "ABORTED".equals(state)
        || "COMPLETED".equals(state)
        || "ERROR".equals(state)) {

      // close task
      PSUtils.closeCurrentTask(ce);
    }

  }

}

package com.ibm.itim.ui.listener.bulk;

import com.ibm.itim.common.BulkProcessInfo;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**
 * Handles request to download the data export file.
 * 
 */
public class ExportAccessDataDownloadListener extends ITIMListener {

  private static final String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Ltd. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
  private static final Logger logger = Logger.getLogger(ExportAccessDataDownloadListener.class
      .getPackage().getName());

  private String launchSource = null;

  /**
   * Creates the ExportAccessDataDownloadListener.
   * 
   * @param src
   *          the page responsible for rendering the export capabilities
   */
  public ExportAccessDataDownloadListener(String src) {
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
   * Handles a download request.
   * 
   * Adds the data as a request attribute so the framework can set it as the download content.
   * 
   * @param ce
   *          the event object
   */
  public void handleEvent(CommandEvent ce) {
    // Only a COMPLETED export offers data. In any other state the request gets no download
    // attributes.
    if ("COMPLETED"
    		.equals((String) sessionWrapper.getAttribute("BULK_EXPORT_STATE"))) {

      // receive data from session
      BulkProcessInfo processInfo = (BulkProcessInfo) sessionWrapper.getAttribute("BULK_EXPORT_PROCESS_INFO");
      
      // set data as download content
      byte[] data = (byte[]) processInfo.getResult().getData();
      // The messages download uses the same two request keys, so a request carries one file at a
      // time. The file name tells them apart. The result data must be a byte array for the cast
      // above.
      HttpServletRequest request = (HttpServletRequest) ce.getTriggerContext().getRequest();
      request.setAttribute("BULK_DATA_TO_DOWNLOAD", data);
      request.setAttribute(
      		"BULK_DATA_TO_DOWNLOAD_FILE_NAME",
      		"ExportData.csv");
    }
  }

}

package com.ibm.itim.ui.listener.bulk;

import com.ibm.itim.ui.common.BulkUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.view.bulk.ExportAccessDataView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Handles request to launch data export.
 * 
 * Renders the export-specific page.
 * 
 */
public class ExportAccessDataListener extends FilterCommandListener implements IResourceListener {
  private static final String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Ltd. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
  private static final Logger logger = Logger.getLogger(ExportAccessDataListener.class.getPackage()
      .getName());

  private String launchSource = null;

  /**
   * Creates the ExportAccessDataListener.
   * 
   * @param src
   *          the page requesting the export
   */
  public ExportAccessDataListener(String src) {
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

    // The selection is read from the session filter results before the view is launched.
    List selectedEntityList = getSelectedResultsList(sessionWrapper);
    handleEvent(ce, selectedEntityList);
  }

  /**
   * Handles the export access data request to launch the export view. Stores the selected entities in
   * the session and launches the next page.
   * 
   * @param selectedEntityList
   *          the selected entities for export
   * @param ce
   *          the event object
   */
  @Override
  public void handleEvent(CommandEvent ce, List selectedEntityList) {
    // Stays null unless the view was built and its URL obtained.
    String changeUrl = null;

    try {
      // close previous export views
      ExportAccessDataView view = (ExportAccessDataView) sessionWrapper
          .getAttribute("export_access_data_view");
      // A view left from an earlier export is unset and its page cleared first, so it does not
      // linger beside the new one.
      if (view != null) {
        view.unSet();
        view.clearPage();
      }

      // add task close listener
      BulkUtils.addExportTaskCloseListener(sessionWrapper, launchSource);

      // save selected entities in the session
      sessionWrapper.setAttribute("SELECTED_ENTITIES_TO_EXPORT", selectedEntityList);

      // launch corresponding export view
      view = new ExportAccessDataView(sessionWrapper, locale, launchSource);
      // The view is built after the selection is saved. Starting the export later reads
      // SELECTED_ENTITIES_TO_EXPORT from the session.
      view.set();
      changeUrl = view.getUrl();

    } catch (ITIMUIException e) {
      logger.log(Level.SEVERE, e.getMessageKey(), e);
      forwardToErrorPage(ce, e);
    }
    // When any step threw, changeUrl is still null. This keeps the forward to the error page from
    // being replaced by a forward to the view.
    if (null != changeUrl) {
      setForward(ce, changeUrl);
    }
  }

}

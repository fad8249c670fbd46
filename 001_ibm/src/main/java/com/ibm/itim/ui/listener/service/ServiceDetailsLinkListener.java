/*
 * Handles a click on a service-name hyperlink in a results table. It finds the clicked Service,
 * fetches that service's form XML through the service search, stores the XML on the session under
 * "xml", and forwards to a details page built from it. The Service comes from a cached result list
 * when one has been set, either by the constructor or by setServiceList after a search. Otherwise
 * it is recovered by walking from the link up to its enclosing table and reading the table model.
 * The link's description must hold the row index as a decimal string.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceSearch;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WTable;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.view.service.ServiceDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

public class ServiceDetailsLinkListener extends ITIMListener {

  private static final String copyright = "Example Confidential - OCO Source Materials (C) "
      + "COPYRIGHT Example Ltd. 2005 The source code for this program is not published or otherwise "
      + "divested of its trade secrets, irrespective of what has been deposited with the "
      + "U.S. Copyright Office.";

  private static final Logger logger = Logger.getLogger(ServiceDetailsLinkListener.class
      .getPackage().getName());

  /**
   * Search results in row order, indexed by the number parsed from the link description; while
   * null, the service is looked up in the table instead.
   */
  private List serviceList_ = null;

  private String pageTitle_;

  /**
   * Wrapped in a BackListener for the details page, so going back returns to this URL.
   */
  private String backUrl_;

  public ServiceDetailsLinkListener(List serviceList, String pageTitle,
      String backUrl) {
    this(pageTitle, backUrl);
    serviceList_ = serviceList;
  }

  public ServiceDetailsLinkListener(String pageTitle, String backUrl) {
    pageTitle_ = pageTitle;
    backUrl_ = backUrl;
  }

  @Override
  public void commandPerformed(CommandEvent ce) {
    super.commandPerformed(ce);

    ce.getTriggerContext();
    WHyperlink link = (WHyperlink) ce.getSource();

    // figure out the row in which this hyperlink got pressed

    int serviceIndex = Integer.parseInt(link.getDescription());

    // For example, a description of "3" selects the fourth element of the cached list, or row 3 of
    // the table when no list is cached.
    Service service = serviceList_ != null ? (Service) serviceList_
        .get(serviceIndex) : getService(link, serviceIndex);

    logger.finest("Loading details for service: " + service.getName());

    // create search object
    ServiceSearch search = AbstractITIMManagerFactory.getFactory()
        .getServiceSearch(sessionWrapper.getSession());

    // store the service xml on the session

    String customFormXml = null;
    // If fetching fails, the error page is forwarded to and customFormXml stays null, so the
    // details forward below is skipped.
    try {
      customFormXml = search.getServiceXML(locale, service, new HashMap());
      sessionWrapper.setAttribute("xml", customFormXml);
    } catch (ITIMUIException e) {
      forwardToErrorPage(ce, e);
    }

    logger.finest("customXML = " + customFormXml);
    if (customFormXml != null) {
      // build a ServiceDetailsView object model that is
      // populated with the returned service xml
      ServiceDetailsView view = new ServiceDetailsView(sessionWrapper, locale,
          null, null, pageTitle_, null, service.getName(), customFormXml,
          new BackListener(backUrl_));
      // Clears the page before storing the view, so the view persisted by set() starts from an
      // empty page.
      view.clearPage();
      // persist view on session
      view.set();
      setForward(ce, view.getUrl());
      logger.finest("Forwarding to details page.");
    }
  }

  protected void superCommandPerformed(CommandEvent ce) {
    super.commandPerformed(ce);
  }

  /**
   * Finds the column holding the clicked cell, reads the model value at that row and column, and
   * unwraps it from a DisplayableValue. If that yields no Service, it asks an
   * ItimExtendedTableModel for the row's object; if neither works, it returns null.
   */
  protected Service getService(WHyperlink link, int row) {
    // Walk up the wcl objects to the enclosing WTable
    HyperlinkTableCell cell = (HyperlinkTableCell) link.getParent();
    // The hyperlink cell sits three parent levels below its WTable.
    WTable table = (WTable) cell.getParent().getParent().getParent();
    int column = 0;
    int maxCols = table.getColumnCount();
    for (; column < maxCols; column++) {

      AWCell compareCell = null;

      // Exceptions from getCell are ignored, so a column that cannot be read is simply skipped.
      try {
        compareCell = table.getCell(row, column);
      } catch (Exception e) {
      }
      if (compareCell != null && compareCell.equals(cell))// This will find the
                                                          // cell else column
                                                          // will == maxCols
        break;
    }
    // column equals maxCols here when no cell in the row matched.
    if (column < maxCols) {
      // Table columns include a selection column that the model lacks; for example, a match at
      // table column 2 reads model column 1.
      if (table.getModel().getSelectionMode() != -1)
        column--; // selection column is not in the model so decrement the
                  // column count
      Object dv = table.getModel().getValueAt(row, column);
      if (dv instanceof DisplayableValue) {
        Object service = ((DisplayableValue) dv).getValue();
        if (service instanceof Service)
          return (Service) service;
      }
    }

    // else something went wrong. try asking the table model directly
    Object o = table.getModel();
    if (o instanceof ItimExtendedTableModel) {
      Object service = ((ItimExtendedTableModel) o).get(row);
      if (service instanceof Service) {
        return (Service) service;
      }
    }
    return null;
  }

  public void setServiceList(List serviceList) {
    serviceList_ = serviceList;
  }
}

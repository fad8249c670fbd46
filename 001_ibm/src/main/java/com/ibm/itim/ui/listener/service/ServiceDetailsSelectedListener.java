package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.ManualService;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.view.service.ServiceDetailsView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

/**
 * Listener bound to events that occur when a single Service is selected from a
 * search results table
 * 
 */
public class ServiceDetailsSelectedListener extends FilterCommandListener
    implements IResourceListener {
  /**
   * Logger for this class.
   */
  private static final Logger LOGGER = Logger
      .getLogger(ServiceDetailsSelectedListener.class.getPackage().getName());

  private static final String COPYRIGHT = "Example Confidential - OCO Source Materials " //$NON-NLS-1$
      + "(C) COPYRIGHT Example Ltd. 2007 "
      + "The source code for this program is not published or otherwise " //$NON-NLS-1$
      + "divested of its trade secrets, irrespective of what has been " //$NON-NLS-1$
      + "deposited with the U.S. Copyright Office."; //$NON-NLS-1$

  @Override
  public void commandPerformed(CommandEvent ce) {
    super.commandPerformed(ce);
    // The selection is read from the session results, not from the event source.
    List selectedServiceList = getSelectedResultsList(sessionWrapper);
    handleEvent(ce, selectedServiceList);
  }

  /**
   * Handle a selected service results event
   * 
   * @param event
   * @param resourceList
   */
  @Override
  public void handleEvent(CommandEvent event, List resourceList) {
    // The list must hold at least one element, or get(0) throws. Only the first selected service
    // is shown.
    Service selectedService = (Service) resourceList.get(0);
    // Stored on the session before refresh, so the same object is the one refreshed below.
    sessionWrapper.setAttribute("service", selectedService);
    LOGGER.finest("Service details for service: " + selectedService.getName()); //$NON-NLS-1$

    String viewURL = null;
    try {
      // refresh the service
      selectedService.refresh();

      if (selectedService instanceof ManualService) {
        LOGGER.finest("Preparing for manual service."); //$NON-NLS-1$
        viewURL = prepareManualServicePage((ManualService) selectedService);
      } else {
        LOGGER.finest("Preparing for automatic service."); //$NON-NLS-1$
        viewURL = prepareAutoServicePage(selectedService);
      }
    } catch (ITIMUIException e) {
      // viewURL stays null here, so neither pushState nor the forward below runs after an error.
      forwardToErrorPage(event, e);
    }
    if (viewURL != null) {
      sessionWrapper.pushState();
      setForward(event, viewURL);
    }
  }

  /**
   * Prepare to forward to proper jsp.
   * 
   * @return URL for the JSP to forward to
   * @param service
   */
  private String prepareAutoServicePage(Service service) throws ITIMUIException {

    // The form XML of this service, not one an earlier task left under "xml".
    String serviceXML = modelFactory.getServiceSearch(sessionWrapper.getSession())
        .getServiceXML(locale, service, new HashMap());
    // Unlike the link listener's BackListener, this view closes the task.
    TaskCloseListener taskCloseListener = new TaskCloseListener();
    ServiceDetailsView serviceDetailsView = new ServiceDetailsView(
        sessionWrapper, locale, null, "MANAGE_SERVICES", "SERVICE_DETAILS",
        "SERVICE_DETAILS", service.getName(), serviceXML, taskCloseListener);
    serviceDetailsView.set();

    return "/jsp/service/service_details_common.jsp";
  }

  /**
   * Prepare to forward to proper jsp.
   * 
   * @return URL for the JSP to forward to
   * @param service
   */
  private String prepareManualServicePage(ManualService service) throws ITIMUIException {

    // manual services are handled like automatic services
    return prepareAutoServicePage(service);
  }

}

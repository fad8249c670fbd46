package com.ibm.itim.ui.listener.access;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AccessRequestWorkflowSearch;
import com.ibm.itim.ui.api.AccessType;
import com.ibm.itim.ui.api.GroupOnService;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.api.SystemSearch;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.access.DefineAccessView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;
import java.util.logging.Logger;

/**
 * Listener for a view of all access types for a group, allowing the user to
 * create a new access type for the group.
 */
public class DefineAccessSelectGroupListener extends ITIMListener implements
    IResourceListener {
  private static final long serialVersionUID = 5904274046557052822L;
  private static final Logger logger = Logger.getLogger(
      DefineAccessSelectGroupListener.class.getPackage().getName());

  /**
   * @see com.ibm.itim.ui.listener.IResourceListener#handleEvent(com.ibm.psw.wcl.core.CommandEvent,
   *          java.util.List)
   */
  public void handleEvent(CommandEvent ce, List resourceList) {
    // The page is forwarded only after both the access types and the workflows are set. Any
    // ITIMUIException from either lookup goes to the error page.
    try {
      // should only be one resource in the list
      GroupOnService groupOnService = (GroupOnService) resourceList.get(0);

      // The first resource must be a GroupOnService; any further elements are ignored.
      DefineAccessView view = new DefineAccessView(sessionWrapper, locale,
          groupOnService);

      // get the access types
      List types = getAccessTypes();
      view.setAccessTypes(types);

      // get all the access workflows
      List accessRequestWorkflows = getAccessWorkflows(groupOnService
          .getServiceType());
      view.setAccessWorkflows(accessRequestWorkflows);

      view.set();
      // Forwards to a fixed JSP path rather than to a URL taken from the view.
      setForward(ce, "/jsp/access/DefineAccess.jsp");
    } catch (ITIMUIException e) {
      forwardToErrorPage(ce, e);
    }
  }

  /**
   * @return access types as defined in the system
   * @throws ITIMUIException
   */
  private List<AccessType> getAccessTypes() throws ITIMUIException {
    // The search is bound to the current HTTP session.
    SystemSearch systemSearch = AbstractITIMManagerFactory.getFactory()
        .getSystemSearch(sessionWrapper.getSession());

    return systemSearch.getAccessTypes();
  }

  /**
   * Returns the list of all access request workflows for the specified
   * service type.
   * 
   * @param serviceType
   * @return accessRequestWorkflows
   * @throws ITIMUIException
   */
  private List getAccessWorkflows(ServiceType serviceType)
      throws ITIMUIException {
    AccessRequestWorkflowSearch search = (AccessRequestWorkflowSearch) AbstractITIMManagerFactory
        .getFactory().getAccessRequestWorkflowSearch(
            sessionWrapper.getSession());

    return search.getWorkflowsByServiceType(serviceType, true);
  }
}

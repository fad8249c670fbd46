package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.PasswordPolicy;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceProfile;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.TableModelSelectionListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.tasklauncher.service.ServiceLaunchUtils;
import com.ibm.itim.ui.view.service.PasswordPolicyDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**
 * Called when the user clicks a 'change' link or selects a password policy and
 * selects the 'change' button on the policy results page. Initializes the view
 * and redirects to the change password policy page.
 * 
 */
public class PasswordPolicyChangeSelectedListener extends ITIMListener {

  private static final String copyright = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 "
      + "The source code for this program is not published or otherwise "
      + "divested of its trade secrets, irrespective of what has been "
      + "deposited with the U.S. Copyright Office.";
  private static final Logger logger = Logger.getLogger(PasswordPolicyChangeSelectedListener.class
      .getPackage().getName());
  public static final String CREATE_COMMAND = "CREATE";
  public static final String CHANGE_COMMAND = "CHANGE";
  public static final String DELETE_COMMAND = "DELETE";
  protected static final String[] TABLE_COLUMN_KEYS_SERVICES = { "SERVICE_NAME", "SERVICE_TYPE",
      "DESCRIPTION" };

  public PasswordPolicyChangeSelectedListener() {
    super();
  }

  @Override
  @SuppressWarnings( { "rawtypes", "unchecked" })
  public void commandPerformed(CommandEvent ce) {
    super.commandPerformed(ce);
    PasswordPolicy policy = null;
    List serviceList = null;
    String okPage = null;

    // Get page view; change to password policy page.
    try {
      // Subclasses override this, so the policy may be a fresh one rather than a selection. The
      // authorization check below runs only when a WButton fires with the CHANGE command, which is
      // compared case-insensitively.
      policy = getSelectedPolicy((WComponent) ce.getSource());
      String strCommandName = ce.getCommandName();
      if (((WComponent) ce.getSource() instanceof WButton)) {
        if (CHANGE_COMMAND.equalsIgnoreCase(strCommandName)) {
          if (!policy.isChangeAllowed()) {
            throw new ITIMUIException("ERROR_ENROLE_AUTHORIZATION", 1);
          }
        }
      }
      // The policy's current targets are stored under "oldServices" before the view and table
      // models are built from the same list.
      sessionWrapper.setAttribute("oldServices", policy.getTargets());
      PasswordPolicyDetailsView nextPageView = getPasswordPolicyDetailsView();
      // The true flag is passed with the policy to the view. getPasswordPolicyDetailsView also
      // sets update mode, to true here and to false in the create subclass.
      nextPageView.setPasswordPolicy(policy, true);
      nextPageView.set();
      logger.finest("Changing policy: " + policy.getName());
      serviceList = policy.getTargets();
      // Initialize
      if (policy != null && serviceList != null) {
        // Populating table for services page
        createServicesTableModel(serviceList, nextPageView);
        // Setting up the details link listener for the services within the
        // notebook
        setupDetailsLinks(serviceList);
        // Create the password rules table model for the selected policy
        ServiceLaunchUtils.createPasswordRulesTableModel((HttpServletRequest) ce
            .getTriggerContext().getRequest(), policy, true);

        // Set type of page (create/update/ policy)
        setMode();
        // Redirect to change password policy page
        okPage = "/jsp/service/change_password_policy.jsp";
        setForward(ce, okPage);
      }
    } catch (ITIMUIException e) {
      // Any ITIMUIException from selection, authorization, view setup or table building goes to
      // the error page, and no forward to the change page is set.
      forwardToErrorPage(ce, exceptionHelper.getMessageInfo(e));
    }
  }

  /**
   * Create the services within the given policy's table model.
   * 
   * @param serviceList
   *                List of services/serviceType (targets)
   * @throws ITIMUIException
   */
  @SuppressWarnings( { "unchecked" })
  private void createServicesTableModel(List serviceList, PasswordPolicyDetailsView view)
      throws ITIMUIException {
    // Labels are localized in the order of TABLE_COLUMN_KEYS_SERVICES, so the table gets exactly
    // three columns.
    String[] tableColumnLabels = new String[TABLE_COLUMN_KEYS_SERVICES.length];
    for (int i = 0; i < TABLE_COLUMN_KEYS_SERVICES.length; i++) {
      tableColumnLabels[i] = NLSUtils.getText(locale, TABLE_COLUMN_KEYS_SERVICES[i]);
    }
    ItimExtendedTableModel servicesTableModel = new ItimExtendedTableModel(tableColumnLabels, 0);
    Iterator it = serviceList.iterator();
    while (it.hasNext()) {
      Object target = it.next();
      // Only Service, ServiceType and ServiceProfile targets become rows, and other types are
      // skipped. The contains check keeps a target that appears twice in the list to a single row.
      if (target instanceof Service) {
        Service service = (Service) target;
        if (!servicesTableModel.contains(service)) {
          servicesTableModel.addRow(new Object[] { service.getName(),
              service.getServiceType(false).getName(locale), service.getDescription() }, service);
        }
      } else if (target instanceof ServiceType) {
        ServiceType serviceType = (ServiceType) target;
        if (!servicesTableModel.contains(serviceType)) {
          // Type and profile rows show the "SPLAT" text in the first column, their type in the
          // second, and leave the description empty.
          servicesTableModel.addRow(new Object[] { NLSUtils.getText(locale, "SPLAT"),
              serviceType.getName(locale), "" }, serviceType);
        }
      } else if (target instanceof ServiceProfile) {
        ServiceProfile serviceProfile = (ServiceProfile) target;
        if (!servicesTableModel.contains(serviceProfile)) {
          servicesTableModel.addRow(new Object[] { NLSUtils.getText(locale, "SPLAT"),
              serviceProfile.getName(), "" }, serviceProfile);
        }
      }
    }
    // Selecting rows is tied to the notebook's remove control on this view's page.
    servicesTableModel.addListSelectionListener(new TableModelSelectionListener(view
        .getPageName(), new String[] { view.getNotebookServicesRemoveId() }));
    // Each call replaces the session's "tablemodel.services" with a newly built model.
    sessionWrapper.setAttribute("tablemodel.services", servicesTableModel);
  }

  /**
   * Set up details link cell for services table on service notebook.
   * 
   * @param serviceList
   *                the services whose details can be shown through the link
   */
  private void setupDetailsLinks(List serviceList) {
    // Define title for next location
    String detailsPageTitle = NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale,
        "SET_SYSTEM_SECURITY"), NLSUtils.getTitle(locale, "MANAGE_PASSWORD_POLICIES"), NLSUtils
        .getTitle(locale, "SERVICES"), NLSUtils.getTitle(locale, "SERVICE_DETAILS"));
    // The details page returns to the change password policy page.
    ServiceDetailsLinkListener detailsListener = new ServiceDetailsLinkListener(serviceList,
        detailsPageTitle, "/jsp/service/change_password_policy.jsp");
    HyperlinkTableCell detailsCell = new HyperlinkTableCell(detailsListener);
    sessionWrapper.setAttribute("tablecell.details", detailsCell);
  }

  /**
   * Set the attribute mode to "mode.change". Used by the JSP
   * to determine which elements are shown and which are hidden. Override this
   * method in subclasses to set a different value.
   * 
   */
  protected void setMode() {
    // The create subclass overrides this to write "mode.create" instead.
    sessionWrapper.setAttribute("mode", "mode.change");
  }

  /**
   * Get the selected password policy. In a table, the row to use is found in
   * the hyperlink description. Otherwise, the policy is the first selected
   * result in the session.
   * 
   * @param eventSource
   *                the command event source component
   * @return PasswordPolicy the selected password policy
   * @throws ITIMUIException
   */
  protected PasswordPolicy getSelectedPolicy(WComponent eventSource) throws ITIMUIException {
    PasswordPolicy policy = null;
    if (eventSource instanceof WHyperlink) {
      // List results were displayed as a table with hyperlinks, get result by
      // finding corresponding entry in result table model
      WHyperlink link = (WHyperlink) eventSource;
      // The link description must hold a decimal row index into "tablemodel.results", for example
      // "3" for the fourth entry. A non-numeric description throws NumberFormatException, which
      // the ITIMUIException handler does not catch.
      int policyIndex = Integer.parseInt(link.getDescription());
      ItimExtendedTableModel resultsTableModel = (ItimExtendedTableModel) sessionWrapper
          .getAttribute("tablemodel.results");
      policy = (PasswordPolicy) resultsTableModel.get(policyIndex);
    } else {
      // Policies results were displayed as a list, get result by finding
      // selected one in the session
      List selectedPoliciesList = FilterCommandListener.getInstance().getSelectedResultsList(
          sessionWrapper);
      // Use only the first selected value
      policy = (PasswordPolicy) selectedPoliciesList.get(0);
    }
    return policy;
  }

  /**
   * Returns a PasswordPolicyDetailsView
   * 
   * @return the PasswordPolicyDetailsView
   */
  protected PasswordPolicyDetailsView getPasswordPolicyDetailsView() {
    PasswordPolicyDetailsView view = new PasswordPolicyDetailsView(sessionWrapper, locale);
    // True marks an update of an existing policy, and the create subclass passes false.
    view.setPolicyUpdate(true);
    return view;
  }

}

package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.ComplianceAlertTodo;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;

/**
 * List handler to show the details of a compliance alert from the to do list. It also provides
 * default back-up url and page scope, but if this class is extended by another one these
 * defaults can be overwritten.
 * 
 * @see ComplianceAlertDisplayGroupDetailsListener
 */

public class ComplianceAlertDisplayDetailsListener
    extends ComplianceAlertDisplayListener {

  protected ItimExtendedTableModel accountAttributeTableModel;

  private String backUrl;
  private String backPage;

  /**
   * The defaults return to the single alert details page. Subclasses can override getBackUrl and
   * getBackPage.
   */
  public ComplianceAlertDisplayDetailsListener() {
    accountAttributeTableModel = new ItimExtendedTableModel();
    backUrl = "/jsp/todo/compliance_alert_details.jsp";
    backPage = "page.todo.compliance.alert.details";
  }

  /**
   * Return the current compliance alert to work on from the current.todo attribute in the session
   */
  @Override
  protected ComplianceAlertTodo getAlert(CommandEvent ce) {
    ComplianceAlertTodo alert = (ComplianceAlertTodo) sessionWrapper
        .getAttribute("current.todo");

    return alert;
  }

  /**
   * @see ComplianceAlertDisplayListener#getBackUrl()
   */
  @Override
  protected String getBackUrl() {
    return backUrl;
  }

  /**
   * @see ComplianceAlertDisplayListener#getBackPage()
   */
  @Override
  protected String getBackPage() {
    return backPage;
  }
}

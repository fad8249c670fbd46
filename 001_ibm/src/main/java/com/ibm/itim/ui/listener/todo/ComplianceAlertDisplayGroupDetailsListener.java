package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.ComplianceAlertTodo;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

/**
 * List handler to show the details of a compliance alert from a compliance alert group.
 */
public class ComplianceAlertDisplayGroupDetailsListener
    extends ComplianceAlertDisplayListener {

  private String backUrl;
  private String backPage;

  /**
   * The back navigation returns to the compliance alert group page, not the details page.
   */
  public ComplianceAlertDisplayGroupDetailsListener() {
    super();
    backUrl = "/jsp/todo/compliance_alert_group.jsp";
    backPage = "page.todo.compliance.alert.group";

  }

  /**
   * Return the compliance alert to work on from the table row named by the clicked link.
   */
  @Override
  protected ComplianceAlertTodo getAlert(CommandEvent ce) {
    WHyperlink link = (WHyperlink) ce.getSource();
    // The link description must hold the row index as a decimal string. Any other text throws
    // NumberFormatException.
    int index = Integer.parseInt(link.getDescription());
    ItimExtendedTableModel table = (ItimExtendedTableModel) sessionWrapper
        .getAttribute("table.todo.compliance.alert");

    // The index must be a valid row of the group table stored in the session.
    return (ComplianceAlertTodo) table.get(index);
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

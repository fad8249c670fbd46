<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.api.ComplianceAlertTodo,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.components.message.WMessageBox" %>
<%-- A compliance alert's non-compliant attributes (ComplianceAlertDisplayListener): the account's attributes, their
     values and the values the policy wants ("table.todo.compliance.alert.attributes", a row's link selects it), OK
     (the changes of the rows selected are the ones Correct makes, "listener.ca.attr.display.ok") and Cancel. --%>
<%@ include file="todo_details.jspf" %>
<%
    ItimExtendedTableModel table = (ItimExtendedTableModel) wrapper.getAttribute("table.todo.compliance.alert.attributes");
    ComplianceAlertTodo alert = (ComplianceAlertTodo) wrapper.getAttribute("current.compliance.alert");
    String title = com.ibm.itim.ui.common.JspUtils.getArrowed(request, com.ibm.itim.ui.common.JspUtils.getPortfolio(request, "MANAGE_TODO_LIST"),
            com.ibm.itim.ui.common.JspUtils.getPortfolio(request, "VIEW_TODO_LIST"), com.ibm.itim.ui.common.JspUtils.getTitle(request, "TODO_COMPLIANCE_ALERT_DETAILS"));
    KeptPage pg = KeptPage.of(request, "page.todo.compliance.alert.display.details", table, title);
    if (pg.isNew()) {
        ICommandListener ok = (ICommandListener) wrapper.getAttribute("listener.ca.attr.display.ok");
        ICommandListener cancel = (ICommandListener) wrapper.getAttribute("listener.ca.attr.display.cancel");
        pg.addMessageBox(new WMessageBox(new Id("messagebox.todo.error")), ok, cancel);
        pg.addText("todo.ca.display.title", "<h2>" + esc(title) + "</h2><p>" + esc(alert == null ? "" : alert.getSubject()) + "</p>", true);
        pg.addTable("table.todo.compliance.alert.attributes", table);
        pg.addButton("button.ca.attribute.ok", "OK", ok);
        pg.addButton("button.ca.attribute.cancel", "CANCEL", cancel);
    }
    out.write(pg.render(request));
%>

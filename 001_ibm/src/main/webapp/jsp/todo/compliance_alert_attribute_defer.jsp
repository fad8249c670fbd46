<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WTextArea" %>
<%-- Defer compliance alerts (ComplianceAlertDetailsDeferListener, ComplianceAlertGroupDeferListener): the days
     ("modellist.compliance.deferral", within the alerts' deferral limit), the explanation, OK ("listener.ca.defer.ok")
     and Cancel ("listener.todo.ca.details.close"). --%>
<%@ include file="todo_details.jspf" %>
<%
    IExtendedListModel days = (IExtendedListModel) wrapper.getAttribute("modellist.compliance.deferral");
    String title = (String) wrapper.getAttribute("title.compliance.alert.attribute.defer");
    KeptPage pg = KeptPage.of(request, "page.todo.compliance.alert.defer", days, title);
    if (pg.isNew()) {
        ICommandListener ok = (ICommandListener) wrapper.getAttribute("listener.ca.defer.ok");
        ICommandListener cancel = (ICommandListener) wrapper.getAttribute("listener.todo.ca.details.close");
        pg.addMessageBox(new WMessageBox(new Id("messagebox.todo.error")), ok, cancel);
        pg.addText("todo.ca.defer.title", "<h2>" + esc(title) + "</h2>", true);
        WComboBox combo = new WComboBox(new Id("todo.ca.defer.days.combobox"), days);
        combo.setSelectedIndex(0);
        pg.add(combo);
        pg.add(new WTextArea(new Id("text.ca.attribute.explanation")));
        pg.addButton("button.ca.defer.ok", "OK", ok);
        pg.addButton("button.ca.defer.cancel", "CANCEL", cancel);
    }
    out.write(pg.render(request));
%>

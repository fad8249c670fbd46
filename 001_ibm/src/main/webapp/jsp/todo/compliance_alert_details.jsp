<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.listener.todo.ComplianceAlertDetailsCorrectListener,com.ibm.itim.ui.listener.todo.ComplianceAlertDetailsDeferListener,com.ibm.itim.ui.listener.todo.ComplianceAlertDisplayDetailsListener,com.ibm.itim.ui.resources.NLSUtils,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.form.WTextArea" %>
<%-- A compliance alert ("current.todo", title "title.compliance.alert.details"): its details, the link to the
     account's non-compliant attributes (ComplianceAlertDisplayDetailsListener; not for a disallowed account,
     "todo.compliance.details.link"), comments, Correct (ComplianceAlertDetailsCorrectListener), Defer
     (ComplianceAlertDetailsDeferListener) and Close ("listener.todo.ca.details.close"). --%>
<%@ include file="todo_details.jspf" %>
<%
    KeptPage pg = KeptPage.of(request, "page.todo.compliance.alert.details", todo, (String) wrapper.getAttribute("title.compliance.alert.details"));
    if (pg.isNew()) {
        ICommandListener correct = new ComplianceAlertDetailsCorrectListener();
        ICommandListener defer = new ComplianceAlertDetailsDeferListener();
        ICommandListener display = new ComplianceAlertDisplayDetailsListener();
        pg.addMessageBox(new WMessageBox(new Id("messagebox.todo.error")), correct, defer, display);
        details(pg, request, todo, todo.getDescription());
        if (Boolean.TRUE.equals(wrapper.getAttribute("todo.compliance.details.link"))) {
            link(pg, "todo.ca.attributes.link", NLSUtils.getText(request.getLocale(), "COMPLIANCE_ISSUES"), display);
        }
        pg.add(new WTextArea(new Id("text.ca.comments")));
        pg.addButton("button.ca.correct", "CORRECT", correct);
        pg.addButton("button.ca.defer", "DEFER", defer);
        pg.addButton("button.close", "CLOSE", (ICommandListener) wrapper.getAttribute("listener.todo.ca.details.close"));
    }
    out.write(pg.render(request));
%>

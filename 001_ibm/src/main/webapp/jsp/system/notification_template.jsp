<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.api.WorkflowNotificationTemplate,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.view.system.NotificationTemplateView,com.ibm.psw.wcl.core.form.WTextArea,com.ibm.psw.wcl.core.form.WTextEntry" %>
<%-- A workflow notification template (NotificationTemplateView, kept under its page name): name, subject, text and
     XHTML bodies, OK and Cancel (the view's submit listener, by its command). --%>
<%@ include file="/jsp/todo/todo_details.jspf" %>
<%
    NotificationTemplateView view = (NotificationTemplateView) wrapper.getAttribute(NotificationTemplateView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        WorkflowNotificationTemplate t = view.getTemplateObject();
        ICommandListener submit = (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId());
        pg.addMessageBox(new WMessageBox(request.getSession()), submit);
        WTextEntry name = new WTextEntry(new Id(view.getTemplateNameId()));
        name.setText(t.getName());
        pg.add(name);
        String[][] texts = { { view.getTemplateSubjectId(), t.getSubject() }, { view.getTemplateBodyId(), t.getBody() },
                { view.getTemplateXHTMLBodyId(), t.getXHTMLBody() } };
        for (String[] text : texts) {
            WTextArea area = new WTextArea(new Id(text[0]));
            area.setText(text[1] == null ? "" : text[1]);
            pg.add(area);
        }
        pg.addButton("OK", "OK", submit);
        pg.addButton("CANCEL", "CANCEL", submit);
    }
    out.write(pg.render(request));
%>

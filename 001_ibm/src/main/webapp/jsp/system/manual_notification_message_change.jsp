<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.system.ManualNotificationMessageDetailView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.form.WTextArea,com.ibm.psw.wcl.core.form.WTextEntry" %>
<%-- A manual notification message (ManualNotificationMessageDetailView, kept under its page name): subject, text body
     and XHTML body of the operation's template, OK and Cancel (the view's submit listener). --%>
<%@ include file="/jsp/todo/todo_details.jspf" %>
<%
    ManualNotificationMessageDetailView view = (ManualNotificationMessageDetailView) wrapper.getAttribute("id_view_configure_system_manual_notification_message_detail");
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener submit = (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId());
        pg.addMessageBox(new WMessageBox(new Id(view.getPageMessageBoxId())), submit);
        pg.addText("message.title", "<h2>" + esc(view.getTitle()) + "</h2><p>" + esc(view.getInstruction()) + "</p>", true);
        WTextEntry subject = new WTextEntry(new Id(view.getSubjectFieldId()));
        subject.setText(view.getTemplateSubject());
        subject.addValidator((com.ibm.psw.wcl.core.form.IValidator) wrapper.getAttribute(view.getRequiredValidatorId()));
        pg.add(subject);
        WTextArea body = new WTextArea(new Id(view.getBodyFieldId()));
        body.setText(view.getTemplateBody());
        pg.add(body);
        WTextArea xhtml = new WTextArea(new Id(view.getXhtmlFieldId()));
        xhtml.setText(view.getTemplateXhtml());
        pg.add(xhtml);
        pg.addButton(view.getSubmitButtonId(), "OK", submit).setType("submit");
        pg.addButton(view.getCancelButtonId(), "CANCEL", submit);
    }
    out.write(pg.render(request));
%>

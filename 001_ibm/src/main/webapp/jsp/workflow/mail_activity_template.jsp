<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.workflow.MailActivityTemplateView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.CommandEvent,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,java.util.Locale" %>
<%-- The mail templates a mail activity is loaded from (MailActivityTemplateView, kept under its page name): the view's
     table of templates; OK (the template chosen) and Cancel reach MAActionsListener under its command names. --%>
<%!
    static ICommandListener named(final ICommandListener listener, final String name) {
        return new ICommandListener() {
            public void commandPerformed(CommandEvent ce) {
                listener.commandPerformed(new CommandEvent(ce.getSource(), ce.getTriggerContext(), name));
            }
        };
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    MailActivityTemplateView view = (MailActivityTemplateView) wrapper.getAttribute("view_workflow_mail_activity_temp_session_id");
    Locale locale = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, NLSUtils.getTitle(locale, "MAIL_TEMPLATES"));
    if (pg.isNew()) {
        pg.add(new WMessageBox(new Id("id_workflow_activity_mail_template_messagebox")));
        pg.addTable("id_workflow_activity_mail_template_table", view.getTableModel());
        ICommandListener actions = (ICommandListener) wrapper.getAttribute("id_workflow_activity_mail_template_actions_listener");
        pg.addButton("id_workflow_activity_mail_template_ok", "OK", named(actions, "id_workflow_activity_mail_template_ok"));
        pg.addButton("id_workflow_activity_mail_template_cancel", "CANCEL", named(actions, "id_workflow_activity_mail_template_cancel"));
    }
    out.write(pg.render(request));
%>

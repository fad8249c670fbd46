<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.api.WorkflowNotificationProperties,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.system.WorkflowNotificationPropertiesView,com.ibm.psw.wcl.core.WComponent,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Locale" %>
<%-- Workflow Notification Properties (WorkflowNotificationPropertiesView, kept under its page name): escalation limit
     (days, hours, minutes) and reminder interval as the settings hold them, OK (the submit listener), and the email
     notification templates, each name a link to its template (the select listener). --%>
<%@ include file="/jsp/todo/todo_details.jspf" %>
<%
    WorkflowNotificationPropertiesView view = (WorkflowNotificationPropertiesView) wrapper.getAttribute(WorkflowNotificationPropertiesView.ID);
    Locale l = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        WorkflowNotificationProperties wf = view.getWfProperties();
        ICommandListener submit = (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId());
        ICommandListener select = (ICommandListener) wrapper.getAttribute(WorkflowNotificationPropertiesView.ID_SELECT_LISTENER);
        pg.addMessageBox(view.getMessageBox(), submit, select);
        pg.addText("wf.title", "<h2>" + esc(view.getTitle()) + "</h2>", true);
        String[][] numbers = { { view.getEscalationDaysId(), "DAYS", String.valueOf(wf.getEscalationLimitDays()) },
                { view.getEscalationHoursId(), "HOURS", String.valueOf(wf.getEscalationLimitHours()) },
                { view.getEscalationMinutesId(), "MINUTES", String.valueOf(wf.getEscalationLimitMinutes()) },
                { view.getReminderDaysId(), "REMINDER_INTERVAL", String.valueOf(wf.getReminderIntervalDays()) } };
        for (String[] n : numbers) {
            pg.addText(n[0] + ".label", NLSUtils.getText(l, n[1]) + " ", false);
            WTextEntry entry = new WTextEntry(new Id(n[0]));
            entry.setText(n[2]);
            pg.add(entry);
        }
        pg.addButton(view.getSubmitButtonId(), "OK", submit);
        pg.add(liveRows("wf.templates", view.getTableModelEmailNotificationTemplates(), select, "id_workflow_notification_properties_change", 0, 0, 1));
    }
    out.write(pg.render(request));
%>
